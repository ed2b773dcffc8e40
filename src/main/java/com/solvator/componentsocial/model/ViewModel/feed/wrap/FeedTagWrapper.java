/*
 * Tag fields default to null and zero, so an unset picture reads as null and an unset localPicture
 * reads as 0.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:用户标签数据
 * 两种类型，网络图片和native图片，所以两个值，有一个为空
 */

public class FeedTagWrapper {

    public String picture;
    public int localPicture;
    public String englishName;
}
