/*
 * Holds one page of blog posts as plain data. The outer object carries the post list, two paging
 * markers and a total. Each ItemsBean nests records for the author, the viewer's relation to the
 * post, counters, labels, topics and the users who liked it. No member computes or checks
 * anything: each getter returns the stored reference or primitive, and each setter overwrites it.
 * Absent objects and lists stay null, absent numbers read 0 and absent flags read false, so
 * readers must null-check before going into nested beans or iterating lists.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;

import java.util.List;

/**
 * The field names keep their leading capitals. A mapper that binds by field name, as Gson does by
 * default, therefore expects JSON keys spelled exactly Items, LastBlogId, MinBlogId and
 * TotalCount, and renaming a field changes the key it binds to.
 */
public class SocialTopBlogModel {

    /**
     * The posts of this page. It is null until set, and the getter hands back this same list
     * object, so a change made through it is seen by every holder of this model.
     */
    private List<ItemsBean> Items;
    /**
     * LastBlogId and MinBlogId are opaque strings: nothing here parses or compares them, so any
     * ordering between them is left to the caller.
     */
    private String LastBlogId;
    private String MinBlogId;
    /**
     * TotalCount is text, not a number. Callers must parse it, for example Integer.parseInt("25")
     * gives 25, and must handle null or non-numeric text themselves, because parseInt throws
     * NumberFormatException on both.
     */
    private String TotalCount;

    /**
     * Returns the stored list or null. An empty page (an empty list) and a missing list are
     * different cases that callers must handle separately.
     */
    public List<ItemsBean> getItems() {
        return this.Items;
    }

    public String getLastBlogId() {
        return this.LastBlogId;
    }

    public String getMinBlogId() {
        return this.MinBlogId;
    }

