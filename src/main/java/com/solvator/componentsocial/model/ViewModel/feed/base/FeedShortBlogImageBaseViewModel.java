/*
 * Abstract short-blog model that adds an image list to the text-only short blog; the image and
 * video variants extend it.
 */
package com.solvator.componentsocial.model.ViewModel.feed.base;

import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortBlogNormalViewModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

/**
 * description: 短博客带图片
 */

public abstract class FeedShortBlogImageBaseViewModel extends FeedShortBlogNormalViewModel{
    /**
     * Starts empty; the subclasses differ only in itemType, and this code does not tie the list
     * length to the type.
     */
    public ArrayList<FeedImageWrapper> imageList =new ArrayList<FeedImageWrapper>();
}
