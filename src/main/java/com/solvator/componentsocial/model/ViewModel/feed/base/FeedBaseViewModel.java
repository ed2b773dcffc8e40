/*
 * Base for the blog and news feed models that adds a per-instance FeedCommonWrapper to the
 * inherited tracking fields and item type.
 */
package com.solvator.componentsocial.model.ViewModel.feed.base;

import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedCommonWrapper;

/**
 * description: 所有FeedViewModel的基类
 */

public class FeedBaseViewModel extends FeedBurryModel {
    public FeedCommonWrapper commonWrapper = new FeedCommonWrapper();
}
