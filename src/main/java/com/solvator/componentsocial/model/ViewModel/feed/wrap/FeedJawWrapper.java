package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:颌下的，问题回复（关于这个产品）/提问：这个资产怎么样？
 */

public class FeedJawWrapper {
    //（短博客的）下方分享的类型
    public int jawWrapperType;
    //（短博客的）下方的分享的内容
    public String content;
}
