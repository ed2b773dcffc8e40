/*
 * Holds a blog id, a label id and an action code as public int fields; the getters and setters
 * touch those same fields, so writing either way gives the same result.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandTopBlogBody {
    public int BlogId;
    public int LabelId;
    public int Action;

    public int getBlogId() {
        return BlogId;
    }

    public void setBlogId(int BlogId) {
        this.BlogId = BlogId;
    }

    public int getLabelId() {
        return LabelId;
    }

    public void setLabelId(int LabelId) {
        this.LabelId = LabelId;
    }

    public int getAction() {
        return Action;
    }

    public void setAction(int Action) {
        this.Action = Action;
    }
}
