/*
 * Holds the decoded reply for one topic looked up by id: a topic record, a blog count kept as text
 * and a flag, with nested records for the topic's owner, its statistics and its open-account
 * buttons. The types hold no logic. Each method reads or writes exactly one field, and the nested
 * static classes are filled in as part of the object that contains them. The Gson annotation
 * import shows the object is filled by Gson, which by default takes each JSON key from the field
 * name, so the capitalised field names are what tie fields to the reply's keys. A key missing from
 * the reply leaves a reference field null and a primitive field at zero or false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.SubBrokersBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply object. Every nested value is reached through Topic, which stays null when the
 * reply carries no Topic key.
 */
public class TopicDataByIdModel {

    private TopicBean Topic;
    /**
     * Kept as a String, unlike the int field of the same name in
     * TopicGatherModel.ResponsePageData, so a caller that needs a number must parse it. Gson
     * accepts either a JSON string or a JSON number for a String field, so both forms of the count
     * decode.
     */
    private String BlogTotalCount;
    /**
     * Decoded from the key HasEliteBlog and exposed through isHasEliteBlog; false when the key is
     * absent.
     */
    private boolean HasEliteBlog;

    public TopicBean getTopic() {
        return Topic;
    }

    public void setTopic(TopicBean Topic) {
        this.Topic = Topic;
    }

    public String getBlogTotalCount() {
        return BlogTotalCount;
    }

    public void setBlogTotalCount(String BlogTotalCount) {
        this.BlogTotalCount = BlogTotalCount;
    }

    public boolean isHasEliteBlog() {
        return HasEliteBlog;
    }

    public void setHasEliteBlog(boolean HasEliteBlog) {
        this.HasEliteBlog = HasEliteBlog;
    }

    /**
     * Topic record. Its Id is a String and its UserId an int, while UserBaseInfoBean.UserId is a
     * String and OpenAccountButtonsBean keeps its id as an int, so comparing ids across these
     * types needs a conversion.
     */
    public static class TopicBean {

