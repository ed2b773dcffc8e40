/*
 * Turns a server comment bean into a parcelable row model whose string fields start as empty
 * strings. The bean constructor copies the comment fields, then the author's fields when the bean
 * has a user, then wraps the attached blog through BlogItemViewModel.of. The Parcel constructor
 * and writeToParcel carry the same ten fields in one fixed order, and CREATOR lets the platform
 * rebuild the object from that order.
 */
package com.solvator.componentsocial.model.ViewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;

/**
 * One comment row: its author, time and body, the reader's praise state and the blog it belongs
 * to, taken from the comment as the server sends it.
 */
public class BlogCommentViewModel implements Parcelable {
    private int id;
    private int userId;
    private String userIcon = "";
    private String userDisplayName = "";
    private int accountRole;
    private String commentTimeStr = "";
    private String commentsBody = "";
    private boolean praise;
    private int praiseCount;
    private BlogItemViewModel blogInfo;

    public BlogCommentViewModel() {
    }

    /**
     * A null time, body or nick name becomes an empty string. The head image is copied as given,
     * so userIcon can be null. With no user, the author fields keep 0 and empty strings; with no
     * blog info, blogInfo stays null.
     */
    public BlogCommentViewModel(MicroBlogModelSocial2.CommentInfoBean bean) {
        id = bean.getId();
        commentTimeStr = bean.getCreateTime() != null ? bean.getCreateTime() : "";
        commentsBody = bean.getBody() != null ? bean.getBody() : "";
        praise = bean.isPraised();
        praiseCount = bean.getPraiseCount();
        MicroBlogModelSocial2.UserBaseInfoBean user = bean.getUserBaseInfo();
        if (user != null) {
            userId = user.getUserId();
            userIcon = user.getHeadImg();
            userDisplayName = user.getNickName() != null ? user.getNickName() : "";
            accountRole = user.getAccountRole();
        }
        if (bean.getBlogInfo() != null) {
            blogInfo = BlogItemViewModel.of(bean.getBlogInfo());
        }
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

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getCommentTimeStr() {
        return commentTimeStr;
    }

    public void setCommentTimeStr(String commentTimeStr) {
        this.commentTimeStr = commentTimeStr;
    }

    public String getCommentsBody() {
        return commentsBody;
    }

    public void setCommentsBody(String commentsBody) {
        this.commentsBody = commentsBody;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public BlogItemViewModel getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(BlogItemViewModel blogInfo) {
        this.blogInfo = blogInfo;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * needs the same change in both methods, or every later field is read from the wrong bytes.
     */
    protected BlogCommentViewModel(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        userIcon = in.readString();
        userDisplayName = in.readString();
        accountRole = in.readInt();
        commentTimeStr = in.readString();
        commentsBody = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, matching the write side.
        praise = in.readByte() != 0;
        praiseCount = in.readInt();
        // Uses BlogItemViewModel's class loader so the nested model can be found, and gives null
        // back when null was written.
        blogInfo = in.readParcelable(BlogItemViewModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(userIcon);
        dest.writeString(userDisplayName);
        dest.writeInt(accountRole);
        dest.writeString(commentTimeStr);
        dest.writeString(commentsBody);
        dest.writeByte((byte) (praise ? 1 : 0));
        dest.writeInt(praiseCount);
        dest.writeParcelable(blogInfo, flags);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * The platform looks this up by name to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<BlogCommentViewModel> CREATOR = new Creator<BlogCommentViewModel>() {
        @Override
        public BlogCommentViewModel createFromParcel(Parcel in) {
            return new BlogCommentViewModel(in);
        }

        @Override
        public BlogCommentViewModel[] newArray(int size) {
            return new BlogCommentViewModel[size];
        }
    };
}
