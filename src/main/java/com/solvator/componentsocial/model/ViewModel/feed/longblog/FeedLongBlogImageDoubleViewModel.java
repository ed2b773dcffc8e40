/*
 * Long-blog double-image model; its constructor overwrites the inherited itemType 10000100 with
 * 10000102 after the superclass constructor runs.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogImageDoubleViewModel extends FeedLongBlogImageBaseViewModel{

    public FeedLongBlogImageDoubleViewModel() {
        itemType = 10000102;
    }
}
