package com.solvator.basiclib.net.model.newmodel.response;

public class ActiveValueMessageResponse {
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
    }

    public static class SignalRBodyBean {
    }
}
