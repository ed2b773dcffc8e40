/*
 * Wraps the hot-comment list, which is created empty so blog and news models can hold no comments
 * without a null.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 热门评论(用户名:内容)
 */

public class FeedHotCommentWrapper {
    public List<FeedHotCommentBeanWrapper> hotCommentList = new ArrayList<FeedHotCommentBeanWrapper>();
}
