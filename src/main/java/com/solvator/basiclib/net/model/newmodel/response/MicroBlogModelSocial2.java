/*
 * Holds one post from a JSON response in a form meant for Gson, which fills the fields by
 * reflection and maps nested objects and arrays onto the static nested beans and lists below. A
 * post carries its author as a UserBaseInfoBean, optional long-form content as a LongBlogInfoBean,
 * and lists of topics, comments, praises and files. Each CommentInfoBean can embed a whole
 * MicroBlogModelSocial2 as its BlogInfo, and that post can hold comments of its own, so parsed
 * data can nest to any depth. Every getter and setter in the file only reads or assigns its own
 * field, with no checks or derived values.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Under Gson's default naming each field binds to the JSON key spelled exactly like the field,
 * capital letters included. Renaming a field therefore changes which key it reads, while renaming
 * a getter or setter has no effect on parsing.
 */
public class MicroBlogModelSocial2 {

    /**
     * Text form of the creation time, kept apart from the numeric CreateTime; nothing in this
     * class derives one from the other.
     */
    private String CreateTimeDesc;
    /**
     * Like every int, long and boolean field in this class, Id stays 0 or false when the JSON
     * lacks the key, so a missing value reads the same as a real zero or false.
     */
    private int Id;
    /**
     * Starts with a lower-case letter, unlike its neighbours, so it binds only to a key spelled
     * shareType.
     */
    private int shareType;
    private boolean Attentioned;
    private int PostType;
    private int RecommendLocation;
    /**
     * Object-typed fields such as LongBlogInfo and UserBaseInfo stay null when the key is missing
     * or null, so check them before reading their members.
     */
    private LongBlogInfoBean LongBlogInfo;
    private UserBaseInfoBean UserBaseInfo;
    private String BlogBody;
    /**
     * A long here, while CommentInfoBean and PraiseInfoBean keep CreateTime as a String, so the
     * same key name is typed differently depending on the enclosing object.
     */
    private long CreateTime;
    private int CommentCount;
    private int PraiseCount;
    private String HtmlBody;
    private String PinZhong;
    private int FavoritesCount;
    private int ShareCount;
    private boolean IsElite;
    private boolean IsEvent;
    /**
     * Tags, BlogTag and Keywords are each held as one plain string, and this class does no
     * splitting of them.
     */
    private String Tags;
    private boolean Praised;
    private int RecommendCount;
    private int ViewCount;
    private int BlogType;
    private String Keywords;
    /**
     * The field name decides the key, so the spelling Favoritesd must match the JSON; the
     * accessors isFavoritesd and setFavoritesd only wrap it.
     */
    private boolean Favoritesd;
    private boolean IsTop;

    private String BlogTag;

    /**
     * Each list stays null, not empty, when its key is absent, so test for null before iterating.
     */
    private List<TopicsBean> Topics;
    /**
     * Each comment may embed a full post in BlogInfo, so a deeply nested response becomes a tree
     * of these objects.
     */
    private List<CommentInfoBean> CommentInfo;
    private List<PraiseInfoBean> PraiseInfo;

    /**
     * Elements keep the order of the JSON array; FilesBean carries a Seq value, but nothing here
     * sorts by it.
     */
    private List<FilesBean> Files;

    public String getBlogTag() {
        return BlogTag;
    }

    public void setBlogTag(String blogTag) {
        BlogTag = blogTag;
    }

    public boolean isFavoritesd() {
        return Favoritesd;
    }

