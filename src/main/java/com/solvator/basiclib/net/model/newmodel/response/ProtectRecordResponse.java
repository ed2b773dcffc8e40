/*
 * Holds a protection record: an info text, a settings string, an equity value, a start and end
 * timestamp with a minimum equity, and a list of entries that each repeat those last three fields.
 * The top-level trio and the list entries are stored separately, and neither is derived from the
 * other. Every field has a getter and a setter, with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ProtectRecordResponse {
    private String info;
    private List<ListBean> list;
    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    private String settings;
    private double equity;
    /**
     * Timestamps are strings rather than numbers or dates, so the caller must parse them before
     * ordering or comparing.
     */
    private String start_timestamp;
    private String end_timestamp;
    /**
     * Kept separate from equity; nothing here ties the two values together.
     */
    private double min_equity;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public String getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(String end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public double getMin_equity() {
        return min_equity;
    }

    public void setMin_equity(double min_equity) {
        this.min_equity = min_equity;
    }

    public static class ListBean {
        private String start_timestamp;
        private String end_timestamp;
        private double min_equity;

        public String getStart_timestamp() {
            return start_timestamp;
        }

        public void setStart_timestamp(String start_timestamp) {
            this.start_timestamp = start_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public double getMin_equity() {
            return min_equity;
        }

        public void setMin_equity(double min_equity) {
            this.min_equity = min_equity;
        }
    }
}
