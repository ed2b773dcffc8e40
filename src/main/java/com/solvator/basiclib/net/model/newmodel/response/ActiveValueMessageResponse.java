package com.solvator.basiclib.net.model.newmodel.response;

public class ActiveValueMessageResponse {
    private String fileWidth;
    private String fileHeight;
    private String fileUrl;
    private String jumpUrl;

    public String getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(String fileWidth) {
        this.fileWidth = fileWidth;
    }

    public String getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(String fileHeight) {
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
        private String fileWidth;
        private String fileHeight;
        private String fileUrl;
        private String jumpUrl;

        public String getFileWidth() {
            return fileWidth;
        }

        public void setFileWidth(String fileWidth) {
            this.fileWidth = fileWidth;
        }

        public String getFileHeight() {
            return fileHeight;
        }

        public void setFileHeight(String fileHeight) {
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
