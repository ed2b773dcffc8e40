/*
 * Response for a broker subscription call: data reports a success flag plus extra details, namely
 * an info string and a list of brokers, each with a name and an id.
 */
package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

public class SubscribeBrokerResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean success;
        private ExtraBean extra;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }
    }

    /**
     * ExtraBean and BrokersBean expose public fields with no accessors, so readers use the fields
     * directly.
     */
    public static class ExtraBean {

        public String info;
        public List<BrokersBean> brokers;


    }

    public static class BrokersBean {

        public String name;
        public int id;

    }
}
