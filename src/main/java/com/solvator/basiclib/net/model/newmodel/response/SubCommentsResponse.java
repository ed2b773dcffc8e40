/*
 * Holds one page of replies as plain data: the reply list, a LastCommentId paging marker and a
 * TotalCount. Each ItemsBean is one reply with its author info, the viewer's relation to it, a
 * like count and a subscription flag. Getters return stored references unchanged, and absent
 * objects and lists stay null, so callers check before going into nested beans.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SubCommentsResponse {
    private String LastCommentId;
    /**
     * TotalCount is text. Integer.parseInt("12") gives 12, but parseInt throws
     * NumberFormatException on null or non-numeric text, so callers must handle both before using
     * it as a count.
     */
    private String TotalCount;
    /**
     * The getter returns this same list object and the setter keeps the caller's list, so edits
     * through either reference are shared with this response.
     */
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public String getLastCommentId() {
        return LastCommentId;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public void setLastCommentId(String LastCommentId) {
        this.LastCommentId = LastCommentId;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * One reply. ParentId and the Feed fields are kept as given strings, and nothing here checks
     * that ParentId matches any Id in the same page.
     */
    public static class ItemsBean {
        private String Body;
        private String CreateTime;
        private String CreateTimeDesc;
        private String FeedUserId;
        private String FeedUserNickName;
        /**
         * HitSensitiveWords is typed as a bean with no fields, so it can only record whether an
         * object was present and holds no content.
         */
        private HitSensitiveWordsBean HitSensitiveWords;
        private String Id;
        private String ParentId;
        private UserBaseInfoBean UserBaseInfo;
        private String UserId;
        private UserMapObjectInfoBean UserMapObjectInfo;
        /**
         * LikesCount is primitive and reads 0 when absent, while SubscriptionStatus is a boxed
         * Boolean that stays null. Unboxing a null SubscriptionStatus, as in if
         * (item.getSubscriptionStatus()), throws NullPointerException, whereas
         * Boolean.TRUE.equals(...) returns false.
         */
        private int LikesCount;
        private Boolean SubscriptionStatus;

        public String getBody() {
            return Body;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public String getFeedUserId() {
            return FeedUserId;
        }

        public String getFeedUserNickName() {
            return FeedUserNickName;
        }

        public HitSensitiveWordsBean getHitSensitiveWords() {
            return HitSensitiveWords;
        }

        public String getId() {
            return Id;
        }

        public String getParentId() {
            return ParentId;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public String getUserId() {
            return UserId;
        }

        public UserMapObjectInfoBean getUserMapObjectInfo() {
            return UserMapObjectInfo;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public void setFeedUserId(String FeedUserId) {
            this.FeedUserId = FeedUserId;
        }

        public void setFeedUserNickName(String FeedUserNickName) {
            this.FeedUserNickName = FeedUserNickName;
        }

        public void setHitSensitiveWords(HitSensitiveWordsBean HitSensitiveWords) {
            this.HitSensitiveWords = HitSensitiveWords;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public void setUserMapObjectInfo(UserMapObjectInfoBean UserMapObjectInfo) {
            this.UserMapObjectInfo = UserMapObjectInfo;
        }

        public int getLikesCount() {
            return LikesCount;
        }

        /**
         * The parameter is lowercase, so the unqualified LikesCount names the field.
         */
        public void setLikesCount(int likesCount) {
            LikesCount = likesCount;
        }

        public Boolean getSubscriptionStatus() {
            return SubscriptionStatus;
        }

        public void setSubscriptionStatus(Boolean subscriptionStatus) {
            SubscriptionStatus = subscriptionStatus;
        }

        /**
         * Declares no members, so it carries no data beyond whether an instance exists.
         */
        public static class HitSensitiveWordsBean {
        }

        /**
         * The reply's author. Popularity is an int here, unlike the String in SocialTopBlogModel's
         * UserBaseInfoBean, and the two are separate types, so author data cannot be shared
         * between the models without field-by-field copying.
         */
        public static class UserBaseInfoBean {
            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            private int Popularity;
            private String RegisterTime;
            private String UserId;
            private int UserType;
            private List<?> TagList;

            public int getAccountRole() {
                return AccountRole;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public String getIntro() {
                return Intro;
            }

            public String getNickName() {
                return NickName;
            }

            public int getPersonalTopCount() {
                return PersonalTopCount;
            }

            public int getPopularity() {
                return Popularity;
            }

            public String getRegisterTime() {
                return RegisterTime;
            }

            public String getUserId() {
                return UserId;
            }

            public int getUserType() {
                return UserType;
            }

            public List<?> getTagList() {
                return TagList;
            }

            public void setAccountRole(int AccountRole) {
                this.AccountRole = AccountRole;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public void setPersonalTopCount(int PersonalTopCount) {
                this.PersonalTopCount = PersonalTopCount;
            }

            public void setPopularity(int Popularity) {
                this.Popularity = Popularity;
            }

            public void setRegisterTime(String RegisterTime) {
                this.RegisterTime = RegisterTime;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }
        }

        /**
         * The viewer's relation to a reply. The three primitive flags read false when absent, the
         * same as an explicit no, and the getters keep the field spellings, such as isLikesed.
         */
        public static class UserMapObjectInfoBean {
            private boolean Attentioned;
            private boolean Favorited;
            private boolean Likesed;
            private String ObjectId;
            private String UserId;

            public boolean isAttentioned() {
                return Attentioned;
            }

            public boolean isFavorited() {
                return Favorited;
            }

            public boolean isLikesed() {
                return Likesed;
            }

            public String getObjectId() {
                return ObjectId;
            }

            public String getUserId() {
                return UserId;
            }

            public void setAttentioned(boolean Attentioned) {
                this.Attentioned = Attentioned;
            }

            public void setFavorited(boolean Favorited) {
                this.Favorited = Favorited;
            }

            public void setLikesed(boolean Likesed) {
                this.Likesed = Likesed;
            }

            public void setObjectId(String ObjectId) {
                this.ObjectId = ObjectId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }
        }
    }
}
