/*
 * One hot comment, stored as a user name and its content text, both null by default.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description: 热门评论(用户名:内容)
 */

public class FeedHotCommentBeanWrapper {
    public String userName;
    public String content;
}
