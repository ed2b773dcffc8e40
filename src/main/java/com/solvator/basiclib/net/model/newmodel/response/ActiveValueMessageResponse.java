/*
 * Groups several small response shapes: the outer class and its nested CommonDialogBean have the
 * same four fields (file width, file height, file URL and jump URL),
 * FinancialCalendarDataItemByPush pairs an area String with one FinancialCalendarDataModel, and
 * SignalRBodyBean wraps a single int. Every nested class is static, so each can be created and
 * filled without an outer instance.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ActiveValueMessageResponse {
    /**
     * fileWidth and fileHeight start at 0 when never set, so any ratio taken from them needs a
     * zero check first.
     */
    private int fileWidth;
    private int fileHeight;
    private String fileUrl;
    private String jumpUrl;

    public int getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(int fileWidth) {
        this.fileWidth = fileWidth;
    }

    public int getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(int fileHeight) {
        this.fileHeight = fileHeight;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * CommonDialogBean repeats the outer fields but is a separate type, so values must be copied
     * field by field to move between the two.
     */
    public static class CommonDialogBean {
        private int fileWidth;
        private int fileHeight;
        private String fileUrl;
        private String jumpUrl;

        public int getFileWidth() {
            return fileWidth;
        }

        public void setFileWidth(int fileWidth) {
            this.fileWidth = fileWidth;
        }

        public int getFileHeight() {
            return fileHeight;
        }

        public void setFileHeight(int fileHeight) {
            this.fileHeight = fileHeight;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    public static class FinancialCalendarDataItemByPush {
        private String area;
        private FinancialCalendarDataModel items;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public FinancialCalendarDataModel getItems() {
            return items;
        }

        public void setItems(FinancialCalendarDataModel items) {
            this.items = items;
        }
    }

    public static class SignalRBodyBean {
        /**
         * body is an int, so an unset value reads as 0.
         */
        private int body;

        public int getBody() {
            return body;
        }

        public void setBody(int body) {
            this.body = body;
        }
    }
}
