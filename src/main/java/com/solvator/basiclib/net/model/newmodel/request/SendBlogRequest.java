/*
 * Carries a blog post's text, cover, device, type codes, id, rights status, visibility source,
 * labels, brand evaluation and files. It implements Parcelable so it can be written to an Android
 * Parcel and rebuilt from it. writeToParcel and the protected Parcel constructor must keep the
 * same field order. The nested FilesBean and BlogLabels follow the same pattern with their own
 * CREATOR, and the outer class rebuilds its file list through FilesBean.CREATOR. Each type
 * constant is a power of two, so values can be combined with | and tested with &, e.g. 256 | 1024
 * = 1280, though BLOG_COMMON_TYPE and SHORT_TYPE share the value 1.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean;

import java.util.List;

/**
 * Des：发送博客请求体
 */

public class SendBlogRequest implements Parcelable {
    /**
     * 普通博客类型
     */
    public static final int BLOG_COMMON_TYPE = 1;
    //交易笔记类型
    public static final int TRADE_NOTES_TYPE = 1<<8;
    //标签可见类型
    public static final int SHORT_TYPE=1;
    /**
     * 1<<1 is 2, a separate bit from SHORT_TYPE's 1, so 1 | 2 = 3 carries both.
     */
    public static final int LONG_TYPE=1<<1;

    //品牌评论
    public static final int BRAND_COMMENT_TYPE = 1<<10;

    private String Body;
    private String Title;
    private String Cover;
    /**
     * Defaults to "mobile"; a setter value replaces it, and the parcel round trip keeps whatever
     * was set, null included.
     */
    private String PostDevice = "mobile";
    private int ContentType;
    private int Id;
    private int RightsStatus;
    private int saveSource;//可见标签类型
    /**
     * The field shares its name with the nested class: type positions such as List<BlogLabels>
     * name the class, while a bare BlogLabels in an expression names this field.
     */
    private List<BlogLabels> BlogLabels;
    /**
     * Passed to writeSerializable, so EvaluationBrandBean implements Serializable, and it travels
     * by Java serialization rather than as a Parcelable.
     */
    private EvaluationBrandBean EvaluationBrand;//品牌评论数据
    /**
     * Written with writeTypedList and rebuilt through FilesBean.CREATOR; a null list is written as
     * null and read back as null.
     */
    private List<FilesBean> Files;

    /**
     * Public no-argument constructor for building a request through setters; the Parcel
     * constructor is separate and protected.
     */
    public SendBlogRequest() {
    }

    public List<SendBlogRequest.BlogLabels> getBlogLabels() {
        return BlogLabels;
    }

    public String getBody() {
        return Body;
    }

    public int getContentType() {
        return ContentType;
    }

    public String getCover() {
        return Cover;
    }

    public EvaluationBrandBean getEvaluationBrand() {
        return EvaluationBrand;
    }

    public List<FilesBean> getFiles() {
        return Files;
    }

    public int getId() {
        return Id;
    }

    public String getPostDevice() {
        return PostDevice;
    }

    public int getRightsStatus() {
        return RightsStatus;
    }

    public int getSaveSource() {
        return saveSource;
    }

    public String getTitle() {
        return Title;
    }

