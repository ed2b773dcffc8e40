/*
 * Feed item for an ad with id, image URL, link URL, image size and index. Its constructor sets the
 * inherited itemType to 3, which marks this item kind.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel;

public class FeedAdViewModel extends FeedBurryModel{
    /**
     * 广告ID
     */
    public int id;
    /**
     * 广告位图片地址
     */
    public String imageUrl;
    /**
     * 广告链接
     */
    public String linkUrl;

    public int imageWidth;

    public int imageHeight;

    public int index;

    public FeedAdViewModel() {
        itemType = 3;
    }
}
