/*
 * Models a topic listing reply. It extends BaseResponse and adds a data payload holding a total
 * blog count, the topic record and a list of MicroBlogModelSocial2 items. The nested TopicBean,
 * UserBaseInfoBean and StatisticsInfoBean are separate types from the like-named ones in
 * TopicDataByIdModel and carry fewer fields, so values move between the two models only by copying
 * field by field. Every method is a plain getter or setter. The field names follow the reply's
 * capitalised keys, so renaming a field changes which key it is filled from when the object is
 * mapped by field name.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

import java.util.List;

/**
 * Adds the data payload to what BaseResponse carries. data stays null until it is set or a data
 * key is decoded.
 */
public class TopicGatherModel extends BaseResponse {
    /**
     * data has the raw type ResponsePageData. Java erases generic member types seen through a raw
     * type, so getData().getItems() returns a raw List whose elements come out as Object, unless
     * it is assigned to a List<MicroBlogModelSocial2> through an unchecked conversion.
     */
    private ResponsePageData data;

    public ResponsePageData getData() {
        return data;
    }

    public void setData(ResponsePageData data) {
        this.data = data;
    }

    /**
     * Page payload. The type parameter T appears in no field or method, so it places no constraint
     * on the contents.
     */
    public static class ResponsePageData<T>{

        /**
         * An int here, unlike the String field of the same name in TopicDataByIdModel. It is 0
         * when the key is absent, so an empty topic and a missing count look the same.
         */
        private int BlogTotalCount;
        /**
         * Null when the reply omits Topic, so getTopic() must be checked before reading its user
         * or statistics.
         */
        private TopicBean Topic;
        /**
         * Stays null when the key is absent, which differs from an empty list. Code that loops
         * over getItems() has to handle both.
         */
        private List<MicroBlogModelSocial2> Items;

        public int getBlogTotalCount() {
            return BlogTotalCount;
        }

        public void setBlogTotalCount(int BlogTotalCount) {
            this.BlogTotalCount = BlogTotalCount;
        }

        public TopicBean getTopic() {
            return Topic;
        }

        public void setTopic(TopicBean Topic) {
            this.Topic = Topic;
        }

        public List<MicroBlogModelSocial2> getItems() {
            return Items;
        }

        public void setItems(List<MicroBlogModelSocial2> Items) {
            this.Items = Items;
        }

        /**
         * A smaller topic record than TopicDataByIdModel.TopicBean. It has no UserId, broker
         * fields, IsFollowed or IsRed, and each flag has a single accessor pair,
         * isIsElite/isIsTop.
         */
        public static class TopicBean {

            private String Id;
            private String Title;
            private String SubTitle;
            private String Cover;
            private String Icon;
            private String Intro;
            private String Area;
            /**
             * TopicCommentCount is 0 when the key is absent, and IsElite and IsTop default to
             * false in the same way.
             */
            private int TopicCommentCount;
            private boolean IsElite;
            private boolean IsTop;
            private String CreateTime;
            private String CreateTimeDesc;
            /**
             * UserBaseInfo and StatisticsInfo are nested objects and are null when their keys are
             * missing.
             */
            private UserBaseInfoBean UserBaseInfo;
            private StatisticsInfoBean StatisticsInfo;
            /**
             * Wildcard element type, so a field-name mapper has no element class to build.
             * Elements arrive untyped and need a cast or conversion before use.
             */
            private List<?> Files;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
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

            public boolean isIsElite() {
                return IsElite;
            }

            public void setIsElite(boolean IsElite) {
                this.IsElite = IsElite;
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

            /**
             * Owner details without the PersonalTopCount field found in the other model's
             * UserBaseInfoBean. UserId is kept as a String.
             */
            public static class UserBaseInfoBean {

                private String UserId;
                private String NickName;
                private String AvatarUrl;
                private String Intro;
                private int AccountRole;
                /**
                 * Wildcard element type like Files, so the tags carry no declared class.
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

                public List<?> getTagList() {
                    return TagList;
                }

                public void setTagList(List<?> TagList) {
                    this.TagList = TagList;
                }
            }

            /**
             * The same seven int counters as TopicDataByIdModel's StatisticsInfoBean, but a
             * distinct class, so an instance of one cannot be assigned to the other. Each counter
             * is 0 when its key is absent.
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
        }
    }
}
