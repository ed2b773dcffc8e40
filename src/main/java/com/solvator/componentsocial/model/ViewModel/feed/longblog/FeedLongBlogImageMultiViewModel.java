/*
 * Long-blog multi-image model; its constructor overwrites the inherited itemType 10000100 with
 * 10000104 after the superclass constructor runs.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogImageMultiViewModel extends FeedLongBlogImageBaseViewModel{

    public FeedLongBlogImageMultiViewModel() {
        itemType = 10000104;
    }
}
