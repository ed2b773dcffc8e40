/*
 * Holds an outer time and value plus a list of ListBean entries, each of which carries its own
 * time and value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialEveryDayOrderModel {
    private long time;
    private String value;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Declared after the accessors above; it stays null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An entry's time is a String while the outer time is a long, so comparing the two needs
         * parsing first.
         */
        private String time;
        private String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
