package com.solvator.basiclib.net.model.newmodel.response;

import java.io.Serializable;

/**
 * A topic attached to a blog.
 */
public class TopicsBean implements Serializable {
    private String Title;

    public String getTitle() {
        return Title;
    }
}
