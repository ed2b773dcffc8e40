/*
 * Root of the feed model hierarchy, carrying tracking parameters, an item-type code and the
 * concrete class name.
 */
package com.solvator.componentsocial.model.ViewModel.feed.base;

import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper;

/**
 * description: 用于埋点相关的参数
 */

public class FeedBurryModel {
    //埋点参数
    public FeedBuriedPointWrapper buriedPointWrapper = new FeedBuriedPointWrapper();
    /**
     * Stays 0 until a subclass constructor sets its own code, for example 10000100 in
     * FeedLongBlogNormalViewModel.
     */
    public int itemType = 0;
    /**
     * getClass() runs on the runtime type, so a FeedShortBlogVideoViewModel instance stores that
     * subclass's full name, not FeedBurryModel's.
     */
    public String clazz = getClass().getName();
}
