package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A topic attached to a blog.
 */
public class TopicsBean {
    private String Title;

    public String getTitle() {
        return Title;
    }
}
