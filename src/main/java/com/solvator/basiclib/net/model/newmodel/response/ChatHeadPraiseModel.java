/*
 * Holds one praise notification together with the user, blog post and comment it points to, as
 * plain mutable objects with no logic beyond field access. The outer class keeps the
 * notification's own values and links to three static nested records: UserInfoBean, BlogInfoBean
 * and CommentInfoBean. FilesBean is declared at the outer level, but in this file it is referenced
 * only from BlogInfoBean's file list, and a CommentInfoBean can itself carry a full BlogInfoBean.
 * Every setter stores its argument as given and every getter returns the stored value, so nothing
 * is validated, copied or derived, and setters can be called in any order. Fields that are never
 * set keep Java defaults: 0, false or null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * A freshly constructed instance has every reference field null, so callers that read UserInfo,
 * BlogInfo or CommentInfo must check for null before going deeper.
 */
public class ChatHeadPraiseModel {

    /**
     * The notification id is text, while the liking user's id below is an int, so the two kinds of
     * id cannot be compared without a conversion.
     */
    private String NotificationId;
    /**
     * Kept as a long, unlike the CreateTime values in the nested records, which are strings; no
     * unit or time base is applied anywhere in this class.
     */
    private long LikeTime;
    /**
     * Typed int here but String in UserInfoBean, UserBaseInfoBean and CommentInfoBean, so matching
     * this value against those records needs a conversion, for example Integer.toString(42)
     * against "42".
     */
    private int UserId;
    /**
     * Together with ObjectType, this identifies the item the praise refers to; the meaning of each
     * ObjectType number is not defined in this class.
     */
    private String ObjectId;
    private int ObjectType;
    /**
     * Defaults to false when never set, so an unset instance reads as unread.
     */
    private boolean Readed;
    /**
     * Declared as Object, so any value can be stored and readers must check its runtime type with
     * instanceof before casting.
     */
    private Object TopicInfo;
    private UserInfoBean UserInfo;
    private BlogInfoBean BlogInfo;
    private CommentInfoBean CommentInfo;

    public String getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(String pNotificationId) {
        NotificationId = pNotificationId;
    }

    public long getLikeTime() {
        return LikeTime;
    }

    public void setLikeTime(long pLikeTime) {
        LikeTime = pLikeTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int pUserId) {
        UserId = pUserId;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String pObjectId) {
        ObjectId = pObjectId;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int pObjectType) {
        ObjectType = pObjectType;
    }

    public boolean isReaded() {
        return Readed;
    }

    public void setReaded(boolean pReaded) {
        Readed = pReaded;
    }

    /**
     * Returns the stored reference itself, so whatever type was set comes back unchanged and may
     * be null.
     */
    public Object getTopicInfo() {
        return TopicInfo;
    }

    public void setTopicInfo(Object pTopicInfo) {
        TopicInfo = pTopicInfo;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean pUserInfo) {
        UserInfo = pUserInfo;
    }

    public BlogInfoBean getBlogInfo() {
        return BlogInfo;
    }

    public void setBlogInfo(BlogInfoBean pBlogInfo) {
        BlogInfo = pBlogInfo;
    }

    public CommentInfoBean getCommentInfo() {
        return CommentInfo;
    }

    public void setCommentInfo(CommentInfoBean pCommentInfo) {
        CommentInfo = pCommentInfo;
    }

    /**
     * A static nested class, so it can be created without an outer ChatHeadPraiseModel, for
     * example new ChatHeadPraiseModel.UserInfoBean().
     */
    public static class UserInfoBean {

        private String AvatarUrl;
        private String NickName;
        private int AccountRole;
        private String Intro;
        private int PersonalTopCount;
        /**
         * Text here, while the outer class's UserId is an int; the two fields are independent and
         * neither setter updates the other.
         */
        private String UserId;
        /**
         * With a List<?> wildcard, elements read back only as Object and nothing except null can
         * be added through this reference.
         */
        private List<?> TagList;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String pAvatarUrl) {
            AvatarUrl = pAvatarUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String pNickName) {
            NickName = pNickName;
        }

        public int getAccountRole() {
            return AccountRole;
        }