    public String getTotalCount() {
        return this.TotalCount;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show through
     * getItems.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public void setLastBlogId(String LastBlogId) {
        this.LastBlogId = LastBlogId;
    }

    public void setMinBlogId(String MinBlogId) {
        this.MinBlogId = MinBlogId;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * One post. It mixes strings, primitive flags and counts, untyped lists and nested bean types.
     * The primitive fields can never be null, so a missing flag reads false and a missing Category
     * reads 0, and neither can be told apart from an explicit false or 0.
     */
    public static class ItemsBean {
        private String Area;
        private String Body;
        private int Category;
        /**
         * CommentInfo, CommentInfoNew and HotCommentInfo are List<?>, so their element type is not
         * fixed. Reading an element yields Object, which code must cast to whatever the
         * deserializer produced. Nothing but null can be added through these references.
         */
        private List<?> CommentInfo;
        private List<?> CommentInfoNew;
        private String Cover;
        /**
         * CreateTime and CreateTimeDesc are independent strings. Nothing here derives the
         * descriptive form from CreateTime, so the two can disagree if they are set separately.
         */
        private String CreateTime;
        private String CreateTimeDesc;
        private String EntityStatus;
        /**
         * Files holds the shared FileBean type from the feed package, not the nested FilesBean
         * declared below, so attachment data for a post lands in FileBean instances.
         */
        private List<FileBean> Files;
        /**
         * GrapBlog, LongBlog and TradeBlog are primitive flags, read through isGrapBlog,
         * isLongBlog and isTradeBlog. Each is false unless set.
         */
        private boolean GrapBlog;
        private List<?> HotCommentInfo;
        private String Id;
        private String Intro;
        /**
         * IsElite, IsPersonalTop and IsTop already begin with Is, so their getters read isIsElite,
         * isIsPersonalTop and isIsTop, and callers must use those doubled names.
         */
        private boolean IsElite;
        private boolean IsPersonalTop;
        private boolean IsTop;
        private String Keyword;
        private List<LabelsBean> Labels;
        /**
         * LikesUserIds and LikesUserInfos are separate lists. Nothing here keeps their lengths or
         * order in step, so index i in one need not describe the same user as index i in the
         * other.
         */
        private List<String> LikesUserIds;
        private List<LikesUserInfosBean> LikesUserInfos;
        private boolean LongBlog;
        private String OperateTime;
        /**
         * StatisticsInfo groups the post's counters. It is null when absent, so reading any count
         * needs a null check on this object first.
         */
        private StatisticsInfoBean StatisticsInfo;
        private String Title;
        private List<TopicsBean> Topics;
        private boolean TradeBlog;
        /**
         * UserBaseInfo and UserMapObjectInfo use the nested beans of this class. These are
         * distinct types from the same-named beans in SubCommentsResponse, so values cannot be
         * passed between the two models without copying field by field.
         */
        private UserBaseInfoBean UserBaseInfo;
        private UserMapObjectInfoBean UserMapObjectInfo;

        public String getArea() {
            return this.Area;
        }

        public String getBody() {
            return this.Body;
        }

        /**
         * Category is a bare int code with no named constants in this class, and 0 is both the
         * default and a possible real value.
         */
        public int getCategory() {
            return this.Category;
        }

        public List<?> getCommentInfo() {
            return this.CommentInfo;
        }

        public List<?> getCommentInfoNew() {
            return this.CommentInfoNew;
        }

        public String getCover() {
            return this.Cover;
        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public String getCreateTimeDesc() {
            return this.CreateTimeDesc;
        }

        public String getEntityStatus() {
            return this.EntityStatus;
        }

        public List<FileBean> getFiles() {
            return this.Files;
        }

        public List<?> getHotCommentInfo() {
            return this.HotCommentInfo;
        }

        public String getId() {
            return this.Id;
        }

        public String getIntro() {
            return this.Intro;
        }

        public String getKeyword() {
            return this.Keyword;
        }

        public List<LabelsBean> getLabels() {
            return this.Labels;
        }

        public List<String> getLikesUserIds() {
            return this.LikesUserIds;
        }

        public List<LikesUserInfosBean> getLikesUserInfos() {
            return this.LikesUserInfos;
        }

        public String getOperateTime() {
            return this.OperateTime;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return this.StatisticsInfo;
        }

        public String getTitle() {
            return this.Title;
        }

        public List<TopicsBean> getTopics() {
            return this.Topics;
        }

        /**
         * Returns null when no author data was set, so a chain such as
         * getUserBaseInfo().getNickName() needs a guard.
         */
        public UserBaseInfoBean getUserBaseInfo() {
            return this.UserBaseInfo;
        }

        public UserMapObjectInfoBean getUserMapObjectInfo() {
            return this.UserMapObjectInfo;
        }

        public boolean isGrapBlog() {
            return this.GrapBlog;
        }

        public boolean isIsElite() {
            return this.IsElite;
        }

        public boolean isIsPersonalTop() {
            return this.IsPersonalTop;
        }

        public boolean isIsTop() {
            return this.IsTop;
        }

        public boolean isLongBlog() {
            return this.LongBlog;
        }

        public boolean isTradeBlog() {
            return this.TradeBlog;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public void setCategory(int Category) {
            this.Category = Category;
        }

        public void setCommentInfo(List<?> CommentInfo) {
            this.CommentInfo = CommentInfo;
        }

        public void setCommentInfoNew(List<?> CommentInfoNew) {
            this.CommentInfoNew = CommentInfoNew;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public void setEntityStatus(String EntityStatus) {
            this.EntityStatus = EntityStatus;
        }

        public void setFiles(List<FileBean> Files) {
            this.Files = Files;
        }

        public void setGrapBlog(boolean GrapBlog) {
            this.GrapBlog = GrapBlog;
        }

        public void setHotCommentInfo(List<?> HotCommentInfo) {
            this.HotCommentInfo = HotCommentInfo;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public void setIsElite(boolean IsElite) {
            this.IsElite = IsElite;
        }

        public void setIsPersonalTop(boolean IsPersonalTop) {
            this.IsPersonalTop = IsPersonalTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public void setLabels(List<LabelsBean> Labels) {
            this.Labels = Labels;
        }

        public void setLikesUserIds(List<String> LikesUserIds) {
            this.LikesUserIds = LikesUserIds;
        }

        public void setLikesUserInfos(List<LikesUserInfosBean> LikesUserInfos) {
            this.LikesUserInfos = LikesUserInfos;
        }

        public void setLongBlog(boolean LongBlog) {
            this.LongBlog = LongBlog;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTopics(List<TopicsBean> Topics) {
            this.Topics = Topics;
        }

        public void setTradeBlog(boolean TradeBlog) {
            this.TradeBlog = TradeBlog;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public void setUserMapObjectInfo(UserMapObjectInfoBean UserMapObjectInfo) {
            this.UserMapObjectInfo = UserMapObjectInfo;
        }

        /**
         * One label on a post. Ordinal is a String rather than an int, so sorting labels by it
         * compares text, where "10" sorts before "9", unless the caller parses it to a number
         * first.
         */
        public static class LabelsBean {
            private boolean Editable;
            private String Id;
            /**
             * IsSelected and Editable are per-label flags that read false when absent. The getter
             * for IsSelected is named isIsSelected.
             */
            private boolean IsSelected;
            /**
             * LabelType is an int code with no constants here, and an absent value reads 0.
             */
            private int LabelType;
            private String Name;
            private String Ordinal;

            public String getId() {
                return this.Id;
            }

            public int getLabelType() {
                return this.LabelType;
            }

            public String getName() {
                return this.Name;
            }

            public String getOrdinal() {
                return this.Ordinal;
            }

            public boolean isEditable() {
                return this.Editable;
            }

            public boolean isIsSelected() {
                return this.IsSelected;
            }

            public void setEditable(boolean Editable) {
                this.Editable = Editable;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }

            public void setLabelType(int LabelType) {
                this.LabelType = LabelType;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOrdinal(String Ordinal) {
                this.Ordinal = Ordinal;
            }
        }

        /**
         * A topic attached to the post. Every field is a String, so every member is null when
         * absent and none has a default value.
         */
        public static class TopicsBean {
            private String Area;
            private String Cover;
            private String CreateTime;
            private String CreateTimeDesc;
            private String Icon;
            private String Id;
            private String Intro;
            private String SubTitle;
            private String Title;

            public String getArea() {
                return this.Area;
            }

            public String getCover() {
                return this.Cover;
            }

            public String getCreateTime() {
                return this.CreateTime;
            }

            public String getCreateTimeDesc() {
                return this.CreateTimeDesc;
            }

            public String getIcon() {
                return this.Icon;
            }

            public String getId() {
                return this.Id;
            }

            public String getIntro() {
                return this.Intro;
            }

            public String getSubTitle() {
                return this.SubTitle;
            }

            public String getTitle() {
                return this.Title;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public void setCover(String Cover) {
                this.Cover = Cover;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCreateTimeDesc(String CreateTimeDesc) {
                this.CreateTimeDesc = CreateTimeDesc;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        /**
         * One user who liked the post. Popularity is an int here but a String in UserBaseInfoBean
         * below, so code that shows both must convert one side: for example, String.valueOf(120)
         * gives "120" to match the text form.
         */
        public static class LikesUserInfosBean {
            /**
             * AccountRole and UserType are plain int codes whose meanings are not defined in this
             * class, and an absent value reads 0.
             */
            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            private int Popularity;
            private String RegisterTime;
            /**
             * TagList is List<?>, so its elements come back as Object and must be cast by the
             * caller.
             */
            private List<?> TagList;
            private String UserId;
            private int UserType;

            public int getAccountRole() {
                return this.AccountRole;
            }

            public String getAvatarUrl() {
                return this.AvatarUrl;
            }

            public String getIntro() {
                return this.Intro;
            }

            public String getNickName() {
                return this.NickName;
            }

            public int getPersonalTopCount() {
                return this.PersonalTopCount;
            }

            public int getPopularity() {
                return this.Popularity;
            }

            public String getRegisterTime() {
                return this.RegisterTime;
            }

            public List<?> getTagList() {
                return this.TagList;
            }

            public String getUserId() {
                return this.UserId;
            }

            public int getUserType() {
                return this.UserType;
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

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }
        }

        /**
         * An attachment record with dimensions, a feed link, type codes and a String Size. Any
         * numeric use of Size needs parsing by the caller.
         */
        public static class FilesBean {
            private int ActType;
            private String ContentType;
            private String CreateTime;
            private String ExtContent;
            private int ExtType;
            private String FeedId;
            private int FeedType;
            /**
             * Width and Height read 0 when absent. Integer division by a Height of 0 throws
             * ArithmeticException, so check Height before computing a ratio from the two.
             */
            private int Height;
            private String Metadata;
            /**
             * Seq is an int position. Nothing here sorts attachments by it, so callers that need
             * them in sequence must sort on it themselves.
             */
            private int Seq;
            private String Size;
            private String Url;
            private int Width;

            public int getActType() {
                return this.ActType;
            }

            public String getContentType() {
                return this.ContentType;
            }

            public String getCreateTime() {
                return this.CreateTime;
            }

            public String getExtContent() {
                return this.ExtContent;
            }

            public int getExtType() {
                return this.ExtType;
            }

            public String getFeedId() {
                return this.FeedId;
            }

            public int getFeedType() {
                return this.FeedType;
            }

            public int getHeight() {
                return this.Height;
            }

            public String getMetadata() {
                return this.Metadata;
            }

            public int getSeq() {
                return this.Seq;
            }

            public String getSize() {
                return this.Size;
            }

            public String getUrl() {
                return this.Url;
            }

            public int getWidth() {
                return this.Width;
            }

            public void setActType(int ActType) {
                this.ActType = ActType;
            }

            public void setContentType(String ContentType) {
                this.ContentType = ContentType;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setExtContent(String ExtContent) {
                this.ExtContent = ExtContent;
            }

            public void setExtType(int ExtType) {
                this.ExtType = ExtType;
            }

            public void setFeedId(String FeedId) {
                this.FeedId = FeedId;
            }

            public void setFeedType(int FeedType) {
                this.FeedType = FeedType;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public void setMetadata(String Metadata) {
                this.Metadata = Metadata;
            }

            public void setSeq(int Seq) {
                this.Seq = Seq;
            }

            public void setSize(String Size) {
                this.Size = Size;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }

        /**
         * Counters for one post. Most are ints that read 0 when absent, while Heat and Hot are
         * strings that must be parsed before any numeric comparison.
         */
        public static class StatisticsInfoBean {
            private int CommentCount;
            private int ExposeCount;
            private int FavoriteCount;
            private String Heat;
            private String Hot;
            /**
             * HotCommentIds holds all its ids in a single String, not a list. Splitting it on
             * whatever separator it contains is left to the caller.
             */
            private String HotCommentIds;
            private int LikeCount;
            private int ParticipantCount;
            private int ReadCount;
            private int ShareCount;
            private int TopicCount;
            /**
             * VaildReadCount is a counter separate from ReadCount, and nothing here relates the
             * two values.
             */
            private int VaildReadCount;

            public int getCommentCount() {
                return this.CommentCount;
            }

            public int getExposeCount() {
                return this.ExposeCount;
            }

            public int getFavoriteCount() {
                return this.FavoriteCount;
            }

            public String getHeat() {
                return this.Heat;
            }

            public String getHot() {
                return this.Hot;
            }

            public String getHotCommentIds() {
                return this.HotCommentIds;
            }

            public int getLikeCount() {
                return this.LikeCount;
            }

            public int getParticipantCount() {
                return this.ParticipantCount;
            }

            public int getReadCount() {
                return this.ReadCount;
            }

            public int getShareCount() {
                return this.ShareCount;
            }

            public int getTopicCount() {
                return this.TopicCount;
            }

            public int getVaildReadCount() {
                return this.VaildReadCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public void setExposeCount(int ExposeCount) {
                this.ExposeCount = ExposeCount;
            }

            public void setFavoriteCount(int FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public void setHeat(String Heat) {
                this.Heat = Heat;
            }

            public void setHot(String Hot) {
                this.Hot = Hot;
            }

            public void setHotCommentIds(String HotCommentIds) {
                this.HotCommentIds = HotCommentIds;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            public void setParticipantCount(int ParticipantCount) {
                this.ParticipantCount = ParticipantCount;
            }

            public void setReadCount(int ReadCount) {
                this.ReadCount = ReadCount;
            }

            public void setShareCount(int ShareCount) {
                this.ShareCount = ShareCount;
            }

            public void setTopicCount(int TopicCount) {
                this.TopicCount = TopicCount;
            }

            public void setVaildReadCount(int VaildReadCount) {
                this.VaildReadCount = VaildReadCount;
            }
        }

        /**
         * The relation between one user and one object: three flags plus the two ids. The flags
         * are primitive, so a missing relation reads false for all three, the same as an explicit
         * no.
         */
        public static class UserMapObjectInfoBean {
            private boolean Attentioned;
            private boolean Favorited;
            private boolean Likesed;
            private String ObjectId;
            private String UserId;

            public String getObjectId() {
                return this.ObjectId;
            }

            public String getUserId() {
                return this.UserId;
            }

            public boolean isAttentioned() {
                return this.Attentioned;
            }

            public boolean isFavorited() {
                return this.Favorited;
            }

            public boolean isLikesed() {
                return this.Likesed;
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

        /**
         * The post's author. It has the same field set as LikesUserInfosBean except Popularity,
         * which is a String here: getPopularity returns text such as "120", which must go through
         * Integer.parseInt before numeric comparison.
         */
        public static class UserBaseInfoBean {
            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            private String Popularity;
            private String RegisterTime;
            private List<?> TagList;
            /**
             * UserId is a plain string. Nothing here ties it to the UserId in
             * UserMapObjectInfoBean of the same post.
             */
            private String UserId;
            private int UserType;

            public int getAccountRole() {
                return this.AccountRole;
            }

            public String getAvatarUrl() {
                return this.AvatarUrl;
            }

            public String getIntro() {
                return this.Intro;
            }

            public String getNickName() {
                return this.NickName;
            }

            public int getPersonalTopCount() {
                return this.PersonalTopCount;
            }

            public String getPopularity() {
                return this.Popularity;
            }

            public String getRegisterTime() {
                return this.RegisterTime;
            }

            public List<?> getTagList() {
                return this.TagList;
            }

            public String getUserId() {
                return this.UserId;
            }

            public int getUserType() {
                return this.UserType;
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

            public void setPopularity(String Popularity) {
                this.Popularity = Popularity;
            }

            public void setRegisterTime(String RegisterTime) {
                this.RegisterTime = RegisterTime;
            }

            /**
             * Stores the list as given. With the wildcard type, any List can be passed, so element
             * types are not checked here.
             */
            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }
        }
    }
}
