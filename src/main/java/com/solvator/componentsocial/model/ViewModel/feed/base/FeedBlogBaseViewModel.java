/*
 * Blog feed item model holding one wrapper for each card region: hat, head, bottom, labels, hot
 * comments and jaw. Each wrapper is created with the instance, so a fresh blog model has no null
 * wrapper. The long-blog and short-blog models extend it and set their own itemType.
 */
package com.solvator.componentsocial.model.ViewModel.feed.base;

import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBottomWrapper;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHatWrapper;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHeadWrapper;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHotCommentWrapper;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedJawWrapper;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedLabelWrapper;

public class FeedBlogBaseViewModel extends FeedBaseViewModel{
    public FeedHatWrapper hatWrapper = new FeedHatWrapper();

    public FeedHeadWrapper headWrapper = new FeedHeadWrapper();

    public FeedBottomWrapper bottomWrapper = new FeedBottomWrapper();

    public FeedLabelWrapper labelWrapper = new FeedLabelWrapper();

    /**
     * This field is separate from the field of the same name in FeedNewsBaseViewModel, because the
     * two hierarchies split below FeedBaseViewModel.
     */
    public FeedHotCommentWrapper hotCommentWrapper = new FeedHotCommentWrapper();

    public FeedJawWrapper jawWrapper = new FeedJawWrapper();
}
