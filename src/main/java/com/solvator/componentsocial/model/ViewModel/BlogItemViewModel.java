/*
 * Maps a server blog model into a parcelable view model whose string fields start empty and whose
 * two lists start as new empty lists. of() copies the counts and flags and derives two time
 * strings from the raw create time. It then fills the author, long-blog and media parts only when
 * the server sent them. The Parcel constructor and writeToParcel keep one fixed field order that
 * must match entry for entry. MediaInfo parcels itself the same way and is read back through its
 * own CREATOR as a typed list.
 */
package com.solvator.componentsocial.model.ViewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.TopicsBean;
import com.solvator.basiclib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A blog as the detail screens show it: author, body, long-blog parts, media and the reader's
 * praise, attention and favourite state. Parcelable, so it can travel in an intent.
 */
public class BlogItemViewModel implements Parcelable {

    private int id;
    private int userId;
    private String userName = "";
    private String userIcon = "";
    private int accountRole;
    private int blogType;
    private String blogBody = "";
    /**
     * Holds the raw server create time as text, while reportTimeStr holds the same time in the
     * form DateUtils.formatDataMMdd produces.
     */
    private String createTime = "";
    private int praiseCount;
    private boolean praise;
    private int replyCount;
    private boolean attention;
    private boolean favorites;
    private boolean event;
    private int longBlogId;
    private String longBlogTitle = "";
    /**
     * of() does not fill this field; it is set only through its setter and carried through the
     * parcel.
     */
    private String longBlogTitleBiz = "";
    private String longBlogIntro = "";
    private String longBlogImg = "";
    private String longBlogBody = "";
    /**
     * Starts empty and of() appends to it, so a blog without files ends up with an empty list
     * rather than null.
     */
    private ArrayList<MediaInfo> imgUrlList = new ArrayList<>();
    private String reportTimeStr = "";
    /**
     * When the server sent topics, of() replaces this default with whatever list getTopics
     * returned.
     */
    private List<TopicsBean> topics = new ArrayList<>();

    public BlogItemViewModel() {
    }

