/*
 * Abstract long-blog model that adds an empty cover string and an empty image list. The long-blog
 * image, video and article variants extend it.
 */
package com.solvator.componentsocial.model.ViewModel.feed.base;

import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogNormalViewModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

public abstract class FeedLongBlogImageBaseViewModel extends FeedLongBlogNormalViewModel {
    public String cover = "";

    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();
}
