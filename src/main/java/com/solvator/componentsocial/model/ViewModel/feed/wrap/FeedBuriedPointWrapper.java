/*
 * Tracking-data holder with a scene name plus page, feed, feed-type and source numbers, all zero
 * or null until set.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:埋点数据
 */
public class FeedBuriedPointWrapper {
    public String sceneEnName;

    public int pageType;

    public int feedId;

    public int feedType;

    public int sourceId;
}
