/*
 * Holds a profile page response: a UserBean with the person's details, follow and block flags and
 * recent visits, and an AccountBean with one trading account's broker, connection state and
 * performance figures. Both beans have getters but no setters, so they keep Java defaults unless
 * their fields are written directly. The top-level picture field and the nested Social and
 * TagsBean classes each carry their own picture string.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserInfoResponse {
    /**
     * This picture is separate from the ones in Social and TagsBean; setting it changes neither.
     */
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

    /**
     * user and account are null until filled, and the class offers no setters for them.
     */
    private UserBean user;
    private AccountBean account;

    public UserBean getUser() {
        return user;
    }

    public AccountBean getAccount() {
        return account;
    }

    public static class UserBean {
        /**
         * defaultIndex and defaultAccountType are plain ints, 0 until filled.
         */
        private int defaultIndex;
        private int defaultAccountType;
        private String nickname;
        private int id;
        private int role;
        private String avatar;
        private String intro;
        private String location;
        /**
         * In seconds, per the getter's note; java.util.Date expects milliseconds, so a value of 90
         * becomes 90 * 1000 = 90,000 before use.
         */
        private long registerTime;
        private int fans;
        private int follows;
        private int blogs;
        private int visitors;
        /**
         * Null until filled; the getter hands back this list itself rather than a copy.
         */
        private List<VisitBean> visits;
        private String imId;
        /**
         * These are three independent flags, each false until filled; in this class a user can be
         * followed, following and blocked all at once.
         */
        private boolean attentionHe;
        private boolean attentionMe;
        private boolean blockedHe;

        /** The viewer follows the user. */
        public boolean isAttentionHe() {
            return attentionHe;
        }

        /** The user follows the viewer. */
        public boolean isAttentionMe() {
            return attentionMe;
        }

        /** The viewer blocked the user. */
        public boolean isBlockedHe() {
            return blockedHe;
        }

        public int getId() {
            return id;
        }

        public int getRole() {
            return role;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getLocation() {
            return location;
        }

        /** Seconds. */
        public long getRegisterTime() {
            return registerTime;
        }

        public int getFans() {
            return fans;
        }

        public int getFollows() {
            return follows;
        }

        public int getBlogs() {
            return blogs;
        }

        public int getVisitors() {
            return visitors;
        }

        /** The latest visitors, latest first. */
        public List<VisitBean> getVisits() {
            return visits;
        }

        public String getImId() {
            return imId;
        }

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

    /** One recent visitor of the user's page. */
    public static class VisitBean {
        /**
         * Only getters exist, so uid stays 0 and avatar null unless filled directly.
         */
        private int uid;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class AccountBean {
        private int type;
        private int index;
        private int brokerId;
        private String brokerName;
        private String account;
        private int status;
        private boolean connected;
        /**
         * connectTime is in seconds, so multiply by 1000 for a millisecond clock: 60 becomes
         * 60,000.
         */
        private long connectTime;
        private String strategy;
        /**
         * Money figures are doubles, so a value like 0.1 is held approximately; round when
         * formatting for display.
         */
        private double equity;
        private double profit;
        /**
         * A percent, not a fraction: 12.5 means 12.5 percent, so divide by 100 before applying it
         * to an amount, for example 12.5 / 100 * 2,000 = 250.
         */
        private double maxDrawdown;
        private int subscribers;
        private double followMoney;
        /**
         * Out of 10, so a score of 7.5 fills 75 percent of a full-scale bar: 7.5 / 10 = 0.75.
         */
        private double score;
        /**
         * showSubscribe is its own flag, not derived from subscribers or status.
         */
        private boolean showSubscribe;

        public int getIndex() {
            return index;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public String getAccount() {
            return account;
        }

        public int getStatus() {
            return status;
        }

        public boolean isConnected() {
            return connected;
        }

        /** Seconds. */
        public long getConnectTime() {
            return connectTime;
        }

        public String getStrategy() {
            return strategy;
        }

        public double getEquity() {
            return equity;
        }

        /** Closed profit. */
        public double getProfit() {
            return profit;
        }

        /** Percent. */
        public double getMaxDrawdown() {
            return maxDrawdown;
        }

        public int getSubscribers() {
            return subscribers;
        }

        public double getFollowMoney() {
            return followMoney;
        }

        /** The rating's grade, out of 10. */
        public double getScore() {
            return score;
        }

        public boolean isShowSubscribe() {
            return showSubscribe;
        }

        public int getType() {
            return type;
        }
    }
}
