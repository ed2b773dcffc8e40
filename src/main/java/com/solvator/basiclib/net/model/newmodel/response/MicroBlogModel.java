/*
 * Holds one blog entry for display: a nested MicroBlog with the long-blog text, title, image and
 * author fields, plus a report time string, an integer blog type, an image URL list, an image
 * resource string and a name. Both classes implement Serializable, so the model can go through
 * Java serialization, provided the list held in imgUrlList is itself serializable.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing fields
 * can then stop earlier serialized instances from being read back.
 */
public class MicroBlogModel implements Serializable {
    private MicroBlog microBlog;
    private String reportTimeStr;
    private int blogType;
    /**
     * imgUrlList is stored and returned as the same reference, so callers share it with this
     * object. It is null until set.
     */
    private List<String> imgUrlList;
    private String imageRes;
    private String name;

    public MicroBlog getMicroBlog() {
        return microBlog;
    }

    public void setMicroBlog(MicroBlog microBlog) {
        this.microBlog = microBlog;
    }

    public int getBlogType() {
        return blogType;
    }

    public void setBlogType(int blogType) {
        this.blogType = blogType;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReportTimeStr() {
        return reportTimeStr;
    }

    public void setReportTimeStr(String reportTimeStr) {
        this.reportTimeStr = reportTimeStr;
    }

    /**
     * MicroBlog must stay Serializable, because serializing the outer model also writes its
     * microBlog field. A non-serializable value there makes writeObject throw
     * NotSerializableException.
     */
    public static class MicroBlog implements Serializable {
        private int id;
        /**
         * The long-blog fields (body, ID, title, business title, intro and image) are set
         * independently, and nothing here ties longBlogId to id.
         */
        private String longBlogBody;
        private int longBlogId;
        private String userDisplayName;
        /**
         * createDate is a string, so any date parsing happens outside this class.
         */
        private String createDate;
        private int userId;
        private String longBlogTitleBiz;
        private String longBlogIntro;
        private String longBlogImg;
        private String longBlogTitle;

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

        public String getLongBlogTitle() {
            return longBlogTitle;
        }

        public void setLongBlogTitle(String longBlogTitle) {
            this.longBlogTitle = longBlogTitle;
        }
    
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLongBlogBody() {
            return longBlogBody;
        }

        public void setLongBlogBody(String longBlogBody) {
            this.longBlogBody = longBlogBody;
        }

        public int getLongBlogId() {
            return longBlogId;
        }

        public void setLongBlogId(int longBlogId) {
            this.longBlogId = longBlogId;
        }

        public String getUserDisplayName() {
            return userDisplayName;
        }

        public void setUserDisplayName(String userDisplayName) {
            this.userDisplayName = userDisplayName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
