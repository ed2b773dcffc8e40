/*
 * Holds ranking data in two shapes: the outer class carries page details (total and the list)
 * alongside one account's own figures, and ListBean carries one row of that list. ListBean plugs
 * into the BaseRecyclerViewAdapterHelper multi-type adapter through MultiItemEntity, so its type
 * field both travels with the data and picks the row layout. The two shapes share many field names
 * but not their types, so values cannot move between them without conversion. Nothing here
 * computes or checks a value; getters return what setters last stored, and lists are kept by
 * reference.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RankPrimeResponse {
    private String id;
    /**
     * Rows of the current page, null until set; total is a separate count and is never derived
     * from this list's size, so the two can differ, for example total 50 with 20 rows loaded.
     */
    private List<ListBean> list;
    private int total;
    /**
     * userId, accountIndex, account and brokerId are ints both here and in ListBean, the one group
     * whose types agree, so they can be copied between the two shapes directly.
     */
    private int userId;
    private int accountIndex;
    private int account;
    private int brokerId;
    private String title;
    /**
     * The outer class does not implement MultiItemEntity, so this type is only data; only
     * ListBean.type picks a layout.
     */
    private int type;
    /**
     * These text fields are null until set; subscribers is text as well, so a subscriber count
     * must be parsed before use.
     */
    private String nickName;
    private String key;
    private String name;
    private String description;
    private String picture;
    private String subscribers;
    /**
     * A String here, while ListBean.adBean is a
     * SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean, so an ad read from a row cannot
     * be stored in this field as it is.
     */
    private String adBean;
    private String avatar;
    /**
     * Plain strings, whereas ListBean.tag holds TagBean objects that each wrap a picture.
     */
    private List<String> tag;
    private String brokerName;
    /**
     * The profit figures are doubles here but Strings in ListBean, so these can be compared or
     * summed directly while the row values need parsing first.
     */
    private double subscriberProfitsMoney;
    private double subscriberProfits;
    private double price;
    /**
     * A single String here, but a list of GroupsBean in ListBean.
     */
    private String groups;
    /**
     * roi is a double here but a String in ListBean; maxdd and orderby are text in both.
     */
    private double roi;
    private String maxdd;
    private String orderby;
    private double subscriberProfitsMonth;
    private double subscriberProfitsQuarter;
    private double subscriberProfitsYear;
    /**
     * score is a String here and a double in ListBean, the reverse of roi.
     */
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(String subscribers) {
        this.subscribers = subscribers;
    }

    public String getAdBean() {
        return adBean;
    }

    public void setAdBean(String adBean) {
        this.adBean = adBean;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public double getSubscriberProfitsMoney() {
        return subscriberProfitsMoney;
    }

    public void setSubscriberProfitsMoney(double subscriberProfitsMoney) {
        this.subscriberProfitsMoney = subscriberProfitsMoney;
    }

    public double getSubscriberProfits() {
        return subscriberProfits;
    }

    public void setSubscriberProfits(double subscriberProfits) {
        this.subscriberProfits = subscriberProfits;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public double getRoi() {
        return roi;
    }

    public void setRoi(double roi) {
        this.roi = roi;
    }

    public String getMaxdd() {
        return maxdd;
    }

    public void setMaxdd(String maxdd) {
        this.maxdd = maxdd;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public double getSubscriberProfitsMonth() {
        return subscriberProfitsMonth;
    }

    public void setSubscriberProfitsMonth(double subscriberProfitsMonth) {
        this.subscriberProfitsMonth = subscriberProfitsMonth;
    }

    public double getSubscriberProfitsQuarter() {
        return subscriberProfitsQuarter;
    }

    public void setSubscriberProfitsQuarter(double subscriberProfitsQuarter) {
        this.subscriberProfitsQuarter = subscriberProfitsQuarter;
    }

    public double getSubscriberProfitsYear() {
        return subscriberProfitsYear;
    }

    public void setSubscriberProfitsYear(double subscriberProfitsYear) {
        this.subscriberProfitsYear = subscriberProfitsYear;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * One row of the ranking list. Besides the fields that mirror the outer class, it adds UI
     * state (isSelect and isTop) and trader figures that are declared after the nested classes;
     * field order has no effect in Java, so those later fields belong to the row like the rest.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * Row selection state, held in memory next to the data; it is false until setSelect is
         * called.
         */
        private boolean isSelect;
        private int accountStatus;
        private int userId;
        private int accountIndex;
        private int account;
        private int brokerId;
        private int type;
        /**
         * A nested type from SocialRecommendFeedResponse; it is null until set.
         */
        private SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean adBean;
        private String picture;
        private String subscribers;
        private String avatar;
        private String nickName;
        /**
         * Each entry is a TagBean with only a picture field; the list itself is null until set.
         */
        private List<TagBean> tag;
        private String brokerName;
        /**
         * Every profit and return figure in a row is text, so sorting or summing rows needs each
         * value parsed first; price and score are the only doubles.
         */
        private String subscriberProfitsMoney;
        private String subscriberProfits;
        private double price;
        /**
         * The groups of the row; each GroupsBean is mutable and is shared by reference with
         * whoever set the list.
         */
        private List<GroupsBean> groups;
        private String roi;
        private String maxdd;
        private String orderby;
        private String subscriberProfitsMonth;
        private String subscriberProfitsQuarter;
        private String subscriberProfitsYear;
        private double score;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean getAdBean() {
            return adBean;
        }

        public void setAdBean(SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean adBean) {
            this.adBean = adBean;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSubscribers() {
            return subscribers;
        }

        public void setSubscribers(String subscribers) {
            this.subscribers = subscribers;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public String getSubscriberProfitsMoney() {
            return subscriberProfitsMoney;
        }

        public void setSubscriberProfitsMoney(String subscriberProfitsMoney) {
            this.subscriberProfitsMoney = subscriberProfitsMoney;
        }

        public String getSubscriberProfits() {
            return subscriberProfits;
        }

        public void setSubscriberProfits(String subscriberProfits) {
            this.subscriberProfits = subscriberProfits;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getMaxdd() {
            return maxdd;
        }

        public void setMaxdd(String maxdd) {
            this.maxdd = maxdd;
        }

        public String getOrderby() {
            return orderby;
        }

        public void setOrderby(String orderby) {
            this.orderby = orderby;
        }

        public String getSubscriberProfitsMonth() {
            return subscriberProfitsMonth;
        }

        public void setSubscriberProfitsMonth(String subscriberProfitsMonth) {
            this.subscriberProfitsMonth = subscriberProfitsMonth;
        }

        public String getSubscriberProfitsQuarter() {
            return subscriberProfitsQuarter;
        }

        public void setSubscriberProfitsQuarter(String subscriberProfitsQuarter) {
            this.subscriberProfitsQuarter = subscriberProfitsQuarter;
        }

        public String getSubscriberProfitsYear() {
            return subscriberProfitsYear;
        }

        public void setSubscriberProfitsYear(String subscriberProfitsYear) {
            this.subscriberProfitsYear = subscriberProfitsYear;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(int accountStatus) {
            this.accountStatus = accountStatus;
        }

        /**
         * With the getter isSelect and the setter setSelect, the JavaBeans property name is
         * select, not isSelect, so anything that goes through bean accessors sees it under that
         * name.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * The row layout follows type (2 rank row, 4 ad row).
         */
        @Override
        public int getItemType() {
            // A row that never had setType called reports 0, which is neither of the two kinds
            // listed above.
            return type;
        }

        /**
         * A tag of the trader, shown as its picture.
         */
        public static class TagBean {
            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }

        /**
         * A group attached to the row: id and groupName as text, plus an isFollowing flag that is
         * false until set.
         */
        public static class GroupsBean {
            private String id;
            private boolean isFollowing;
            private String groupName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The getter and setter repeat the is prefix, so the bean property name is
             * isFollowing, the same as the field, unlike select and top in the row.
             */
            public boolean isIsFollowing() {
                return isFollowing;
            }

            public void setIsFollowing(boolean isFollowing) {
                this.isFollowing = isFollowing;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }
        }

        /**
         * Declared after the nested classes but still a row field, false until setTop is called;
         * its accessors isTop and setTop give the bean property name top.
         */
        private boolean isTop;

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean isTop) {
            this.isTop = isTop;
        }

        private String equity;

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        /**
         * The trader profit figures (total, month, quarter, year and overall) are text like the
         * subscriber figures, and each is a separate field: none is computed from another.
         */
        private String totalProfits;

        public String getTotalProfits() {
            return totalProfits;
        }

        public void setTotalProfits(String totalProfits) {
            this.totalProfits = totalProfits;
        }

        private String traderProfitsMonth;

        public String getTraderProfitsMonth() {
            return traderProfitsMonth;
        }

        public void setTraderProfitsMonth(String traderProfitsMonth) {
            this.traderProfitsMonth = traderProfitsMonth;
        }

        private String traderProfitsQuarter;

        public String getTraderProfitsQuarter() {
            return traderProfitsQuarter;
        }

        public void setTraderProfitsQuarter(String traderProfitsQuarter) {
            this.traderProfitsQuarter = traderProfitsQuarter;
        }

        private String traderProfitsYear;

        public String getTraderProfitsYear() {
            return traderProfitsYear;
        }

        public void setTraderProfitsYear(String traderProfitsYear) {
            this.traderProfitsYear = traderProfitsYear;
        }

        private String traderProfits;

        public String getTraderProfits() {
            return traderProfits;
        }

        public void setTraderProfits(String traderProfits) {
            this.traderProfits = traderProfits;
        }
    }
}
