package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModel {
    private MicroBlog microBlog;
    private int blogType;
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

    public static class MicroBlog {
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
    }
}
