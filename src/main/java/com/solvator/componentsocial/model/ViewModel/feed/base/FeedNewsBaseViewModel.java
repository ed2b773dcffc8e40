/*
 * Abstract news model built directly on FeedBaseViewModel, so it has no blog head, bottom or label
 * wrappers. It adds hot comments, a subtitle, an intro and image fields. Unlike the blog models,
 * subTitle, intro and cover start as null.
 */
package com.solvator.componentsocial.model.ViewModel.feed.base;

import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHotCommentWrapper;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper;

public abstract class FeedNewsBaseViewModel extends  FeedBaseViewModel{
    //只包含文字
    public FeedHotCommentWrapper hotCommentWrapper = new FeedHotCommentWrapper();

    //问题回复:标题
    public String subTitle;
    //最新分析
    public String intro;

    //图片
    public String cover;
    public FeedImageWrapper imageWrapper = new FeedImageWrapper();


}