    public void setBlogLabels(List<BlogLabels> blogLabels) {
        BlogLabels = blogLabels;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public void setEvaluationBrand(EvaluationBrandBean evaluationBrand) {
        EvaluationBrand = evaluationBrand;
    }

    public void setFiles(List<FilesBean> Files) {
        this.Files = Files;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setPostDevice(String PostDevice) {
        this.PostDevice = PostDevice;
    }

    public void setRightsStatus(int RightsStatus) {
        this.RightsStatus = RightsStatus;
    }

    public void setSaveSource(int saveSource) {
        this.saveSource = saveSource;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor: Body, Files, Title,
     * Cover, PostDevice, then ContentType, Id, saveSource, RightsStatus, BlogLabels and
     * EvaluationBrand. Change both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Body);
        dest.writeTypedList(this.Files);
        dest.writeString(this.Title);
        dest.writeString(this.Cover);
        dest.writeString(this.PostDevice);
        dest.writeInt(this.ContentType);
        dest.writeInt(this.Id);
        dest.writeInt(this.saveSource);
        dest.writeInt(this.RightsStatus);
        // writeList records each element's class with its data, so the BlogLabels entries go
        // through their own writeToParcel and need a class loader on read.
        dest.writeList(this.BlogLabels);
        // A null EvaluationBrand is allowed: readSerializable then returns null.
        dest.writeSerializable(this.EvaluationBrand);
    }
    /**
     * Each read takes the next value in the parcel, so a single step out of order shifts and
     * corrupts every field read after it.
     */
    protected SendBlogRequest(Parcel in) {
        this.Body = in.readString();
        // Counterpart of writeTypedList; it returns an ArrayList of FilesBean built by
        // FilesBean.CREATOR.
        this.Files = in.createTypedArrayList(FilesBean.CREATOR);
        this.Title = in.readString();
        this.Cover = in.readString();
        this.PostDevice = in.readString();
        this.ContentType = in.readInt();
        this.Id = in.readInt();
        this.saveSource = in.readInt();
        this.RightsStatus = in.readInt();
        // The field BlogLabels hides the class of that name here, so its class literal is used.
        this.BlogLabels = in.readArrayList(BlogLabels.class.getClassLoader());
        // The cast is only checked at run time; a parcel holding a different Serializable type
        // would throw ClassCastException here.
        this.EvaluationBrand = (EvaluationBrandBean) in.readSerializable();
    }

    /**
     * Android finds this public static field by its name CREATOR to rebuild instances, so its name
     * and modifiers must stay.
     */
    public static final Creator<SendBlogRequest> CREATOR = new Creator<SendBlogRequest>() {
        @Override
        public SendBlogRequest createFromParcel(Parcel source) {
            return new SendBlogRequest(source);
        }

        @Override
        public SendBlogRequest[] newArray(int size) {
            // Supplies arrays for Parcel's array reads; every slot starts null.
            return new SendBlogRequest[size];
        }
    };

    /**
     * Attachment entry parceled in the order Url, ContentType, ExtType, ExtContent, which differs
     * from its field order; its Parcel constructor reads in that same parcel order.
     */
    public static class FilesBean implements Parcelable {
        private String ContentType;
        private String ExtContent;
        private int ExtType;
        private String Url;

        public FilesBean() {
        }

        public String getContentType() {
            return ContentType;
        }

        public String getExtContent() {
            return ExtContent;
        }

        public int getExtType() {
            return ExtType;
        }

        public String getUrl() {
            return Url;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public void setExtContent(String ExtContent) {
            this.ExtContent = ExtContent;
        }

        public void setExtType(int ExtType) {
            this.ExtType = ExtType;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Url goes first on both sides; reordering only one side would swap values between
            // fields.
            dest.writeString(this.Url);
            dest.writeString(this.ContentType);
            dest.writeInt(this.ExtType);
            dest.writeString(this.ExtContent);
        }

        protected FilesBean(Parcel in) {
            this.Url = in.readString();
            this.ContentType = in.readString();
            this.ExtType = in.readInt();
            this.ExtContent = in.readString();
        }

        public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
            @Override
            public FilesBean createFromParcel(Parcel source) {
                return new FilesBean(source);
            }

            @Override
            public FilesBean[] newArray(int size) {
                return new FilesBean[size];
            }
        };
    }

    /**
     * Label entry with a string id, a nullable Boolean selection and an int type, parceled as
     * LabelType, Id, then a single byte for IsSelected.
     */
    public static class BlogLabels implements Parcelable {
        private String Id;
        /**
         * A boxed Boolean, so a label can be unset as well as true or false, and the parcel byte
         * keeps all three states.
         */
        private Boolean IsSelected;
        private int LabelType;

        public BlogLabels() {
        }

        public String getId() {
            return Id;
        }

        public int getLabelType() {
            return LabelType;
        }

        /**
         * The accessors drop the Is prefix: getSelected and setSelected work on IsSelected, and
         * getSelected can return null.
         */
        public Boolean getSelected() {
            return IsSelected;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setLabelType(int labelType) {
            LabelType = labelType;
        }

        public void setSelected(Boolean selected) {
            IsSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.LabelType);
            dest.writeString(this.Id);
            // 0 = null, 1 = true, 2 = false
            dest.writeByte(this.IsSelected == null ? (byte) 0 : this.IsSelected ? (byte) 1 : (byte) 2);
        }
        protected BlogLabels(Parcel in) {
            this.LabelType = in.readInt();
            this.Id = in.readString();
            byte tmpIsSelected = in.readByte();
            // Byte 0 restores null and byte 1 restores true; any other byte, including 2, restores
            // false.
            this.IsSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
        }

        public static final Creator<BlogLabels> CREATOR = new Creator<BlogLabels>() {
            @Override
            public BlogLabels createFromParcel(Parcel source) {
                return new BlogLabels(source);
            }

            @Override
            public BlogLabels[] newArray(int size) {
                return new BlogLabels[size];
            }
        };
    }
}
