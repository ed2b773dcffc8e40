/*
 * Holds one topic record: scalar fields for text, images, flags and counters, plus three nested
 * objects, which are BrandInfoBean from the feed package and the local UserBaseInfoBean and
 * StatisticsInfoBean. Every member is a plain getter or setter over a private field, with no
 * validation or derived values. Two of the three boolean flags have two accessor pairs each, so
 * different method names read and write the same field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

public class BlogTopicsModel {

    private String Area;
    private BrandInfoBean BrandInfo;
    private int Category;
    private String Cover;
    /**
     * CreateTime is a String here, not a number, and CreateTimeDesc is a separate String; neither
     * is parsed, and nothing keeps the two in step.
     */
    private String CreateTime;
    private String CreateTimeDesc;
    private String Icon;
    /**
     * Id is a String while UserId below is an int, and UserBaseInfoBean keeps its own UserId as a
     * String; nothing ties the two user ids together.
     */
    private String Id;
    private String Intro;
    private boolean IsElite;
    private boolean IsRed;
    private boolean IsTop;
    private long NewBlogCount;
    private long SettledPermissions;
    private StatisticsInfoBean StatisticsInfo;
    private String SubTitle;
    private String Title;
    private UserBaseInfoBean UserBaseInfo;
    private int UserId;


    public String getArea() {
        return Area;
    }

    public BrandInfoBean getBrandInfo() {
        return BrandInfo;
    }

    public int getCategory() {
        return Category;
    }

    public String getCover() {
        return Cover;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateTimeDesc() {
        return CreateTimeDesc;
    }

    public String getIcon() {
        return Icon;
    }

    public String getId() {
        return Id;
    }

    public String getIntro() {
        return Intro;
    }

    public long getNewBlogCount() {
        return NewBlogCount;
    }

    public long getSettledPermissions() {
        return SettledPermissions;
    }

    public StatisticsInfoBean getStatisticsInfo() {
        return StatisticsInfo;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getTitle() {
        return Title;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return UserBaseInfo;
    }

    public int getUserId() {
        return UserId;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        BrandInfo = brandInfo;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        CreateTimeDesc = createTimeDesc;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public void setNewBlogCount(long newBlogCount) {
        NewBlogCount = newBlogCount;
    }

    public void setSettledPermissions(long settledPermissions) {
        SettledPermissions = settledPermissions;
    }

    public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
        StatisticsInfo = statisticsInfo;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        UserBaseInfo = userBaseInfo;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * isIsElite and isElite both return IsElite, and setIsElite and setElite both assign it, so a
     * value written through either setter is what both getters return.
     */
    public boolean isIsElite() {
        return IsElite;
    }

    public void setIsElite(boolean isElite) {
        IsElite = isElite;
    }

    /**
     * IsRed has only this one pair, isRed and setRed.
     */
    public boolean isRed() {
        return IsRed;
    }

    public void setRed(boolean red) {
        IsRed = red;
    }

    /**
     * isIsTop/setIsTop and isTop/setTop likewise share the single IsTop field.
     */
    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public boolean isElite() {
        return IsElite;
    }

    public void setElite(boolean elite) {
        IsElite = elite;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }


    /**
     * This bean is null in the outer object until setUserBaseInfo is called, so a call such as
     * getUserBaseInfo().getNickName() needs a null check.
     */
    public static class UserBaseInfoBean {
        private String UserId;
        private String AvatarUrl;
        private String NickName;
        private String Intro;
        /**
         * AccountRole is an int that reads 0 when unset, and this file defines no named values for
         * it.
         */
        private int AccountRole;


        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public int getAccountRole() {
            return AccountRole;
        }

        public String getIntro() {
            return Intro;
        }

        public String getNickName() {
            return NickName;
        }

        public String getUserId() {
            return UserId;
        }

        public void setAccountRole(int accountRole) {
            AccountRole = accountRole;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public void setIntro(String intro) {
            Intro = intro;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }

    /**
     * Seven independent long counters, each zero until set. Heat and Hot are separate fields with
     * separate accessors, not one value under two names.
     */
    public static class StatisticsInfoBean {
        private long CommentCount;
        private long FavoriteCount;
        private long Heat;
        private long Hot;
        private long LikeCount;
        private long ReadCount;
        private long ShareCount;


        public long getCommentCount() {
            return CommentCount;
        }

        public long getFavoriteCount() {
            return FavoriteCount;
        }

        public long getHeat() {
            return Heat;
        }

        public long getHot() {
            return Hot;
        }

        public long getLikeCount() {
            return LikeCount;
        }

        public long getReadCount() {
            return ReadCount;
        }

        public long getShareCount() {
            return ShareCount;
        }

        public void setCommentCount(long commentCount) {
            CommentCount = commentCount;
        }

        public void setFavoriteCount(long favoriteCount) {
            FavoriteCount = favoriteCount;
        }

        public void setHeat(long heat) {
            Heat = heat;
        }

        public void setHot(long hot) {
            Hot = hot;
        }

        public void setLikeCount(long likeCount) {
            LikeCount = likeCount;
        }

        public void setReadCount(long readCount) {
            ReadCount = readCount;
        }

        public void setShareCount(long shareCount) {
            ShareCount = shareCount;
        }
    }
}
