/*
 * The outer class has no fields of its own. Its static nested Info holds four int counters:
 * attention, blog, collect and fan counts.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetUserFanAndAttentionResponse {

    /**
     * Being static, Info can be created without an outer instance. Each counter starts at zero,
     * and no setter rejects negative values.
     */
    public static class Info {
        private int attentionCount;
        private int blogCount;
        private int collectCount;
        private int fanCount;

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(int blogCount) {
            this.blogCount = blogCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getFanCount() {
            return fanCount;
        }

        public void setFanCount(int fanCount) {
            this.fanCount = fanCount;
        }
    }
}
