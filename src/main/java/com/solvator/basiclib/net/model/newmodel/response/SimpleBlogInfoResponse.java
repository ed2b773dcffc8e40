package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Wraps a single MicroBlogModelSocial2 object as BlogInfo, which stays null until set through its
 * setter.
 */
public class SimpleBlogInfoResponse {

    private MicroBlogModelSocial2 BlogInfo;

    public MicroBlogModelSocial2 getBlogInfo() {
        return BlogInfo;
    }

    public void setBlogInfo(MicroBlogModelSocial2 blogInfo) {
        BlogInfo = blogInfo;
    }
}
