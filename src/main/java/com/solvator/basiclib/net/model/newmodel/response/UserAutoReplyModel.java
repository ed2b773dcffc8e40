/*
 * Groups the auto replies for one broker: a broker name and one Mt4AccountRepliesBean per account,
 * each holding an integer status and a text.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserAutoReplyModel {
    private String brokerName;
    private List<Mt4AccountRepliesBean> mt4AccountReplies;

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public List<Mt4AccountRepliesBean> getMt4AccountReplies() {
        return mt4AccountReplies;
    }

    public void setMt4AccountReplies(List<Mt4AccountRepliesBean> mt4AccountReplies) {
        this.mt4AccountReplies = mt4AccountReplies;
    }

    /** the auto reply of one MT4 account: its status and text */
    public static class Mt4AccountRepliesBean {
        /**
         * Status and content have getters but no setters, so they keep 0 and null unless the
         * fields are written directly, as by reflection.
         */
        private int status;
        private String content;

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }
    }
}
