/*
 * Plain long-blog model with a title and an intro, both empty strings by default. Its constructor
 * sets itemType 10000100, and each long-blog subclass then replaces that value.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel;

public class FeedLongBlogNormalViewModel extends FeedBlogBaseViewModel{

    public String title = "";

    public String intro = "";

    public FeedLongBlogNormalViewModel() {
        itemType = 10000100;
    }
}