        public void setAccountRole(int pAccountRole) {
            AccountRole = pAccountRole;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String pIntro) {
            Intro = pIntro;
        }

        public int getPersonalTopCount() {
            return PersonalTopCount;
        }

        public void setPersonalTopCount(int pPersonalTopCount) {
            PersonalTopCount = pPersonalTopCount;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String pUserId) {
            UserId = pUserId;
        }

        /**
         * Returns the same list object that was set, so changes a caller makes to it are visible
         * through this model as well.
         */
        public List<?> getTagList() {
            return TagList;
        }

        public void setTagList(List<?> pTagList) {
            TagList = pTagList;
        }
    }

    /**
     * Describes the liked blog post: counters, flags, text bodies, the author's base info and
     * attached files. The same type is reused as CommentInfoBean.BlogInfo.
     */
    public static class BlogInfoBean {

        /**
         * An int id, whereas CommentInfoBean.Id is a String, so blog ids and comment ids use
         * different Java types.
         */
        private int Id;
        private int BlogType;
        private String BlogBody;
        private int CommentCount;
        private int PraiseCount;
        private boolean Praised;
        private int ShareCount;
        private int ViewCount;
        private int FavoritesCount;
        private boolean Attentioned;
        /**
         * BlogTag and Tags are both plain strings; no parsing or splitting into separate tags
         * happens in this class.
         */
        private String BlogTag;
        private String CreateTime;
        private String CreateTimeDesc;
        private String Tags;
        private int PostType;
        private String PinZhong;
        /**
         * Uses the nested UserBaseInfoBean type, not UserInfoBean, so author data has different
         * field names here, such as HeadImg instead of AvatarUrl and UserIntro instead of Intro.
         */
        private UserBaseInfoBean UserBaseInfo;
        private boolean IsEvent;
        private boolean IsElite;
        private String Keywords;
        private String HtmlBody;
        /**
         * An Object-typed field; readers must test its runtime type before use, just as with
         * TopicInfo.
         */
        private Object LongBlogInfo;
        private boolean IsTop;
        /**
         * These four wildcard lists can be read only as Object elements; unlike Files, they carry
         * no element type.
         */
        private List<?> Topics;
        private List<?> PraiseInfo;
        /**
         * A list field in this class, while the outer class's CommentInfo is a single
         * CommentInfoBean, so the same name refers to different types depending on where it is
         * read.
         */
        private List<?> CommentInfo;
        private List<?> HitSearchKeywords;
        /**
         * The only list here with a concrete element type; it uses the outer-level FilesBean
         * class.
         */
        private List<FilesBean> Files;
        /**
         * A separate string from BlogBody and HtmlBody; setting one of them leaves the others
         * unchanged.
         */
        private String BlogBody_BackUp;
        private boolean Favoritesd;
        private int RecommendCount;
        private int RecommendLocation;

        public int getId() {
            return Id;
        }

        public void setId(int pId) {
            Id = pId;
        }

        public int getBlogType() {
            return BlogType;
        }

        public void setBlogType(int pBlogType) {
            BlogType = pBlogType;
        }

        public String getBlogBody() {
            return BlogBody;
        }

        public void setBlogBody(String pBlogBody) {
            BlogBody = pBlogBody;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int pCommentCount) {
            CommentCount = pCommentCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int pPraiseCount) {
            PraiseCount = pPraiseCount;
        }

        public boolean isPraised() {
            return Praised;
        }

        public void setPraised(boolean pPraised) {
            Praised = pPraised;
        }

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int pShareCount) {
            ShareCount = pShareCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int pViewCount) {
            ViewCount = pViewCount;
        }

        public int getFavoritesCount() {
            return FavoritesCount;
        }

        public void setFavoritesCount(int pFavoritesCount) {
            FavoritesCount = pFavoritesCount;
        }

        public boolean isAttentioned() {
            return Attentioned;
        }

        public void setAttentioned(boolean pAttentioned) {
            Attentioned = pAttentioned;
        }

        public String getBlogTag() {
            return BlogTag;
        }

        public void setBlogTag(String pBlogTag) {
            BlogTag = pBlogTag;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String pCreateTime) {
            CreateTime = pCreateTime;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String pCreateTimeDesc) {
            CreateTimeDesc = pCreateTimeDesc;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String pTags) {
            Tags = pTags;
        }

        public int getPostType() {
            return PostType;
        }

        public void setPostType(int pPostType) {
            PostType = pPostType;
        }

        public String getPinZhong() {
            return PinZhong;
        }

        public void setPinZhong(String pPinZhong) {
            PinZhong = pPinZhong;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean pUserBaseInfo) {
            UserBaseInfo = pUserBaseInfo;
        }

        /**
         * The field name already begins with "Is", so the boolean getter gets a doubled prefix
         * under the is-getter naming pattern; isIsElite and isIsTop follow the same pattern.
         */
        public boolean isIsEvent() {
            return IsEvent;
        }

        public void setIsEvent(boolean pIsEvent) {
            IsEvent = pIsEvent;
        }

        public boolean isIsElite() {
            return IsElite;
        }

        public void setIsElite(boolean pIsElite) {
            IsElite = pIsElite;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String pKeywords) {
            Keywords = pKeywords;
        }

        public String getHtmlBody() {
            return HtmlBody;
        }

        public void setHtmlBody(String pHtmlBody) {
            HtmlBody = pHtmlBody;
        }

        public Object getLongBlogInfo() {
            return LongBlogInfo;
        }

        public void setLongBlogInfo(Object pLongBlogInfo) {
            LongBlogInfo = pLongBlogInfo;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean pIsTop) {
            IsTop = pIsTop;
        }

        public List<?> getTopics() {
            return Topics;
        }

        public void setTopics(List<?> pTopics) {
            Topics = pTopics;
        }

        public List<?> getPraiseInfo() {
            return PraiseInfo;
        }

        public void setPraiseInfo(List<?> pPraiseInfo) {
            PraiseInfo = pPraiseInfo;
        }

        public List<?> getCommentInfo() {
            return CommentInfo;
        }

        public void setCommentInfo(List<?> pCommentInfo) {
            CommentInfo = pCommentInfo;
        }

        public List<?> getHitSearchKeywords() {
            return HitSearchKeywords;
        }

        public void setHitSearchKeywords(List<?> pHitSearchKeywords) {
            HitSearchKeywords = pHitSearchKeywords;
        }

        /**
         * Returns the stored list directly, or null if it was never set, so iterating it without a
         * null check can throw NullPointerException.
         */
        public List<FilesBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FilesBean> pFiles) {
            Files = pFiles;
        }

        public String getBlogBody_BackUp() {
            return BlogBody_BackUp;
        }

        public void setBlogBody_BackUp(String pBlogBody_BackUp) {
            BlogBody_BackUp = pBlogBody_BackUp;
        }

        public boolean isFavoritesd() {
            return Favoritesd;
        }

        public void setFavoritesd(boolean pFavoritesd) {
            Favoritesd = pFavoritesd;
        }

        public int getRecommendCount() {
            return RecommendCount;
        }

        public void setRecommendCount(int pRecommendCount) {
            RecommendCount = pRecommendCount;
        }

        public int getRecommendLocation() {
            return RecommendLocation;
        }

        public void setRecommendLocation(int pRecommendLocation) {
            RecommendLocation = pRecommendLocation;
        }

        /**
         * Nested inside BlogInfoBean, so it is referenced from outside as
         * ChatHeadPraiseModel.BlogInfoBean.UserBaseInfoBean.
         */
        public static class UserBaseInfoBean {

            /**
             * A String, like UserInfoBean.UserId, but it is a separate field with no link to that
             * value.
             */
            private String UserId;
            private String NickName;
            private String HeadImg;
            private int AccountRole;
            private String UserIntro;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String pUserId) {
                UserId = pUserId;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String pNickName) {
                NickName = pNickName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String pHeadImg) {
                HeadImg = pHeadImg;
            }

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int pAccountRole) {
                AccountRole = pAccountRole;
            }

            public String getUserIntro() {
                return UserIntro;
            }

            public void setUserIntro(String pUserIntro) {
                UserIntro = pUserIntro;
            }
        }
    }

    /**
     * Declared at the outer level, although in this file only BlogInfoBean.Files refers to it.
     */
    public static class FilesBean {

        /**
         * An int, while the outer class and CommentInfoBean keep ObjectId as a String.
         */
        private int ObjectId;
        private String ContentType;
        private String Url;
        /**
         * Stored as given; nothing sorts the Files list by this value or checks it for duplicates.
         */
        private int Seq;

        public int getObjectId() {
            return ObjectId;
        }

        public void setObjectId(int pObjectId) {
            ObjectId = pObjectId;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String pContentType) {
            ContentType = pContentType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String pUrl) {
            Url = pUrl;
        }

        public int getSeq() {
            return Seq;
        }

        public void setSeq(int pSeq) {
            Seq = pSeq;
        }
    }

    /**
     * Describes the comment tied to the notification. It can hold a whole BlogInfoBean, so reading
     * the post of a comment goes through getCommentInfo().getBlogInfo(), and each step can return
     * null.
     */
    public static class CommentInfoBean {

        /**
         * A String id, unlike the int Id in BlogInfoBean.
         */
        private String Id;
        private String ObjectId;
        private int ObjectType;
        /**
         * Stored as given, with no check that it refers to another comment's Id.
         */
        private String ParentId;
        private String UserId;
        private String Body;
        private String CreateTime;
        private String CreateTimeDesc;
        private int LikesCount;
        /**
         * LongBlogInfo, TopicInfo and UserBaseInfo are Object-typed here, so these values need
         * runtime type checks before a cast.
         */
        private Object LongBlogInfo;
        private Object TopicInfo;
        /**
         * Defaults to false when never set, which is the opposite of the outer class's Readed
         * default: an unset outer model reads as unread, and an unset comment reads as read.
         */
        private boolean UnRead;
        /**
         * Typed as Object, not as BlogInfoBean.UserBaseInfoBean, so it cannot be used as that type
         * without a cast that is checked at runtime.
         */
        private Object UserBaseInfo;
        private HitSensitiveWordsBean HitSensitiveWords;
        /**
         * Can point to the same kind of record as the outer BlogInfo field, but the two are set
         * independently and may hold different objects.
         */
        private BlogInfoBean BlogInfo;

        public String getId() {
            return Id;
        }

        public void setId(String pId) {
            Id = pId;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String pObjectId) {
            ObjectId = pObjectId;
        }

        public int getObjectType() {
            return ObjectType;
        }

        public void setObjectType(int pObjectType) {
            ObjectType = pObjectType;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String pParentId) {
            ParentId = pParentId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String pUserId) {
            UserId = pUserId;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String pBody) {
            Body = pBody;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String pCreateTime) {
            CreateTime = pCreateTime;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String pCreateTimeDesc) {
            CreateTimeDesc = pCreateTimeDesc;
        }

        public int getLikesCount() {
            return LikesCount;
        }

        public void setLikesCount(int pLikesCount) {
            LikesCount = pLikesCount;
        }

        public Object getLongBlogInfo() {
            return LongBlogInfo;
        }

        public void setLongBlogInfo(Object pLongBlogInfo) {
            LongBlogInfo = pLongBlogInfo;
        }

        public Object getTopicInfo() {
            return TopicInfo;
        }

        public void setTopicInfo(Object pTopicInfo) {
            TopicInfo = pTopicInfo;
        }

        public boolean isUnRead() {
            return UnRead;
        }

        public void setUnRead(boolean pUnRead) {
            UnRead = pUnRead;
        }

        public Object getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(Object pUserBaseInfo) {
            UserBaseInfo = pUserBaseInfo;
        }

        public HitSensitiveWordsBean getHitSensitiveWords() {
            return HitSensitiveWords;
        }

        public void setHitSensitiveWords(HitSensitiveWordsBean pHitSensitiveWords) {
            HitSensitiveWords = pHitSensitiveWords;
        }

        public BlogInfoBean getBlogInfo() {
            return BlogInfo;
        }

        public void setBlogInfo(BlogInfoBean pBlogInfo) {
            BlogInfo = pBlogInfo;
        }

        /**
         * Has no fields or methods, so an instance carries no data; the only thing a holder can
         * test is whether HitSensitiveWords is null.
         */
        public static class HitSensitiveWordsBean {
        }
    }
}
