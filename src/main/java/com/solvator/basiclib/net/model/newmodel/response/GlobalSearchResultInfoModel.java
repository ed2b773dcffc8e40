/*
 * Holds a global search reply with up to three result groups. Blog results are typed only as
 * Object, topic results are a counted list of ItemsBeanX, and user results are a counted list of
 * ItemsBean plus follower and following lists of Strings. Each topic item nests statistics
 * counters, a brand block and an author block. Each user item nests a base profile block and
 * passes its type through getItemType to a multi-item list adapter, which uses it to choose a row
 * layout. The follower and following getters are the only ones that replace null, returning a
 * fresh empty list; every other getter returns the stored value, null included.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchResultInfoModel {

    /**
     * TYPE_NORMAL and TYPE_SINGLE name the two values for ItemsBean.type. An int field starts at
     * 0, so an item whose type is never set reports TYPE_SINGLE from getItemType.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SINGLE = 0;

    /**
     * BlogInfo is declared Object, so nothing here fixes its shape. Callers must check its runtime
     * type before use and handle null.
     */
    private Object BlogInfo;
    private TopicInfoBean TopicInfo;
    private UserInfoBean UserInfo;

    public Object getBlogInfo() {
        return BlogInfo;
    }

    public TopicInfoBean getTopicInfo() {
        return TopicInfo;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setBlogInfo(Object BlogInfo) {
        this.BlogInfo = BlogInfo;
    }

    public void setTopicInfo(TopicInfoBean TopicInfo) {
        this.TopicInfo = TopicInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public static class TopicInfoBean {

        /**
         * TotalCount is stored independently of Items, and nothing here keeps it equal to
         * Items.size(). Paging or display code should not assume the two match.
         */
        private int TotalCount;
        private List<ItemsBeanX> Items;

        public int getTotalCount() {
            return TotalCount;
        }

        /**
         * Unlike the follower lists in UserInfoBean, getItems returns null when no list was set.
         */
        public List<ItemsBeanX> getItems() {
            return Items;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setItems(List<ItemsBeanX> Items) {
            this.Items = Items;
        }

        /**
         * ItemsBeanX is one topic result. Its boolean flags read false and its int fields read 0
         * when absent, and StatisticsInfo, BrandInfo and UserBaseInfo stay null unless they are
         * supplied.
         */
        public static class ItemsBeanX {

            private String Icon;
            private int Id;
            private int Category;
            private String Title;
            private String SubTitle;
            private String Intro;
            private String Cover;
            private String Area;
            private boolean IsNew;
            private boolean IsTop;
            private boolean IsRecommend;
            private boolean IsElite;
            private boolean IsOALable;
            /**
             * CreateTime and CreateTimeDesc are both kept as Strings. Nothing here parses either
             * one or derives one from the other, so changing one leaves the other as it was.
             */
            private String CreateTime;
            private String CreateTimeDesc;
            private boolean IsRed;
            private boolean IsFollowed;
            /**
             * NewBlogCount is separate from StatisticsInfo.BlogCount. Nothing here links the two,
             * so they can disagree.
             */
            private int NewBlogCount;
            private StatisticsInfoBean StatisticsInfo;
            private BrandInfoBean BrandInfo;
            private UserBaseInfoBean UserBaseInfo;
            /**
             * Files is a wildcard list, so its elements can only be read as Object, and the only
             * value that can be added through this type is null.
             */
            private List<?> Files;
            /**
             * UserId is an int here, while UserBaseInfoBean.UserId is a String. Matching a topic
             * to its author means converting one side, for example comparing
             * String.valueOf(getUserId()) with getUserBaseInfo().getUserId() after checking
             * UserBaseInfo for null.
             */
            private int UserId;

            public String getIcon() {
                return Icon;
            }

            public int getId() {
                return Id;
            }

            public int getCategory() {
                return Category;
            }

            public String getTitle() {
                return Title;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public String getIntro() {
                return Intro;
            }

            public String getCover() {
                return Cover;
            }

            public String getArea() {
                return Area;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public boolean isIsTop() {
                return IsTop;
            }

            public boolean isIsRecommend() {
                return IsRecommend;
            }

            public boolean isIsElite() {
                return IsElite;
            }

            public boolean isIsOALable() {
                return IsOALable;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getCreateTimeDesc() {
                return CreateTimeDesc;
            }

            public boolean isIsRed() {
                return IsRed;
            }

            public boolean isIsFollowed() {
                return IsFollowed;
            }

            public int getNewBlogCount() {
                return NewBlogCount;
            }

            public StatisticsInfoBean getStatisticsInfo() {
                return StatisticsInfo;
            }

            public BrandInfoBean getBrandInfo() {
                return BrandInfo;
            }

            public UserBaseInfoBean getUserBaseInfo() {
                return UserBaseInfo;
            }

            public List<?> getFiles() {
                return Files;
            }

            public int getUserId() {
                return UserId;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public void setCover(String Cover) {
                this.Cover = Cover;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public void setIsNew(boolean IsNew) {
                this.IsNew = IsNew;
            }

            public void setIsTop(boolean IsTop) {
                this.IsTop = IsTop;
            }

            public void setIsRecommend(boolean IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setIsElite(boolean IsElite) {
                this.IsElite = IsElite;
            }

            public void setIsOALable(boolean IsOALable) {
                this.IsOALable = IsOALable;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCreateTimeDesc(String CreateTimeDesc) {
                this.CreateTimeDesc = CreateTimeDesc;
            }

            public void setIsRed(boolean IsRed) {
                this.IsRed = IsRed;
            }

            public void setIsFollowed(boolean IsFollowed) {
                this.IsFollowed = IsFollowed;
            }

            public void setNewBlogCount(int NewBlogCount) {
                this.NewBlogCount = NewBlogCount;
            }

            public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
                this.StatisticsInfo = StatisticsInfo;
            }

            public void setBrandInfo(BrandInfoBean BrandInfo) {
                this.BrandInfo = BrandInfo;
            }

            public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
                this.UserBaseInfo = UserBaseInfo;
            }

            public void setFiles(List<?> Files) {
                this.Files = Files;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            /**
             * StatisticsInfoBean holds eight int counters, each 0 when absent. Hot and Heat are
             * separate fields, and neither is computed from the other counters here.
             */
            public static class StatisticsInfoBean {

                private int ReadCount;
                private int LikeCount;
                private int FavoriteCount;
                private int CommentCount;
                private int ShareCount;
                private int Hot;
                private int Heat;
                private int BlogCount;

                public int getReadCount() {
                    return ReadCount;
                }

                public int getLikeCount() {
                    return LikeCount;
                }

                public int getFavoriteCount() {
                    return FavoriteCount;
                }

                public int getCommentCount() {
                    return CommentCount;
                }

                public int getShareCount() {
                    return ShareCount;
                }

                public int getHot() {
                    return Hot;
                }

                public int getHeat() {
                    return Heat;
                }

                public int getBlogCount() {
                    return BlogCount;
                }

                public void setReadCount(int ReadCount) {
                    this.ReadCount = ReadCount;
                }

                public void setLikeCount(int LikeCount) {
                    this.LikeCount = LikeCount;
                }

                public void setFavoriteCount(int FavoriteCount) {
                    this.FavoriteCount = FavoriteCount;
                }

                public void setCommentCount(int CommentCount) {
                    this.CommentCount = CommentCount;
                }

                public void setShareCount(int ShareCount) {
                    this.ShareCount = ShareCount;
                }

                public void setHot(int Hot) {
                    this.Hot = Hot;
                }

                public void setHeat(int Heat) {
                    this.Heat = Heat;
                }

                public void setBlogCount(int BlogCount) {
                    this.BlogCount = BlogCount;
                }
            }

            /**
             * UserBaseInfoBean has the same ten fields as ItemsBean.BaseInfoBean below, but the
             * two are distinct types, so one cannot be passed where the other is expected.
             */
            public static class UserBaseInfoBean {

                /**
                 * UserId is a String in this bean, unlike ItemsBeanX.UserId, which is an int.
                 */
                private String UserId;
                private String AvatarUrl;
                private String NickName;
                private String Intro;
                private String RegisterTime;
                private int UserType;
                private int PersonalTopCount;
                private int Popularity;
                private int AccountRole;
                /**
                 * TagList is a wildcard list, so its entries are read as Object and their type
                 * must be checked before casting.
                 */
                private List<?> TagList;

                public String getUserId() {
                    return UserId;
                }

                public String getAvatarUrl() {
                    return AvatarUrl;
                }

                public String getNickName() {
                    return NickName;
                }

                public String getIntro() {
                    return Intro;
                }

                public String getRegisterTime() {
                    return RegisterTime;
                }

                public int getUserType() {
                    return UserType;
                }

                public int getPersonalTopCount() {
                    return PersonalTopCount;
                }

                public int getPopularity() {
                    return Popularity;
                }

                public int getAccountRole() {
                    return AccountRole;
                }

                public List<?> getTagList() {
                    return TagList;
                }

                public void setUserId(String UserId) {
                    this.UserId = UserId;
                }

                public void setAvatarUrl(String AvatarUrl) {
                    this.AvatarUrl = AvatarUrl;
                }

                public void setNickName(String NickName) {
                    this.NickName = NickName;
                }

                public void setIntro(String Intro) {
                    this.Intro = Intro;
                }

                public void setRegisterTime(String RegisterTime) {
                    this.RegisterTime = RegisterTime;
                }

                public void setUserType(int UserType) {
                    this.UserType = UserType;
                }

                public void setPersonalTopCount(int PersonalTopCount) {
                    this.PersonalTopCount = PersonalTopCount;
                }

                public void setPopularity(int Popularity) {
                    this.Popularity = Popularity;
                }

                public void setAccountRole(int AccountRole) {
                    this.AccountRole = AccountRole;
                }

                public void setTagList(List<?> TagList) {
                    this.TagList = TagList;
                }
            }
        }
    }

    /**
     * UserInfoBean is the user result group. Items holds the matched user rows, while Followers
     * and Followings hold lists of Strings that the getters below never return as null.
     */
    public static class UserInfoBean {

        private int TotalCount;
        /**
         * Items is returned exactly as stored and may be null, unlike Followers and Followings.
         */
        private List<ItemsBean> Items;
        private List<String> Followers;
        private List<String> Followings;

        /**
         * When Followers is null, each call returns a new empty ArrayList that is not stored back,
         * so adding to that list has no effect on this object. Once setFollowers has given a list,
         * the same list is returned, and edits to it persist.
         */
        public List<String> getFollowers() {
            return Followers == null ? new ArrayList<>() : Followers;
        }

        public List<String> getFollowings() {
            // getFollowings follows the same rule as getFollowers, written as an if: null gives a
            // new, unstored empty list on each call, and otherwise the stored list itself is
            // returned.
            if (Followings == null) {
                return new ArrayList<>();
            }
            return Followings ;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public void setFollowers(List<String> Followers) {
            this.Followers = Followers;
        }

        public void setFollowings(List<String> Followings) {
            this.Followings = Followings;
        }

        /**
         * ItemsBean is one user row for a multi-item list adapter. Besides its counts and profile
         * block, it carries relation and isFollow, which only their setters change here.
         */
        public static class ItemsBean implements MultiItemEntity {

            private int type;
            private BaseInfoBean BaseInfo;
            /**
             * Every count except PopularityCount is a String, so sorting or summing the counts
             * needs parsing and a null check. PopularityCount is an int and defaults to 0.
             */
            private String AttentionCount;
            private String BlogCount;
            private String FansCount;
            private String FavoriteCount;
            private String LikeCount;
            private int PopularityCount;
            private String TopicCount;
            private String VisitCount;
            /**
             * isFollow is a separate boolean from relation, so setting one leaves the other
             * unchanged. The getter is isFollow() and the setter is setFollow(boolean).
             */
            private boolean isFollow;

            public String getAttentionCount() {
                return AttentionCount;
            }

            public void setAttentionCount(String attentionCount) {
                AttentionCount = attentionCount;
            }

            public String getBlogCount() {
                return BlogCount;
            }

            public void setBlogCount(String blogCount) {
                BlogCount = blogCount;
            }

            public String getFansCount() {
                return FansCount;
            }

            public void setFansCount(String fansCount) {
                FansCount = fansCount;
            }

            public String getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(String favoriteCount) {
                FavoriteCount = favoriteCount;
            }

            public String getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(String likeCount) {
                LikeCount = likeCount;
            }

            public int getPopularityCount() {
                return PopularityCount;
            }

            public void setPopularityCount(int popularityCount) {
                PopularityCount = popularityCount;
            }

            public String getTopicCount() {
                return TopicCount;
            }

            public void setTopicCount(String topicCount) {
                TopicCount = topicCount;
            }

            public String getVisitCount() {
                return VisitCount;
            }

            public void setVisitCount(String visitCount) {
                VisitCount = visitCount;
            }

            /**
             * relation is declared here between the methods. It starts null and is changed only
             * through setRelation.
             */
            private AttentionButton.Relation relation;

            public void setRelation(AttentionButton.Relation relation) {
                this.relation = relation;
            }

            public AttentionButton.Relation getRelation() {
                return relation;
            }

            public boolean isFollow() {
                return isFollow;
            }

            public void setFollow(boolean follow) {
                isFollow = follow;
            }

            public int getType() {
                return type;
            }

            public BaseInfoBean getBaseInfo() {
                return BaseInfo;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setBaseInfo(BaseInfoBean BaseInfo) {
                this.BaseInfo = BaseInfo;
            }

            /**
             * getItemType gives the adapter the same value as getType, so setType decides which
             * layout the adapter uses for this row. An unset type gives 0, which equals
             * TYPE_SINGLE.
             */
            @Override
            public int getItemType() {
                return type;
            }

            /**
             * BaseInfoBean mirrors UserBaseInfoBean field for field, with UserId as a String and
             * TagList as a wildcard list, but it is a separate type.
             */
            public static class BaseInfoBean {

                private String UserId;
                private String AvatarUrl;
                private String NickName;
                private String Intro;
                private String RegisterTime;
                /**
                 * UserType, PersonalTopCount, Popularity and AccountRole are ints that read 0 when
                 * absent. Nothing here gives a meaning to particular values.
                 */
                private int UserType;
                private int PersonalTopCount;
                private int Popularity;
                private int AccountRole;
                private List<?> TagList;

                public String getUserId() {
                    return UserId;
                }

                public String getAvatarUrl() {
                    return AvatarUrl;
                }

                public String getNickName() {
                    return NickName;
                }

                public String getIntro() {
                    return Intro;
                }

                public String getRegisterTime() {
                    return RegisterTime;
                }

                public int getUserType() {
                    return UserType;
                }

                public int getPersonalTopCount() {
                    return PersonalTopCount;
                }

                public int getPopularity() {
                    return Popularity;
                }

                public int getAccountRole() {
                    return AccountRole;
                }

                public List<?> getTagList() {
                    return TagList;
                }

                public void setUserId(String UserId) {
                    this.UserId = UserId;
                }

                public void setAvatarUrl(String AvatarUrl) {
                    this.AvatarUrl = AvatarUrl;
                }

                public void setNickName(String NickName) {
                    this.NickName = NickName;
                }

                public void setIntro(String Intro) {
                    this.Intro = Intro;
                }

                public void setRegisterTime(String RegisterTime) {
                    this.RegisterTime = RegisterTime;
                }

                public void setUserType(int UserType) {
                    this.UserType = UserType;
                }

                public void setPersonalTopCount(int PersonalTopCount) {
                    this.PersonalTopCount = PersonalTopCount;
                }

                public void setPopularity(int Popularity) {
                    this.Popularity = Popularity;
                }

                public void setAccountRole(int AccountRole) {
                    this.AccountRole = AccountRole;
                }

                public void setTagList(List<?> TagList) {
                    this.TagList = TagList;
                }
            }
        }
    }

}
