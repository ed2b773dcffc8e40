/*
 * Holds one record that joins a blog post and a comment, each with the person who wrote it, to the
 * record's own id, feed id, handled flag and timestamps. It is built only from plain mutable beans
 * with no logic. The outer object points to one BlogInfoBean and one CommentInfoBean. The comment
 * can carry its own BlogInfoBean, and both blog and comment hold lists of FilesBean, so the same
 * nested types appear at several depths. Every accessor only reads or writes its field, so calls
 * may come in any order and nothing is checked, copied or derived; unset fields keep Java
 * defaults: null, 0 or false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and each instance is
 * filled afterwards through its setters.
 */
public class ChatHeadAitModel {

    /**
     * BlogInfo and CommentInfo are independent references; either may be null without the other,
     * so readers must null-check each one before walking into it.
     */
    private BlogInfoBean BlogInfo;
    private CommentInfoBean CommentInfo;
    private String FeedId;
    /**
     * Id is a String at this level and in CommentInfoBean but an int in BlogInfoBean, so ids
     * cannot be compared across levels without conversion.
     */
    private String Id;
    /**
     * Stays false until setHandled(true) is called; nothing in this class flips it back or sets it
     * from other fields.
     */
    private boolean Handled;
    /**
     * A long here, while the nested blog and comment beans keep CreateTime as a String, so moving
     * a value between levels needs a conversion; CreateTimeDesc is a separate field and is never
     * computed from this one.
     */
    private long CreateTime;
    private String CreateTimeDesc;

    public BlogInfoBean getBlogInfo() {
        return BlogInfo;
    }

    /**
     * Stores the reference as given, so later changes made to that BlogInfoBean object also show
     * through this model.
     */
    public void setBlogInfo(BlogInfoBean BlogInfo) {
        this.BlogInfo = BlogInfo;
    }

    public CommentInfoBean getCommentInfo() {
        return CommentInfo;
    }

    public void setCommentInfo(CommentInfoBean CommentInfo) {
        this.CommentInfo = CommentInfo;
    }

    public String getFeedId() {
        return FeedId;
    }

