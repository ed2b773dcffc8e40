/*
 * Holds one recommended blog entry (counters, flags, a long-form post and its author) and can turn
 * it into a MicroBlogModel on request. The nested LongBlogInfo and UserBaseInfo carry the post
 * content and the author. getMicroBlogModel reads both, so both must be set before its first call.
 * The converted model is built once and kept in a field, so it reflects the values present at that
 * first call.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.utils.DateUtils;

import java.util.ArrayList;

public class ChoicenessMicroBlogModel {

    /**
     * Fields keep capitalized names while the accessors use conventional ones, so isElite and
     * setElite reach IsElite, and isTop and setTop reach IsTop.
     */
    private int BlogType;
    private int CommentCount;
    private long CreateTime;
    private int FavoritesCount;
    private int Id;
    private boolean IsElite;
    private boolean IsTop;
    private LongBlogInfo LongBlogInfo;
    private int PostType;
    private int PraiseCount;
    private int RecommendLocation;
    private int ShareCount;
    /**
     * Refers to the nested UserBaseInfo class declared at the bottom of this file.
     */
    private com.solvator.basiclib.net.model.newmodel.response.ChoicenessMicroBlogModel.UserBaseInfo UserBaseInfo;
    private int ViewCount;
    /**
     * The only lowercase field; getMicroBlogModel does not read it, so it never reaches the
     * converted model.
     */
    private String choiceness;

    /**
     * Cache for getMicroBlogModel; it is null until the first call, package-private, and no setter
     * here clears or updates it.
     */
    MicroBlogModel microBlogModel;

    public int getBlogType() {
        return BlogType;
    }

    public String getChoiceness() {
        return choiceness;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public int getFavoritesCount() {
        return FavoritesCount;
    }

    public int getId() {
        return Id;
    }

    public LongBlogInfo getLongBlogInfo() {
        return LongBlogInfo;
    }

    /**
     * Builds the model lazily. It copies BlogType, wraps LongBlogInfo.Img in a one-item image
     * list, and fills a MicroBlog from the long post, the author and two DateUtils renderings of
     * CreateTime. If LongBlogInfo or UserBaseInfo is null, the first call throws
     * NullPointerException at the field reads. Later calls return the same instance, even after
     * setters have changed the fields.
     */
    public MicroBlogModel getMicroBlogModel() {
        if(microBlogModel == null){
            microBlogModel = new MicroBlogModel();
            microBlogModel.setBlogType(BlogType);
            // Double-brace initialization creates an anonymous ArrayList subclass that keeps a
            // reference to this object. The list always holds exactly one entry, and that entry is
            // null when Img is null.
            microBlogModel.setImgUrlList(new ArrayList<String>(){
                {
                    add(LongBlogInfo.Img);
                }
            });
            MicroBlogModel.MicroBlog microBlog = new MicroBlogModel.MicroBlog();
            microBlog.setId(Id);
            microBlog.setLongBlogBody(LongBlogInfo.Body);
            microBlog.setLongBlogId(LongBlogInfo.Id);
            microBlog.setLongBlogTitle(LongBlogInfo.Title);
            microBlog.setLongBlogImg(LongBlogInfo.Img);
            microBlog.setLongBlogIntro(LongBlogInfo.Intro);
            microBlog.setUserDisplayName(UserBaseInfo.NickName);
            // The MicroBlog's create date and the model's report time string (set just below) both
            // come from the same CreateTime through two different DateUtils methods; the exact
            // output formats are decided there.
            microBlog.setCreateDate(DateUtils.formatData(CreateTime));
            microBlog.setUserId(UserBaseInfo.UserId);
            microBlogModel.setReportTimeStr(DateUtils.formatDataMMdd(CreateTime));
            microBlogModel.setMicroBlog(microBlog);
        }
        return microBlogModel;
    }

    public int getPostType() {
        return PostType;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public int getRecommendLocation() {
        return RecommendLocation;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public com.solvator.basiclib.net.model.newmodel.response.ChoicenessMicroBlogModel.UserBaseInfo getUserBaseInfo() {
        return UserBaseInfo;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public boolean isElite() {
        return IsElite;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setBlogType(int BlogType) {
        this.BlogType = BlogType;
    }

    public void setChoiceness(String choiceness) {
        this.choiceness = choiceness;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setElite(boolean Elite) {
        IsElite = Elite;
    }

    public void setFavoritesCount(int FavoritesCount) {
        this.FavoritesCount = FavoritesCount;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setLongBlogInfo(LongBlogInfo LongBlogInfo) {
        this.LongBlogInfo = LongBlogInfo;
    }

    public void setPostType(int PostType) {
        this.PostType = PostType;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public void setRecommendLocation(int RecommendLocation) {
        this.RecommendLocation = RecommendLocation;
    }

    public void setShareCount(int ShareCount) {
        this.ShareCount = ShareCount;
    }

    public void setTop(boolean Top) {
        IsTop = Top;
    }

    public void setUserBaseInfo(com.solvator.basiclib.net.model.newmodel.response.ChoicenessMicroBlogModel.UserBaseInfo UserBaseInfo) {
        this.UserBaseInfo = UserBaseInfo;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    /**
     * Long-form post content with public fields, readable directly or through the getters.
     * getMicroBlogModel copies Body, Id, Title, Img and Intro from it, but not IsRecommend.
     */
    public static class LongBlogInfo{

        public String Body;
        public int Id;
        public String Img;
        public String Intro;
        public boolean IsRecommend;
        public String Title;

        public String getBody() {
            return Body;
        }

        public int getId() {
            return Id;
        }

        public String getImg() {
            return Img;
        }

        public String getIntro() {
            return Intro;
        }

        public String getTitle() {
            return Title;
        }

        public boolean isRecommend() {
            return IsRecommend;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public void setRecommend(boolean Recommend) {
            IsRecommend = Recommend;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }

    /**
     * Author of the entry with public fields. getMicroBlogModel uses NickName and UserId but not
     * HeadImg.
     */
    public static class UserBaseInfo{

        public String HeadImg;
        public String NickName;
        public int UserId;

        public String getHeadImg() {
            return HeadImg;
        }

        public String getNickName() {
            return NickName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
