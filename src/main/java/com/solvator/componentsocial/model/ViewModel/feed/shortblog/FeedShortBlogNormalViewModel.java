/*
 * Text-only short-blog model that adds a broker comment wrapper and an intro that starts empty.
 * Its constructor sets itemType 10000000, which the short-blog image and video subclasses
 * overwrite.
 */
package com.solvator.componentsocial.model.ViewModel.feed.shortblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBrokerCommentWrapper;

/**
 * description: 短博客，纯文字
 */

public class FeedShortBlogNormalViewModel extends FeedBlogBaseViewModel{
    public FeedBrokerCommentWrapper brokerCommentWrapper = new FeedBrokerCommentWrapper();
    /**
     * This intro is separate from the long-blog intro because the two classes extend
     * FeedBlogBaseViewModel independently.
     */
    public String intro = "";

    public FeedShortBlogNormalViewModel() {
        itemType = 10000000;
    }
}
