/*
 * Holds recommended groups in three levels: items is a list of RecommendGroupTypeBean categories,
 * each with a name and its own list of RecommendGroupBean groups, and each group carries its
 * counts, icon, introduction, status flags and a list of LastMessagesBean entries. The outer class
 * and the category both use the field name items, at different levels and with different element
 * types, so a reader must walk them in that order. There is no logic; lists are stored as passed
 * and are null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class RecommendGroupModel {
    /**
     * The top-level list of categories; reaching the groups needs a second loop over each
     * category's own items.
     */
    private List<RecommendGroupTypeBean> items;

    public List<RecommendGroupTypeBean> getItems() {
        return items;
    }

    public void setItems(List<RecommendGroupTypeBean> items) {
        this.items = items;
    }

    public static class RecommendGroupTypeBean {
        private String name;
        /**
         * Same name as the outer items field, but it holds groups, not categories.
         */
        private List<RecommendGroupBean> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RecommendGroupBean> getItems() {
            return items;
        }

        public void setItems(List<RecommendGroupBean> items) {
            this.items = items;
        }
    }

    public static class RecommendGroupBean {
        private String name;
        private int memberCount;
        private int groupId;
        private String icon;
        private String introduction;
        /**
         * status is an int and audit is a separate boolean; nothing here links one to the other.
         */
        private int status;
        private boolean audit;
        /**
         * Declared with the qualified name RecommendGroupBean.LastMessagesBean, which inside this
         * class is the same type as the bare nested name.
         */
        private List<RecommendGroupBean.LastMessagesBean> lastMessages;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isAudit() {
            return audit;
        }

        public void setAudit(boolean audit) {
            this.audit = audit;
        }

        public List<RecommendGroupBean.LastMessagesBean> getLastMessages() {
            return lastMessages;
        }

        public void setLastMessages(List<RecommendGroupBean.LastMessagesBean> lastMessages) {
            this.lastMessages = lastMessages;
        }

        public static class LastMessagesBean {
            private int userId;
            /**
             * A long, so it can hold values beyond the int range; this class sets no unit for it.
             */
            private long createTime;
            private String nickName;
            private String text;
            private String avatarUrl;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }
    }
}
