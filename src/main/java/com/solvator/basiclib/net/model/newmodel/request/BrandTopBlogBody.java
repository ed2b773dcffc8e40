package com.solvator.basiclib.net.model.newmodel.request;

public class BrandTopBlogBody {
    public int BlogId;
    public int LabelId;
    public String Action;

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

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }
}
