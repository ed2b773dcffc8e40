/*
 * Holds one JSON record carrying a text body, ids, a read flag and timestamps, plus nested beans
 * for a linked blog post (with its author and attached files), a user, and a comment. The
 * @SerializedName import shows that Gson is the mapper. Gson fills fields by reflection, so each
 * field's own name is the JSON key it reads unless an annotation or a naming policy set on the
 * Gson instance says otherwise. The getters and setters have no logic: they pass values and list
 * references through unchanged, with no validation or copying.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level bean, built through its implicit no-arg constructor. A key absent from the JSON leaves
 * its field at the Java default: null for references, 0 for numbers, false for booleans.
 */
public class ChatHeadCommentModel {

    /**
     * Uses the same BlogInfoBean type as CommentInfoBean.BlogInfoX, so any field added to
     * BlogInfoBean is parsed in both places.
     */
    private BlogInfoBean BlogInfo;
    private String Body;
    private int ParentId;
    private CommentInfoBean CommentInfo;
    /**
     * Declared as Object, so Gson's generic adapter chooses the runtime type. A JSON object
     * becomes a map, an array becomes a list, and a number becomes a Double. For example, 7 is
     * read as 7.0.
     */
    private Object TopicInfo;
    private UserBaseInfoBean UserBaseInfo;
    private String NotificationId;
    /**
     * An int here, but the nested beans hold UserId as a String. Gson reads a numeric JSON string
     * such as "42" into this int field as 42, but fails on a non-numeric string such as "abc".
     */
    private int UserId;
    /**
     * A long here, while BlogInfoBean and CommentInfoBean keep CreateTime as a String. A JSON
     * number fits this field, and Gson also accepts a numeric string.
     */
    private long CreateTime;
    /**
     * Read as the key "Readed". CommentInfoBean has its own separate flag, UnRead, and nothing
     * keeps the two in step.
     */
    private boolean Readed;
    /**
     * Long range, while BlogInfoBean.Id is an int. An id above 2147483647 can be held here but
     * cannot be parsed into BlogInfoBean.Id.
     */
    private long Id;
    private int ObjectType;
    private String CreateTimeDesc;

    public BlogInfoBean getBlogInfo() {
        return BlogInfo;
    }