    public void setFavoritesd(boolean favoritesd) {
        Favoritesd = favoritesd;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public String getCreateTimeDesc() {
        return CreateTimeDesc;
    }

    public void setCreateTimeDesc(String CreateTimeDesc) {
        this.CreateTimeDesc = CreateTimeDesc;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isAttentioned() {
        return Attentioned;
    }

    public void setAttentioned(boolean Attentioned) {
        this.Attentioned = Attentioned;
    }

    public int getPostType() {
        return PostType;
    }

    public void setPostType(int PostType) {
        this.PostType = PostType;
    }

    public int getRecommendLocation() {
        return RecommendLocation;
    }

    public void setRecommendLocation(int RecommendLocation) {
        this.RecommendLocation = RecommendLocation;
    }

    public LongBlogInfoBean getLongBlogInfo() {
        return LongBlogInfo;
    }

    public void setLongBlogInfo(LongBlogInfoBean LongBlogInfo) {
        this.LongBlogInfo = LongBlogInfo;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return UserBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
        this.UserBaseInfo = UserBaseInfo;
    }

    public String getBlogBody() {
        return BlogBody;
    }

    public void setBlogBody(String BlogBody) {
        this.BlogBody = BlogBody;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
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

    public String getHtmlBody() {
        return HtmlBody;
    }

    public void setHtmlBody(String HtmlBody) {
        this.HtmlBody = HtmlBody;
    }

    public String getPinZhong() {
        return PinZhong;
    }

    public void setPinZhong(String PinZhong) {
        this.PinZhong = PinZhong;
    }

    public int getFavoritesCount() {
        return FavoritesCount;
    }

    public void setFavoritesCount(int FavoritesCount) {
        this.FavoritesCount = FavoritesCount;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int ShareCount) {
        this.ShareCount = ShareCount;
    }

    public boolean isElite() {
        return IsElite;
    }

    public void setElite(boolean IsElite) {
        this.IsElite = IsElite;
    }

    public boolean isEvent() {
        return IsEvent;
    }

    public void setEvent(boolean IsEvent) {
        this.IsEvent = IsEvent;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public boolean isPraised() {
        return Praised;
    }

    public void setPraised(boolean Praised) {
        this.Praised = Praised;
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

    public int getBlogType() {
        return BlogType;
    }

    public void setBlogType(int BlogType) {
        this.BlogType = BlogType;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public List<TopicsBean> getTopics() {
        return Topics;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list are
     * visible through getTopics.
     */
    public void setTopics(List<TopicsBean> Topics) {
        this.Topics = Topics;
    }

    public List<CommentInfoBean> getCommentInfo() {
        return CommentInfo;
    }

    public void setCommentInfo(List<CommentInfoBean> CommentInfo) {
        this.CommentInfo = CommentInfo;
    }

    public List<PraiseInfoBean> getPraiseInfo() {
        return PraiseInfo;
    }

    public void setPraiseInfo(List<PraiseInfoBean> PraiseInfo) {
        this.PraiseInfo = PraiseInfo;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this model.
     */
    public List<FilesBean> getFiles() {
        return Files;
    }

    public void setFiles(List<FilesBean> Files) {
        this.Files = Files;
    }

    /**
     * Long-form part of a post, attached through LongBlogInfo.
     */
    public static class LongBlogInfoBean {

        private String Title;
        /**
         * The field is named IdX, yet it still reads the JSON key Id through this annotation;
         * removing the annotation would make Gson look for a key IdX instead.
         */
        @SerializedName("Id")
        private int IdX;
        private String Intro;
        private String Img;
        private String ImgThumbnail;
        private String Body;
        /**
         * Two accessor pairs, isIsRecommend with setIsRecommend and isRecommend with setRecommend,
         * share this single field, so a write through either setter is seen by both getters.
         */
        private boolean IsRecommend;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIdX() {
            return IdX;
        }

        public void setIdX(int idX) {
            IdX = idX;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getImgThumbnail() {
            return ImgThumbnail;
        }

        public void setImgThumbnail(String ImgThumbnail) {
            this.ImgThumbnail = ImgThumbnail;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public boolean isIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(boolean isRecommend) {
            IsRecommend = isRecommend;
        }

        public boolean isRecommend() {
            return IsRecommend;
        }

        public void setRecommend(boolean recommend) {
            IsRecommend = recommend;
        }
    }

    /**
     * One comment on a post; its BlogInfo is parsed with the full MicroBlogModelSocial2 shape, so
     * it can carry its own comments, praises and files.
     */
    public static class CommentInfoBean {

        private boolean Praised;
        /**
         * getUserBaseInfo and getUserBaseInfoX both read this field, and setUserBaseInfo and
         * setUserBaseInfoX both write it.
         */
        private UserBaseInfoBean UserBaseInfo;
        private String CreateTimeDesc;
        private String Body;
        private int Id;
        private int PraiseCount;
        private int ParentId;
        private MicroBlogModelSocial2 BlogInfo;
        /**
         * A String here, unlike the long CreateTime of the outer post; setCreateTime and
         * setCreateTimeX both assign it.
         */
        private String CreateTime;
        private boolean IsUnRead;
        @Deprecated
        private int CommentObjectId;
        @Deprecated
        private int CommentObjectType;
        /**
         * Read by isSimulateUser and isIsSimulateUser and written by setIsSimulateUser and
         * setSimulateUser; all four share this one field.
         */
        private boolean IsSimulateUser;//是否为机器人评论

        public boolean isPraised() {
            return Praised;
        }

        public void setPraised(boolean Praised) {
            this.Praised = Praised;
        }

        public UserBaseInfoBean getUserBaseInfoX() {
            return UserBaseInfo;
        }

        public void setUserBaseInfoX(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public MicroBlogModelSocial2 getBlogInfo() {
            return BlogInfo;
        }

        public void setBlogInfo(MicroBlogModelSocial2 BlogInfo) {
            this.BlogInfo = BlogInfo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreateTimeX(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isUnRead() {
            return IsUnRead;
        }

        public void setUnRead(boolean IsUnRead) {
            this.IsUnRead = IsUnRead;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
            UserBaseInfo = userBaseInfo;
        }

        public int getCommentObjectId() {
            return CommentObjectId;
        }

        public void setCommentObjectId(int commentObjectId) {
            CommentObjectId = commentObjectId;
        }

        public int getCommentObjectType() {
            return CommentObjectType;
        }

        public void setCommentObjectType(int commentObjectType) {
            CommentObjectType = commentObjectType;
        }

        public boolean isSimulateUser() {
            return IsSimulateUser;
        }

        public boolean isIsSimulateUser() {
            return IsSimulateUser;
        }

        public void setIsSimulateUser(boolean isSimulateUser) {
            IsSimulateUser = isSimulateUser;
        }

        public void setSimulateUser(boolean simulateUser) {
            IsSimulateUser = simulateUser;
        }

        /**
         * Declares no fields or methods, so an instance holds no data.
         */
        public static class HitSensitiveWordsBean {
        }
    }

    /**
     * One praise record; ObjectType is a String while ObjectId is an int, and CreateTime is a
     * String as in CommentInfoBean.
     */
    public static class PraiseInfoBean {

        private String ObjectType;
        private int ObjectId;
        private String CreateTimeDesc;
        private int Id;
        private String CreateTime;
        private UserBaseInfoBean UserBaseInfo;

        public String getObjectType() {
            return ObjectType;
        }

        public void setObjectType(String ObjectType) {
            this.ObjectType = ObjectType;
        }

        public int getObjectId() {
            return ObjectId;
        }

        public void setObjectId(int ObjectId) {
            this.ObjectId = ObjectId;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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
    }

    /**
     * The one user type used by posts, comments and praises alike, so a field added here is filled
     * wherever any of them carries a user block.
     */
    public static class UserBaseInfoBean {

        private String HeadImg;
        private int UserId;
        private String NickName;
        private int AccountRole;
        private String UserIntro;
        private String HeadImgThumbnail;

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getAccountRole() {
            return AccountRole;
        }

        public void setAccountRole(int AccountRole) {
            this.AccountRole = AccountRole;
        }

        public String getUserIntro() {
            return UserIntro;
        }

        public void setUserIntro(String UserIntro) {
            this.UserIntro = UserIntro;
        }

        public String getHeadImgThumbnail() {
            return HeadImgThumbnail;
        }

        public void setHeadImgThumbnail(String HeadImgThumbnail) {
            this.HeadImgThumbnail = HeadImgThumbnail;
        }
    }

    /**
     * One attachment of a post; the Url accessors come before the field declarations, which does
     * not matter because Gson binds by field, not by position.
     */
    public static class FilesBean {
        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        private String Url;
        private int Seq;
        private String UrlThumbnail;
        private String ContentType;
        private int ObjectId;
        /**
         * Lower camel case unlike the other fields here, so it binds only to a key spelled
         * videoUrl.
         */
        private String videoUrl;

        public int getSeq() {
            return Seq;
        }

        public void setSeq(int Seq) {
            this.Seq = Seq;
        }

        public String getUrlThumbnail() {
            return UrlThumbnail;
        }

        public void setUrlThumbnail(String UrlThumbnail) {
            this.UrlThumbnail = UrlThumbnail;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public int getObjectId() {
            return ObjectId;
        }

        public void setObjectId(int ObjectId) {
            this.ObjectId = ObjectId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
