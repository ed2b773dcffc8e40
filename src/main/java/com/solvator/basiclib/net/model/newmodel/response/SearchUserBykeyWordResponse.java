/*
 * Holds totalCount, the ids in attentionUserIds, and items, where each ItemsBean wraps a
 * BaseInfoBean (the user's id, nickname, head image, intro and role) plus optional counts and a
 * flag. Whether a user is followed is not stored on the item; it comes from checking the item's
 * baseInfo.userId against attentionUserIds.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * One page of a user search: the users found, and which of them the signed-in user follows.
 */
public class SearchUserBykeyWordResponse {
    /**
     * A separate count that is never computed from items, so it can exceed the page size, for
     * example totalCount 35 with 10 items.
     */
    private int totalCount;
    /**
     * The elements are Integers, so contains(userId) with an int boxes the value and compares it
     * by value: userId 42 against [7, 42] gives true.
     */
    private List<Integer> attentionUserIds;
    private List<ItemsBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Integer> getAttentionUserIds() {
        return attentionUserIds;
    }

    public void setAttentionUserIds(List<Integer> attentionUserIds) {
        this.attentionUserIds = attentionUserIds;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private BaseInfoBean baseInfo;
        /**
         * These are boxed Integers that are null until set; reading an unset one straight into an
         * int throws NullPointerException.
         */
        private Integer attentionCount;
        private Integer fansCount;
        private Integer flag;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public Integer getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(Integer attentionCount) {
            this.attentionCount = attentionCount;
        }

        public Integer getFansCount() {
            return fansCount;
        }

        public void setFansCount(Integer fansCount) {
            this.fansCount = fansCount;
        }

        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }
    }

    public static class BaseInfoBean {
        private int userId;
        private String nickName;
        private String headImg;
        private String userIntro;
        /**
         * accountRole is also a boxed Integer, while userId is a primitive that reads 0 when
         * unset.
         */
        private Integer accountRole;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserIntro() {
            return userIntro;
        }

        public void setUserIntro(String userIntro) {
            this.userIntro = userIntro;
        }

        public Integer getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(Integer accountRole) {
            this.accountRole = accountRole;
        }
    }
}