    /** The post of a comment row or of the detail page, from the server's MicroBlogModelSocial2. */
    public static BlogItemViewModel of(MicroBlogModelSocial2 blog) {
        // The blog itself must not be null. Each nested part (topics, author, long blog, files) is
        // checked and skipped when missing, leaving 0 ids, empty strings and empty lists.
        BlogItemViewModel blogInfo = new BlogItemViewModel();
        blogInfo.setId(blog.getId());
        blogInfo.setBlogType(blog.getBlogType());
        blogInfo.setBlogBody(blog.getBlogBody() != null ? blog.getBlogBody() : "");
        // String.valueOf keeps the raw value as text; the next line stores the formatted form
        // separately.
        blogInfo.setCreateTime(String.valueOf(blog.getCreateTime()));
        blogInfo.setReportTimeStr(DateUtils.formatDataMMdd(blog.getCreateTime()));
        if (blog.getTopics() != null) {
            blogInfo.setTopics(blog.getTopics());
        }
        blogInfo.setPraiseCount(blog.getPraiseCount());
        blogInfo.setPraise(blog.isPraised());
        // The server's comment count is stored as replyCount.
        blogInfo.setReplyCount(blog.getCommentCount());
        blogInfo.setIsAttention(blog.isAttentioned());
        blogInfo.setIsFavorites(blog.isFavoritesd());
        blogInfo.setEvent(blog.isEvent());
        MicroBlogModelSocial2.UserBaseInfoBean author = blog.getUserBaseInfo();
        if (author != null) {
            blogInfo.setUserId(author.getUserId());
            blogInfo.setUserName(author.getNickName() != null ? author.getNickName() : "");
            // Unlike the nick name, the head image gets no empty-string fallback, so userIcon may
            // be null.
            blogInfo.setUserIcon(author.getHeadImg());
            blogInfo.setAccountRole(author.getAccountRole());
        }
        MicroBlogModelSocial2.LongBlogInfoBean longBlog = blog.getLongBlogInfo();
        if (longBlog != null) {
            // The long-blog id comes from getIdX, and every long-blog string falls back to an
            // empty string.
            blogInfo.setLongBlogId(longBlog.getIdX());
            blogInfo.setLongBlogTitle(longBlog.getTitle() != null ? longBlog.getTitle() : "");
            blogInfo.setLongBlogIntro(longBlog.getIntro() != null ? longBlog.getIntro() : "");
            blogInfo.setLongBlogImg(longBlog.getImg() != null ? longBlog.getImg() : "");
            blogInfo.setLongBlogBody(longBlog.getBody() != null ? longBlog.getBody() : "");
        }
        if (blog.getFiles() != null) {
            // Adds one MediaInfo per file, in server order. The urls are copied as given,
            // including nulls.
            for (MicroBlogModelSocial2.FilesBean file : blog.getFiles()) {
                BlogItemViewModel.MediaInfo media = new BlogItemViewModel.MediaInfo();
                media.setUrl(file.getUrl());
                media.setUrlThumbnail(file.getUrlThumbnail());
                media.setVideoUrl(file.getVideoUrl());
                blogInfo.getImgUrlList().add(media);
            }
        }
        return blogInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public int getBlogType() {
        return blogType;
    }

    public void setBlogType(int blogType) {
        this.blogType = blogType;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setIsAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setIsFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public boolean isEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    public int getLongBlogId() {
        return longBlogId;
    }

    public void setLongBlogId(int longBlogId) {
        this.longBlogId = longBlogId;
    }

    public String getLongBlogTitle() {
        return longBlogTitle;
    }

    public void setLongBlogTitle(String longBlogTitle) {
        this.longBlogTitle = longBlogTitle;
    }

    public String getLongBlogTitleBiz() {
        return longBlogTitleBiz;
    }

    public void setLongBlogTitleBiz(String longBlogTitleBiz) {
        this.longBlogTitleBiz = longBlogTitleBiz;
    }

    public String getLongBlogIntro() {
        return longBlogIntro;
    }

    public void setLongBlogIntro(String longBlogIntro) {
        this.longBlogIntro = longBlogIntro;
    }

    public String getLongBlogImg() {
        return longBlogImg;
    }

    public void setLongBlogImg(String longBlogImg) {
        this.longBlogImg = longBlogImg;
    }

    public String getLongBlogBody() {
        return longBlogBody;
    }

    public void setLongBlogBody(String longBlogBody) {
        this.longBlogBody = longBlogBody;
    }

    public ArrayList<MediaInfo> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(ArrayList<MediaInfo> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    /**
     * The badge of accountRole, null when the role has none.
     */
    public Integer getAccountRoleImageRes() {
        // getCertificationIcon returns -1 for a role without a badge. That value is mapped to null
        // so callers can test for absence; any other value is boxed and returned as the drawable
        // id.
        int res = ViewHelperKt.getCertificationIcon(accountRole);
        return res == -1 ? null : res;
    }

    public String getReportTimeStr() {
        return reportTimeStr;
    }

    public void setReportTimeStr(String reportTimeStr) {
        this.reportTimeStr = reportTimeStr;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    /**
     * Must read in the same order writeToParcel writes: four booleans as single bytes, media
     * through MediaInfo.CREATOR, and topics last.
     */
    protected BlogItemViewModel(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        userIcon = in.readString();
        accountRole = in.readInt();
        blogType = in.readInt();
        blogBody = in.readString();
        createTime = in.readString();
        praiseCount = in.readInt();
        praise = in.readByte() != 0;
        replyCount = in.readInt();
        attention = in.readByte() != 0;
        favorites = in.readByte() != 0;
        event = in.readByte() != 0;
        longBlogId = in.readInt();
        longBlogTitle = in.readString();
        longBlogTitleBiz = in.readString();
        longBlogIntro = in.readString();
        longBlogImg = in.readString();
        longBlogBody = in.readString();
        // createTypedArrayList builds a new list through MediaInfo.CREATOR, replacing the empty
        // default.
        imgUrlList = in.createTypedArrayList(MediaInfo.CREATOR);
        reportTimeStr = in.readString();
        // readList appends into the existing topics list. This relies on the field initializer,
        // which runs before this constructor body, having already made that list non-null and
        // empty.
        in.readList(topics, TopicsBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userIcon);
        dest.writeInt(accountRole);
        dest.writeInt(blogType);
        dest.writeString(blogBody);
        dest.writeString(createTime);
        dest.writeInt(praiseCount);
        dest.writeByte((byte) (praise ? 1 : 0));
        dest.writeInt(replyCount);
        dest.writeByte((byte) (attention ? 1 : 0));
        dest.writeByte((byte) (favorites ? 1 : 0));
        dest.writeByte((byte) (event ? 1 : 0));
        dest.writeInt(longBlogId);
        dest.writeString(longBlogTitle);
        dest.writeString(longBlogTitleBiz);
        dest.writeString(longBlogIntro);
        dest.writeString(longBlogImg);
        dest.writeString(longBlogBody);
        // Pairs with createTypedArrayList on the read side; each MediaInfo writes its own three
        // strings.
        dest.writeTypedList(imgUrlList);
        dest.writeString(reportTimeStr);
        // Each topic goes through Parcel.writeValue, so TopicsBean must be a type that writeValue
        // supports, and the reader needs a class loader that can see it.
        dest.writeList(topics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BlogItemViewModel> CREATOR = new Creator<BlogItemViewModel>() {
        @Override
        public BlogItemViewModel createFromParcel(Parcel in) {
            return new BlogItemViewModel(in);
        }

        @Override
        public BlogItemViewModel[] newArray(int size) {
            return new BlogItemViewModel[size];
        }
    };

    /**
     * One picture or video of the blog: a video has a videoUrl, a picture only a url.
     */
    public static class MediaInfo implements Parcelable {
        private String url;
        private String videoUrl;

        public MediaInfo() {
        }

        /**
         * Reads url, videoUrl and urlThumbnail in the order writeToParcel writes them, even though
         * urlThumbnail is declared further down.
         */
        protected MediaInfo(Parcel in) {
            url = in.readString();
            videoUrl = in.readString();
            urlThumbnail = in.readString();
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(videoUrl);
            dest.writeString(urlThumbnail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
            @Override
            public MediaInfo createFromParcel(Parcel in) {
                return new MediaInfo(in);
            }

            @Override
            public MediaInfo[] newArray(int size) {
                return new MediaInfo[size];
            }
        };

        /**
         * Declared after CREATOR, but it is still third in the parcel order of both
         * MediaInfo(Parcel) and writeToParcel.
         */
        private String urlThumbnail;

        public String getUrlThumbnail() {
            return urlThumbnail;
        }

        public void setUrlThumbnail(String urlThumbnail) {
            this.urlThumbnail = urlThumbnail;
        }
    }
}
