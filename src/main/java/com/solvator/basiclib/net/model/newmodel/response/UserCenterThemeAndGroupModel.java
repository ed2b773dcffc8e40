/*
 * Bundles two parts of a user center: a chat group with its name, member count, id, introduction,
 * status, audit flag and latest messages, and a label with its id, title, blog count, category,
 * settledPermissions and the avatars of users behind its last comments. Each nested bean is a
 * plain holder; lists are null until set and getters return the stored references.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserCenterThemeAndGroupModel {
    /**
     * Either part is null until set, so code that shows only one of them must check each before
     * use.
     */
    private GroupBean group;
    private LabelBean label;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public LabelBean getLabel() {
        return label;
    }

    public void setLabel(LabelBean label) {
        this.label = label;
    }

    public static class GroupBean {
        private String name;
        private int memberCount;
        private int groupId;
        private String introduction;
        private int status;
        /**
         * audit is kept apart from the integer status; setting one does not change the other.
         */
        private boolean audit;
        /**
         * Null until set; getLastMessages returns this list itself, so adding to it changes the
         * group.
         */
        private List<LastMessagesBean> lastMessages;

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

        public List<LastMessagesBean> getLastMessages() {
            return lastMessages;
        }

        public void setLastMessages(List<LastMessagesBean> lastMessages) {
            this.lastMessages = lastMessages;
        }

        /**
         * One message preview; the no-argument constructor leaves every field at 0 or null, while
         * the five-argument one sets all of them.
         */
        public static class LastMessagesBean {
            private int userId;
            /**
             * A long, so values past the int range, for example 3,000,000,000, fit without
             * overflow.
             */
            private long createTime;
            private String nickName;
            private String text;
            private String avatarUrl;

            public LastMessagesBean() {
            }

            /**
             * Arguments map one to one onto the fields; nickName, text and avatarUrl are three
             * adjacent Strings, so passing them in the wrong order still compiles.
             */
            public LastMessagesBean(int userId, long createTime, String nickName, String text, String avatarUrl) {
                this.userId = userId;
                this.createTime = createTime;
                this.nickName = nickName;
                this.text = text;
                this.avatarUrl = avatarUrl;
            }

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

    public static class LabelBean {
        private int id;
        private String title;
        private int blogCount;
        /**
         * category is a raw int with no named constants in this class.
         */
        private int category;
        /**
         * A long, so values up to 2^63 - 1 fit; casting it to int keeps only the low 32 bits, so
         * 4,294,967,297 becomes 1.
         */
        private long settledPermissions;
        /**
         * Null until set; each entry carries only an avatar URL.
         */
        private List<UserListForLastCommentBean> userListForLastComment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(int blogCount) {
            this.blogCount = blogCount;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public long getSettledPermissions() {
            return settledPermissions;
        }

        public void setSettledPermissions(long settledPermissions) {
            this.settledPermissions = settledPermissions;
        }

        public List<UserListForLastCommentBean> getUserListForLastComment() {
            return userListForLastComment;
        }

        public void setUserListForLastComment(List<UserListForLastCommentBean> userListForLastComment) {
            this.userListForLastComment = userListForLastComment;
        }

        /**
         * Holds just one avatar address per commenting user.
         */
        public static class UserListForLastCommentBean {
            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }
    }
}
