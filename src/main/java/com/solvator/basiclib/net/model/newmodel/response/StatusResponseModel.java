/*
 * Wraps a single boolean flag, weibo, read through isWeibo; it stays false until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class StatusResponseModel {
    private boolean weibo;

    public boolean isWeibo() {
        return weibo;
    }

    public void setWeibo(boolean weibo) {
        this.weibo = weibo;
    }
}
