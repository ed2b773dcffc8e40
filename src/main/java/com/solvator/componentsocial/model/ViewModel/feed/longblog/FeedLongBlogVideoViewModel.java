/*
 * Long-blog video model; its constructor overwrites the inherited itemType 10000100 with 10000105
 * after the superclass constructor runs.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogVideoViewModel extends FeedLongBlogImageBaseViewModel{

    public FeedLongBlogVideoViewModel() {
        itemType = 10000105;
    }
}
