package com.solvator.basiclib.net.model.newmodel.response;

public class UserInfoResponse {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public static class Social {
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public static class TagsBean {
            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }

    private UserBean user;
    private AccountBean account;

    public UserBean getUser() {
        return user;
    }

    public AccountBean getAccount() {
        return account;
    }

    public static class UserBean {
        private int defaultIndex;
        private int defaultAccountType;
        private String nickname;

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public int getDefaultAccountType() {
            return defaultAccountType;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class AccountBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}
