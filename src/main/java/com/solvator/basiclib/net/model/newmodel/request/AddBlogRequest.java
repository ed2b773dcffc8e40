/*
 * Groups two nested bean types with getters and setters and no logic: BlogLabels describes a label
 * by name, id, type and selection, and FilesBean an attached file by URL, content type, extension
 * fields and image id, plus its own label fields. The outer class has no fields of its own, so
 * callers build and use the nested types directly.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class AddBlogRequest {

    public static class BlogLabels {
        private String name;
        /**
         * Held as a String here but as an int in FilesBean, so moving a label id between the two
         * needs parsing or formatting.
         */
        private String labelId;
        private int labelType;
        /**
         * Boxed Boolean, so unset it reads null, not false, and unboxing getSelected() into a
         * boolean would throw NullPointerException.
         */
        private Boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }

    public static class FilesBean {
        private String url;
        private String contentType;
        private int extType;
        private String extContent;
        private String imageId;
        /**
         * setItems stores the given list reference without copying, so later changes to that list
         * show through getItems.
         */
        private List<String> items;
        private String name;
        private int labelId;
        private int labelType;
        /**
         * Held as a String here, unlike the Boolean in BlogLabels, so the two selection fields
         * don't convert by assignment.
         */
        private String selected;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getExtType() {
            return extType;
        }

        public void setExtType(int extType) {
            this.extType = extType;
        }

        public String getExtContent() {
            return extContent;
        }

        public void setExtContent(String extContent) {
            this.extContent = extContent;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }
    }
}