    public void setFeedId(String FeedId) {
        this.FeedId = FeedId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public boolean isHandled() {
        return Handled;
    }

    public void setHandled(boolean Handled) {
        this.Handled = Handled;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTimeDesc() {
        return CreateTimeDesc;
    }

    public void setCreateTimeDesc(String CreateTimeDesc) {
        this.CreateTimeDesc = CreateTimeDesc;
    }

    /**
     * Declared static, so it can be created without an outer ChatHeadAitModel instance; the same
     * type is reused for CommentInfoBean.BlogInfo.
     */
    public static class BlogInfoBean {

        private String BlogBody;
        private int BlogType;
        /**
         * Kept beside BlogBody with no code linking the two; setting one leaves the other
         * unchanged, and the same holds for HtmlBody.
         */
        private String BlogBody_BackUp;
        private String Keywords;
        private String PinZhong;
        private String Tags;
        private String BlogTag;
        /**
         * These counters are plain ints stored as given, with no bounds check, so negative or
         * stale values are kept; nothing here updates PraiseCount or FavoritesCount when Praised
         * or Favoritesd change.
         */
        private int CommentCount;
        private int PraiseCount;
        private int ShareCount;
        private int RecommendLocation;
        private int RecommendCount;
        private int ViewCount;
        private boolean IsElite;
        private int FavoritesCount;
        /**
         * A String here, unlike the outer model's long CreateTime; no parsing happens in this
         * class.
         */
        private String CreateTime;
        /**
         * The author of the post; its type differs from the one used for comment authors.
         */
        private UserBaseInfoBean UserBaseInfo;
        private String HtmlBody;
        private String CreateTimeDesc;
        private boolean IsTop;
        private int PostType;
        private boolean Attentioned;
        /**
         * Typed Object, so any value can be stored here; callers must check the runtime type
         * before casting, or they get a ClassCastException.
         */
        private Object LongBlogInfo;
        private boolean Praised;
        private boolean Favoritesd;
        private boolean IsEvent;
        /**
         * An int id, while the outer model and CommentInfoBean use String ids.
         */
        private int Id;
        private List<FilesBean> Files;
        /**
         * Wildcard lists take elements of any type; reading needs instanceof checks or casts, and
         * through a List<?> reference only null can be added.
         */
        private List<?> CommentInfo;
        private List<?> HitSearchKeywords;
        private List<?> Topics;
        private List<?> PraiseInfo;

        public String getBlogBody() {
            return BlogBody;
        }

        public void setBlogBody(String BlogBody) {
            this.BlogBody = BlogBody;
        }

        public int getBlogType() {
            return BlogType;
        }

        public void setBlogType(int BlogType) {
            this.BlogType = BlogType;
        }

        public String getBlogBody_BackUp() {
            return BlogBody_BackUp;
        }

        public void setBlogBody_BackUp(String BlogBody_BackUp) {
            this.BlogBody_BackUp = BlogBody_BackUp;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public String getPinZhong() {
            return PinZhong;
        }

        public void setPinZhong(String PinZhong) {
            this.PinZhong = PinZhong;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public String getBlogTag() {
            return BlogTag;
        }

        public void setBlogTag(String BlogTag) {
            this.BlogTag = BlogTag;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int ShareCount) {
            this.ShareCount = ShareCount;
        }

        public int getRecommendLocation() {
            return RecommendLocation;
        }

        public void setRecommendLocation(int RecommendLocation) {
            this.RecommendLocation = RecommendLocation;
        }

        public int getRecommendCount() {
            return RecommendCount;
        }

        public void setRecommendCount(int RecommendCount) {
            this.RecommendCount = RecommendCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        /**
         * The field's own Is prefix plus the boolean getter prefix gives isIsElite; isIsTop and
         * isIsEvent follow the same pattern.
         */
        public boolean isIsElite() {
            return IsElite;
        }

        public void setIsElite(boolean IsElite) {
            this.IsElite = IsElite;
        }

        public int getFavoritesCount() {
            return FavoritesCount;
        }

        public void setFavoritesCount(int FavoritesCount) {
            this.FavoritesCount = FavoritesCount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public String getHtmlBody() {
            return HtmlBody;
        }

        public void setHtmlBody(String HtmlBody) {
            this.HtmlBody = HtmlBody;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public int getPostType() {
            return PostType;
        }

        public void setPostType(int PostType) {
            this.PostType = PostType;
        }

        public boolean isAttentioned() {
            return Attentioned;
        }

        public void setAttentioned(boolean Attentioned) {
            this.Attentioned = Attentioned;
        }

        public Object getLongBlogInfo() {
            return LongBlogInfo;
        }

        public void setLongBlogInfo(Object LongBlogInfo) {
            this.LongBlogInfo = LongBlogInfo;
        }

        public boolean isPraised() {
            return Praised;
        }

        public void setPraised(boolean Praised) {
            this.Praised = Praised;
        }

        public boolean isFavoritesd() {
            return Favoritesd;
        }

        public void setFavoritesd(boolean Favoritesd) {
            this.Favoritesd = Favoritesd;
        }

        public boolean isIsEvent() {
            return IsEvent;
        }

        public void setIsEvent(boolean IsEvent) {
            this.IsEvent = IsEvent;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean; returns null if setFiles was never called.
         */
        public List<FilesBean> getFiles() {
            return Files;
        }

        /**
         * Keeps the caller's list object rather than a copy, so the caller and this bean share
         * later edits.
         */
        public void setFiles(List<FilesBean> Files) {
            this.Files = Files;
        }

        public List<?> getCommentInfo() {
            return CommentInfo;
        }

        public void setCommentInfo(List<?> CommentInfo) {
            this.CommentInfo = CommentInfo;
        }

        public List<?> getHitSearchKeywords() {
            return HitSearchKeywords;
        }

        public void setHitSearchKeywords(List<?> HitSearchKeywords) {
            this.HitSearchKeywords = HitSearchKeywords;
        }

        public List<?> getTopics() {
            return Topics;
        }

        public void setTopics(List<?> Topics) {
            this.Topics = Topics;
        }

        public List<?> getPraiseInfo() {
            return PraiseInfo;
        }

        public void setPraiseInfo(List<?> PraiseInfo) {
            this.PraiseInfo = PraiseInfo;
        }

        /**
         * UserId is an int here but a String in UserBaseInfoBeanX, so the two author types cannot
         * stand in for each other.
         */
        public static class UserBaseInfoBean {

            private String NickName;
            private String HeadImg;
            private int AccountRole;
            private int UserId;
            private String UserIntro;

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int AccountRole) {
                this.AccountRole = AccountRole;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserIntro() {
                return UserIntro;
            }

            /**
             * The parameter name differs in case from the field, so the assignment reaches the
             * field without needing this.
             */
            public void setUserIntro(String userIntro) {
                UserIntro = userIntro;
            }
        }
    }

    /**
     * Carries its own BlogInfoBean, while BlogInfoBean holds an untyped CommentInfo list, so blog
     * and comment data can nest inside each other in both directions.
     */
    public static class CommentInfoBean {

        private String Id;
        private String Body;
        /**
         * ObjectId is a String here but an int in FilesBean, even though both sit under names for
         * the same concept.
         */
        private String ObjectId;
        private int ObjectType;
        private String CreateTime;
        private int UserId;
        /**
         * Typed as UserBaseInfoBeanX, not the blog author's UserBaseInfoBean, so code that shows
         * both authors needs separate handling for each.
         */
        private UserBaseInfoBeanX UserBaseInfo;
        /**
         * Stored as given; nothing here checks that it names an existing comment or differs from
         * Id.
         */
        private String ParentId;
        private int LikesCount;
        /**
         * Defaults to false, so an unset value reads as not unread.
         */
        private boolean UnRead;
        private String CreateTimeDesc;
        private BlogInfoBean BlogInfo;
        /**
         * Its type is an empty class, so this field records only whether a value is present
         * (non-null) or absent.
         */
        private HitSensitiveWordsBean HitSensitiveWords;
        /**
         * Typed Object like LongBlogInfo; any value may be stored, and readers must check its type
         * first.
         */
        private Object TopicInfo;
        private Object LongBlogInfo;
        private List<FilesBean> Files;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String ObjectId) {
            this.ObjectId = ObjectId;
        }

        public int getObjectType() {
            return ObjectType;
        }

        public void setObjectType(int ObjectType) {
            this.ObjectType = ObjectType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public UserBaseInfoBeanX getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBeanX UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public int getLikesCount() {
            return LikesCount;
        }

        public void setLikesCount(int LikesCount) {
            this.LikesCount = LikesCount;
        }

        public boolean isUnRead() {
            return UnRead;
        }

        public void setUnRead(boolean UnRead) {
            this.UnRead = UnRead;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public BlogInfoBean getBlogInfo() {
            return BlogInfo;
        }

        public void setBlogInfo(BlogInfoBean BlogInfo) {
            this.BlogInfo = BlogInfo;
        }

        public HitSensitiveWordsBean getHitSensitiveWords() {
            return HitSensitiveWords;
        }

        public void setHitSensitiveWords(HitSensitiveWordsBean HitSensitiveWords) {
            this.HitSensitiveWords = HitSensitiveWords;
        }

        public Object getTopicInfo() {
            return TopicInfo;
        }

        public void setTopicInfo(Object TopicInfo) {
            this.TopicInfo = TopicInfo;
        }

        public Object getLongBlogInfo() {
            return LongBlogInfo;
        }

        public void setLongBlogInfo(Object LongBlogInfo) {
            this.LongBlogInfo = LongBlogInfo;
        }

        public List<FilesBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FilesBean> Files) {
            this.Files = Files;
        }

        /**
         * A separate author type from UserBaseInfoBean: it uses AvatarUrl and Intro where that one
         * uses HeadImg and UserIntro, and it adds PersonalTopCount and TagList.
         */
        public static class UserBaseInfoBeanX {

            private String UserId;
            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            /**
             * An untyped list like the others; it is null until setTagList is called.
             */
            private List<?> TagList;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int AccountRole) {
                this.AccountRole = AccountRole;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public String getIntro() {
                return Intro;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getPersonalTopCount() {
                return PersonalTopCount;
            }

            /**
             * Same pattern as setUserIntro: the lower-case parameter lets the field be assigned
             * without this.
             */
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

        /**
         * Declares no fields or methods, so an instance carries no data beyond being present.
         */
        public static class HitSensitiveWordsBean {
        }
    }

    /**
     * Shared by BlogInfoBean and CommentInfoBean as the element type of both Files lists.
     */
    public static class FilesBean {

        private int ObjectId;
        /**
         * Nothing here sorts by Seq; a Files list keeps whatever order it was given, so callers
         * that need Seq order must sort it themselves.
         */
        private int Seq;
        private String ContentType;
        /**
         * ContentType and Url are raw strings with no parsing or validation, and either may be
         * null.
         */
        private String Url;

        public int getObjectId() {
            return ObjectId;
        }

        public void setObjectId(int ObjectId) {
            this.ObjectId = ObjectId;
        }

        public int getSeq() {
            return Seq;
        }

        public void setSeq(int Seq) {
            this.Seq = Seq;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
