package com.solvator.basiclib.net.model.newmodel.response;

public class MicroBlogModel {
    private MicroBlog microBlog;
    private int blogType;
    private int imgUrlList;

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

    public int getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(int imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public static class MicroBlog {
    }
}
