package com.solvator.basiclib.net.model.newmodel.request;

public class AddBlogRequest {

    public static class BlogLabels {
    }

    public static class FilesBean {
    }
}
