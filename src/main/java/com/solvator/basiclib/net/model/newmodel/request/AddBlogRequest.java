package com.solvator.basiclib.net.model.newmodel.request;

public class AddBlogRequest {

    public static class BlogLabels {
    }

    public static class FilesBean {
        private String url;
        private int contentType;
        private boolean selected;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
