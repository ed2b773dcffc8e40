/*
 * Per-item IDs used by requests, detail navigation and tracking. pageType and sourceId also exist
 * in FeedBuriedPointWrapper, and nothing here keeps the two copies in sync.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:各种ID，接口请求需要，跳转详情需要，埋点也需要
 */

public class FeedCommonWrapper {
    public int pageType;
    public int sourceId;
    public int contentType;

    //跳转详情的ID（由于长博客、短博客详情不一样用此区分）
    public boolean isLongBlog;
    public String blogId;
    public String rId;

    //那些资讯跳详情需要界面刷新，那些插屏跳中转
    public int OpenMode;
}
