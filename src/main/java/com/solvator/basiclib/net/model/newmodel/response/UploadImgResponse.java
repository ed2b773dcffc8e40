/*
 * Wraps an upload result whose nested ResultBean holds the address of the stored image.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UploadImgResponse {
    private ResultBean result;

    /**
     * Null until filled, and the outer class has no setter, so check it before reading the URL.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