        private String Id;
        private int UserId;
        private int BrokerId;
        private String Title;
        private String SubTitle;
        private String Cover;
        private String Icon;
        private String BrokerName;
        private String Intro;
        private String Area;
        private int TopicCommentCount;
        private boolean IsElite;
        private boolean IsOALable;
        private boolean IsRecommend;
        private boolean IsTop;
        private String CreateTime;
        private String CreateTimeDesc;
        private boolean IsFollowed;
        private int NewBlogCount;
        /**
         * UserBaseInfo and StatisticsInfo are nested objects that stay null when their keys are
         * absent, so reading a counter such as getStatisticsInfo().getReadCount() needs a null
         * check first.
         */
        private UserBaseInfoBean UserBaseInfo;
        private StatisticsInfoBean StatisticsInfo;
        /**
         * Declared with a wildcard element type, so Gson has no bean class to build and fills the
         * list with its generic forms: maps for objects, Double for numbers, and strings. Reading
         * an element as a specific class needs a cast or a second conversion.
         */
        private List<?> Files;
        /**
         * This is the only field in TopicBean whose name starts in lower case, so under Gson's
         * default naming its key is "openAccountButtons", while the other keys are capitalised.
         */
        private List<OpenAccountButtonsBean> openAccountButtons;
        /**
         * SubBrokerIds and SubBrokers are decoded from separate keys. Nothing here keeps the id
         * list and the bean list in step or of equal length.
         */
        private List<Integer> SubBrokerIds;
        private List<SubBrokersBean> SubBrokers;
        private String SpecialUrl;
        /**
         * Held as a long, so values above Integer.MAX_VALUE decode without overflow. It defaults
         * to 0 when the key is absent.
         */
        private long SettledPermissions;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int BrokerId) {
            this.BrokerId = BrokerId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getBrokerName() {
            return BrokerName;
        }

        public void setBrokerName(String BrokerName) {
            this.BrokerName = BrokerName;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getTopicCommentCount() {
            return TopicCommentCount;
        }

        public void setTopicCommentCount(int TopicCommentCount) {
            this.TopicCommentCount = TopicCommentCount;
        }

        /**
         * isIsElite/setIsElite and the later isElite/setElite read and write the same IsElite
         * field, so a value set through one pair is seen by the other. IsOALable, IsRecommend,
         * IsTop and IsRed have the same doubled accessors.
         */
        public boolean isIsElite() {
            return IsElite;
        }

        public void setIsElite(boolean IsElite) {
            this.IsElite = IsElite;
        }

        public boolean isIsOALable() {
            return IsOALable;
        }

        public void setIsOALable(boolean IsOALable) {
            this.IsOALable = IsOALable;
        }

        public boolean isIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(boolean IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        /**
         * These accessors drop the Is prefix but still use the IsFollowed field. The JSON key
         * remains "IsFollowed", because Gson goes by the field name and not by the accessor name.
         */
        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setFollowed(boolean IsFollowed) {
            this.IsFollowed = IsFollowed;
        }

        public int getNewBlogCount() {
            return NewBlogCount;
        }

        public void setNewBlogCount(int NewBlogCount) {
            this.NewBlogCount = NewBlogCount;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public List<?> getFiles() {
            return Files;
        }

        public void setFiles(List<?> Files) {
            this.Files = Files;
        }

        public List<OpenAccountButtonsBean> getOpenAccountButtons() {
            return openAccountButtons;
        }

        public void setOpenAccountButtons(List<OpenAccountButtonsBean> openAccountButtons) {
            this.openAccountButtons = openAccountButtons;
        }

        public List<Integer> getSubBrokerIds() {
            return SubBrokerIds;
        }

        public void setSubBrokerIds(List<Integer> SubBrokerIds) {
            this.SubBrokerIds = SubBrokerIds;
        }

        public List<SubBrokersBean> getSubBrokers() {
            return SubBrokers;
        }

        public void setSubBrokers(List<SubBrokersBean> SubBrokers) {
            this.SubBrokers = SubBrokers;
        }

        public String getSpecialUrl() {
            return SpecialUrl;
        }

        public void setSpecialUrl(String SpecialUrl) {
            this.SpecialUrl = SpecialUrl;
        }

        public long getSettledPermissions() {
            return SettledPermissions;
        }

        public void setSettledPermissions(long SettledPermissions) {
            this.SettledPermissions = SettledPermissions;
        }




        /**
         * Second accessor pair over IsElite. Gson sets fields directly rather than calling
         * setters, so neither this pair nor isIsElite/setIsElite takes part in decoding.
         */
        public boolean isElite() {
            return IsElite;
        }

        public void setElite(boolean elite) {
            IsElite = elite;
        }

        /**
         * Second accessor pair over IsOALable, sharing the field with isIsOALable/setIsOALable.
         */
        public boolean isOALable() {
            return IsOALable;
        }

        public void setOALable(boolean OALable) {
            IsOALable = OALable;
        }

        /**
         * Second accessor pair over IsRecommend, sharing the field with
         * isIsRecommend/setIsRecommend.
         */
        public boolean isRecommend() {
            return IsRecommend;
        }

        public void setRecommend(boolean recommend) {
            IsRecommend = recommend;
        }

        /**
         * Second accessor pair over IsTop, sharing the field with isIsTop/setIsTop.
         */
        public boolean isTop() {
            return IsTop;
        }

        public void setTop(boolean top) {
            IsTop = top;
        }
        /**
         * These accessors come before the IsRed field declared below. Java allows class members in
         * any order, so this compiles, and both accessor pairs use that single field.
         */
        public boolean isIsRed() {
            return IsRed;
        }

        public void setIsRed(boolean isRed) {
            IsRed = isRed;
        }
        /**
         * Decoded from the key "IsRed" like the other flags, and false when the key is absent.
         */
        private boolean IsRed;
        public boolean isRed() {
            return IsRed;
        }

        public void setRed(boolean red) {
            IsRed = red;
        }


        /**
         * Owner details for the topic. UserId is a String here, although the enclosing TopicBean
         * holds its own UserId as an int.
         */
        public static class UserBaseInfoBean {

            private String UserId;
            private String NickName;
            private String AvatarUrl;
            private String Intro;
            private int AccountRole;
            /**
             * An int that is 0 when the key is absent, so a missing value cannot be told apart
             * from a real zero.
             */
            private int PersonalTopCount;
            /**
             * Wildcard element type like Files: elements arrive as Gson's generic maps, numbers
             * and strings rather than typed beans.
             */
            private List<?> TagList;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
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

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int AccountRole) {
                this.AccountRole = AccountRole;
            }

            public int getPersonalTopCount() {
                return PersonalTopCount;
            }

            public void setPersonalTopCount(int PersonalTopCount) {
                this.PersonalTopCount = PersonalTopCount;
            }

            public List<?> getTagList() {
                return TagList;
            }

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }
        }

        /**
         * Plain int counters decoded from separate keys. Heat and Hot are independent fields, and
         * nothing here derives one from the other or from the other counts. A missing key gives 0.
         */
        public static class StatisticsInfoBean {

            private int Heat;
            private int ReadCount;
            private int LikeCount;
            private int CommentCount;
            private int ShareCount;
            private int FavoriteCount;
            private int Hot;

            public int getHeat() {
                return Heat;
            }

            public void setHeat(int Heat) {
                this.Heat = Heat;
            }

            public int getReadCount() {
                return ReadCount;
            }

            public void setReadCount(int ReadCount) {
                this.ReadCount = ReadCount;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            public int getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public int getShareCount() {
                return ShareCount;
            }

            public void setShareCount(int ShareCount) {
                this.ShareCount = ShareCount;
            }

            public int getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(int FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public int getHot() {
                return Hot;
            }

            public void setHot(int Hot) {
                this.Hot = Hot;
            }
        }

        /**
         * One open-account button entry. Its id lives in IdX but is read from the reply key "Id",
         * and the name, broker type and two capability flags are decoded alongside it.
         */
        public static class OpenAccountButtonsBean {

            /**
             * SerializedName binds the JSON key "Id" to IdX, so IdX can be renamed safely. Without
             * the annotation Gson would look for a key "IdX" and leave the value at 0.
             */
            @SerializedName("Id")
            private int IdX;
            private String Name;
            private int BrokerType;
            /**
             * OpenAccountAble and BindAccountAble are independent flags. Both can be true or both
             * false at once, and each is false when its key is absent.
             */
            private boolean OpenAccountAble;
            private boolean BindAccountAble;
            /**
             * Lower-case name, so the default key is "isShow". Its accessors are
             * isIsShow/setIsShow, and it is false when the key is absent.
             */
            private boolean isShow;

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean show) {
                isShow = show;
            }

            public int getIdX() {
                return IdX;
            }

            public void setIdX(int Id) {
                this.IdX = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getBrokerType() {
                return BrokerType;
            }

            public void setBrokerType(int BrokerType) {
                this.BrokerType = BrokerType;
            }

            public boolean isOpenAccountAble() {
                return OpenAccountAble;
            }

            public void setOpenAccountAble(boolean OpenAccountAble) {
                this.OpenAccountAble = OpenAccountAble;
            }

            public boolean isBindAccountAble() {
                return BindAccountAble;
            }

            public void setBindAccountAble(boolean BindAccountAble) {
                this.BindAccountAble = BindAccountAble;
            }
        }


    }
}