    public void setBlogInfo(BlogInfoBean blogInfo) {
        BlogInfo = blogInfo;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public CommentInfoBean getCommentInfo() {
        return CommentInfo;
    }

    public void setCommentInfo(CommentInfoBean commentInfo) {
        CommentInfo = commentInfo;
    }

    /**
     * Returns whatever Gson built for the untyped field, often a map or null. Callers must check
     * its type with instanceof before casting.
     */
    public Object getTopicInfo() {
        return TopicInfo;
    }

    public void setTopicInfo(Object topicInfo) {
        TopicInfo = topicInfo;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return UserBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        UserBaseInfo = userBaseInfo;
    }

    public String getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(String notificationId) {
        NotificationId = notificationId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public boolean isReaded() {
        return Readed;
    }

    public void setReaded(boolean readed) {
        Readed = readed;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public String getCreateTimeDesc() {
        return CreateTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        CreateTimeDesc = createTimeDesc;
    }


    /**
     * Nested beans are static, so Gson can create them without an enclosing ChatHeadCommentModel
     * instance.
     */
    public static class BlogInfoBean {

        private int Id;
        private int BlogType;
        private boolean Attentioned;
        private boolean Praised;
        private boolean Favoritesd;
        /**
         * Also untyped: an object in the JSON arrives as a map, not as a bean.
         */
        private Object LongBlogInfo;
        private UserBaseInfoBeanX UserBaseInfo;
        /**
         * A String, unlike the long CreateTime on the outer class. Gson stores a JSON number given
         * here as its text, so 1500 becomes "1500".
         */
        private String CreateTime;
        private String CreateTimeDesc;
        private String BlogBody;
        private String BlogBody_BackUp;
        private String PinZhong;
        private String Tags;
        private String HtmlBody;
        private int FavoritesCount;
        private int PraiseCount;
        private int CommentCount;
        private int ViewCount;
        private int ShareCount;
        private int RecommendCount;
        private String BlogTag;
        private String Keywords;
        /**
         * The is-prefixed getters below, such as isIsTop, do not affect parsing. Gson reads and
         * writes this field by its name "IsTop", so renaming the getter is harmless but renaming
         * the field changes the key.
         */
        private boolean IsTop;
        private boolean IsElite;
        private boolean IsEvent;
        private int PostType;
        private int RecommendLocation;
        /**
         * The wildcard element type makes each element parse as a generic object: maps for JSON
         * objects, Doubles for numbers, Strings for strings.
         */
        private List<?> CommentInfo;
        /**
         * The only list with a concrete element type, so each element becomes a FilesBean. If the
         * key is absent, the field stays null rather than becoming an empty list.
         */
        private List<FilesBean> Files;
        private List<?> HitSearchKeywords;
        private List<?> PraiseInfo;
        private List<?> Topics;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getBlogType() {
            return BlogType;
        }

        public void setBlogType(int blogType) {
            BlogType = blogType;
        }

        public boolean isAttentioned() {
            return Attentioned;
        }

        public void setAttentioned(boolean attentioned) {
            Attentioned = attentioned;
        }

        public boolean isPraised() {
            return Praised;
        }

        public void setPraised(boolean praised) {
            Praised = praised;
        }

        public boolean isFavoritesd() {
            return Favoritesd;
        }

        public void setFavoritesd(boolean favoritesd) {
            Favoritesd = favoritesd;
        }

        public Object getLongBlogInfo() {
            return LongBlogInfo;
        }

        public void setLongBlogInfo(Object longBlogInfo) {
            LongBlogInfo = longBlogInfo;
        }

        public UserBaseInfoBeanX getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBeanX userBaseInfo) {
            UserBaseInfo = userBaseInfo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            CreateTimeDesc = createTimeDesc;
        }

        public String getBlogBody() {
            return BlogBody;
        }

        public void setBlogBody(String blogBody) {
            BlogBody = blogBody;
        }

        public String getBlogBody_BackUp() {
            return BlogBody_BackUp;
        }

        public void setBlogBody_BackUp(String blogBody_BackUp) {
            BlogBody_BackUp = blogBody_BackUp;
        }

        public String getPinZhong() {
            return PinZhong;
        }

        public void setPinZhong(String pinZhong) {
            PinZhong = pinZhong;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String tags) {
            Tags = tags;
        }

        public String getHtmlBody() {
            return HtmlBody;
        }

        public void setHtmlBody(String htmlBody) {
            HtmlBody = htmlBody;
        }

        public int getFavoritesCount() {
            return FavoritesCount;
        }

        public void setFavoritesCount(int favoritesCount) {
            FavoritesCount = favoritesCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            PraiseCount = praiseCount;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int commentCount) {
            CommentCount = commentCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int viewCount) {
            ViewCount = viewCount;
        }

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int shareCount) {
            ShareCount = shareCount;
        }

        public int getRecommendCount() {
            return RecommendCount;
        }

        public void setRecommendCount(int recommendCount) {
            RecommendCount = recommendCount;
        }

        public String getBlogTag() {
            return BlogTag;
        }

        public void setBlogTag(String blogTag) {
            BlogTag = blogTag;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String keywords) {
            Keywords = keywords;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean isTop) {
            IsTop = isTop;
        }

        public boolean isIsElite() {
            return IsElite;
        }

        public void setIsElite(boolean isElite) {
            IsElite = isElite;
        }

        public boolean isIsEvent() {
            return IsEvent;
        }

        public void setIsEvent(boolean isEvent) {
            IsEvent = isEvent;
        }

        public int getPostType() {
            return PostType;
        }

        public void setPostType(int postType) {
            PostType = postType;
        }

        public int getRecommendLocation() {
            return RecommendLocation;
        }

        public void setRecommendLocation(int recommendLocation) {
            RecommendLocation = recommendLocation;
        }

        public List<?> getCommentInfo() {
            return CommentInfo;
        }

        public void setCommentInfo(List<?> commentInfo) {
            CommentInfo = commentInfo;
        }

        public List<FilesBean> getFiles() {
            return Files;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list are seen
         * through getFiles.
         */
        public void setFiles(List<FilesBean> files) {
            Files = files;
        }

        public List<?> getHitSearchKeywords() {
            return HitSearchKeywords;
        }

        public void setHitSearchKeywords(List<?> hitSearchKeywords) {
            HitSearchKeywords = hitSearchKeywords;
        }

        public List<?> getPraiseInfo() {
            return PraiseInfo;
        }

        public void setPraiseInfo(List<?> praiseInfo) {
            PraiseInfo = praiseInfo;
        }

        public List<?> getTopics() {
            return Topics;
        }

        public void setTopics(List<?> topics) {
            Topics = topics;
        }

        /**
         * Author shape inside BlogInfoBean. Its keys (HeadImg, UserIntro) differ from those of the
         * outer UserBaseInfoBean (AvatarUrl, Intro), so the two classes cannot replace each other
         * without losing those values.
         */
        public static class UserBaseInfoBeanX {

            private String UserId;
            private String HeadImg;
            private String NickName;
            /**
             * AccountRole sits between members, and UserIntro is declared after its accessors.
             * Gson matches JSON keys by field name, so where a field is declared does not change
             * what is parsed.
             */
            private int AccountRole;

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int accountRole) {
                AccountRole = accountRole;
            }

            private String UserIntro;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String headImg) {
                HeadImg = headImg;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getUserIntro() {
                return UserIntro;
            }

            public void setUserIntro(String userIntro) {
                UserIntro = userIntro;
            }
        }

        /**
         * One attached file entry. Nothing here sorts the list by Seq, so Files keeps the order
         * the JSON array had.
         */
        public static class FilesBean {

            private String ContentType;
            private int Seq;
            private String Url;
            private int ObjectId;

            public String getContentType() {
                return ContentType;
            }

            public void setContentType(String contentType) {
                ContentType = contentType;
            }

            public int getSeq() {
                return Seq;
            }

            public void setSeq(int seq) {
                Seq = seq;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public int getObjectId() {
                return ObjectId;
            }

            public void setObjectId(int objectId) {
                ObjectId = objectId;
            }
        }
    }

    /**
     * User shape for the outer record, which differs from UserBaseInfoBeanX in its key names and
     * in the extra PersonalTopCount and TagList fields.
     */
    public static class UserBaseInfoBean {

        private String UserId;
        private String AvatarUrl;
        private String NickName;
        private String Intro;
        private int PersonalTopCount;
        private int AccountRole;
        /**
         * Wildcard list, so tag entries arrive as generic maps or scalars, not as typed beans.
         */
        private List<?> TagList;

        public int getAccountRole() {
            return AccountRole;
        }

        public void setAccountRole(int accountRole) {
            AccountRole = accountRole;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String intro) {
            Intro = intro;
        }

        public int getPersonalTopCount() {
            return PersonalTopCount;
        }

        public void setPersonalTopCount(int personalTopCount) {
            PersonalTopCount = personalTopCount;
        }

        public List<?> getTagList() {
            return TagList;
        }

        public void setTagList(List<?> tagList) {
            TagList = tagList;
        }
    }

    public static class CommentInfoBean {

        /**
         * A String, while the outer Id is a long. Gson stores a numeric JSON id here as its text,
         * for example 123 becomes "123".
         */
        @SerializedName("Id")
        private String IdX;
        @SerializedName("UserId")
        private String UserIdX;
        @SerializedName("ParentId")
        private String ParentIdX;
        /**
         * Holds a full BlogInfoBean, so a comment can carry its own copy of the blog data separate
         * from the outer BlogInfo.
         */
        @SerializedName("BlogInfo")
        private BlogInfoBean BlogInfoX;
        /**
         * Has no annotation and no suffix, so it reads the key "LongBlogInfo" directly, like the
         * unannotated LikesCount, ObjectId and UnRead.
         */
        private Object LongBlogInfo;
        @SerializedName("TopicInfo")
        private Object TopicInfoX;
        /**
         * Untyped here even though the outer class has a typed UserBaseInfoBean. A user object
         * under this key arrives as a map, and callers must read it by key instead of through
         * getters.
         */
        @SerializedName("UserBaseInfo")
        private Object UserBaseInfoX;
        @SerializedName("CreateTime")
        private String CreateTimeX;
        /**
         * Key "UnRead", a separate flag from the outer Readed. When the key is missing it defaults
         * to false.
         */
        private boolean UnRead;
        @SerializedName("ObjectType")
        private int ObjectTypeX;
        @SerializedName("Body")
        private String BodyX;
        @SerializedName("CreateTimeDesc")
        private String CreateTimeDescX;
        private int LikesCount;
        private String ObjectId;
        /**
         * Typed as the empty HitSensitiveWordsBean. Gson creates the object but discards every key
         * inside it, so the sensitive-word details are lost.
         */
        private HitSensitiveWordsBean HitSensitiveWords;

        public String getIdX() {
            return IdX;
        }

        public void setIdX(String id) {
            IdX = id;
        }

        public String getUserIdX() {
            return UserIdX;
        }

        public void setUserIdX(String userId) {
            UserIdX = userId;
        }

        public String getParentIdX() {
            return ParentIdX;
        }

        public void setParentIdX(String parentId) {
            ParentIdX = parentId;
        }

        public BlogInfoBean getBlogInfoX() {
            return BlogInfoX;
        }

        public void setBlogInfoX(BlogInfoBean blogInfo) {
            BlogInfoX = blogInfo;
        }

        public Object getLongBlogInfo() {
            return LongBlogInfo;
        }

        public void setLongBlogInfo(Object longBlogInfo) {
            LongBlogInfo = longBlogInfo;
        }

        public Object getTopicInfoX() {
            return TopicInfoX;
        }

        public void setTopicInfoX(Object topicInfo) {
            TopicInfoX = topicInfo;
        }

        public Object getUserBaseInfoX() {
            return UserBaseInfoX;
        }

        public void setUserBaseInfoX(Object userBaseInfo) {
            UserBaseInfoX = userBaseInfo;
        }

        public String getCreateTimeX() {
            return CreateTimeX;
        }

        public void setCreateTimeX(String createTime) {
            CreateTimeX = createTime;
        }

        public boolean isUnRead() {
            return UnRead;
        }

        public void setUnRead(boolean unRead) {
            UnRead = unRead;
        }

        public int getObjectTypeX() {
            return ObjectTypeX;
        }

        public void setObjectTypeX(int objectType) {
            ObjectTypeX = objectType;
        }

        public String getBodyX() {
            return BodyX;
        }

        public void setBodyX(String body) {
            BodyX = body;
        }

        public String getCreateTimeDescX() {
            return CreateTimeDescX;
        }

        public void setCreateTimeDescX(String createTimeDesc) {
            CreateTimeDescX = createTimeDesc;
        }

        public int getLikesCount() {
            return LikesCount;
        }

        public void setLikesCount(int likesCount) {
            LikesCount = likesCount;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String objectId) {
            ObjectId = objectId;
        }

        public HitSensitiveWordsBean getHitSensitiveWords() {
            return HitSensitiveWords;
        }

        public void setHitSensitiveWords(HitSensitiveWordsBean hitSensitiveWords) {
            HitSensitiveWords = hitSensitiveWords;
        }

        /**
         * Has no fields, so deserializing into it keeps nothing beyond the fact that a JSON object
         * was present. A non-null value is its only information.
         */
        public static class HitSensitiveWordsBean {
        }
    }
}
