package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserCenterThemeAndGroupModel {
    private List<String> list;
    private int status;
    private String title;
    private String teamId;
    private String lastMessages;
    private String name;
    private int memberCount;
    private int groupId;
    private String introduction;
    private int type;
    private int category;
    private int id;
    private String desc;
    private String settledPermissions;
    private String nickName;
    private String avatarUrl;
    private int blogCount;
    private List<String> userListForLastComment;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getLastMessages() {
        return lastMessages;
    }

    public void setLastMessages(String lastMessages) {
        this.lastMessages = lastMessages;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSettledPermissions() {
        return settledPermissions;
    }

    public void setSettledPermissions(String settledPermissions) {
        this.settledPermissions = settledPermissions;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public List<String> getUserListForLastComment() {
        return userListForLastComment;
    }

    public void setUserListForLastComment(List<String> userListForLastComment) {
        this.userListForLastComment = userListForLastComment;
    }

    public static class GroupBean {
        private List<String> list;
        private int status;
        private String title;
        private String teamId;
        private LastMessagesBean lastMessages;
        private String name;
        private int memberCount;
        private int groupId;
        private String introduction;
        private int type;
        private int id;
        private String desc;
        private String settledPermissions;
        private String nickName;
        private String avatarUrl;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public LastMessagesBean getLastMessages() {
            return lastMessages;
        }

        public void setLastMessages(LastMessagesBean lastMessages) {
            this.lastMessages = lastMessages;
        }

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSettledPermissions() {
            return settledPermissions;
        }

        public void setSettledPermissions(String settledPermissions) {
            this.settledPermissions = settledPermissions;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public static class LastMessagesBean {
            private List<String> list;
            private int status;
            private String title;
            private String teamId;
            private int memberCount;
            private String introduction;
            private int type;
            private int id;
            private String desc;
            private String settledPermissions;
            private String nickName;
            private String avatarUrl;

            public List<String> getList() {
                return list;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getSettledPermissions() {
                return settledPermissions;
            }

            public void setSettledPermissions(String settledPermissions) {
                this.settledPermissions = settledPermissions;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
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
        private String settledPermissions;
        private int blogCount;
        private String title;
        private List<String> userListForLastComment;
        private int category;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSettledPermissions() {
            return settledPermissions;
        }

        public void setSettledPermissions(String settledPermissions) {
            this.settledPermissions = settledPermissions;
        }

        public int getBlogCount() {
            return blogCount;
        }

        public void setBlogCount(int blogCount) {
            this.blogCount = blogCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getUserListForLastComment() {
            return userListForLastComment;
        }

        public void setUserListForLastComment(List<String> userListForLastComment) {
            this.userListForLastComment = userListForLastComment;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }
    }
}
