/*
 * Holds two public strings, a source URL and a link, with no accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class NoticeBean {
    public String srcUrl;
    public String link;
}
