/*
 * Recommendation hat data made of an int icon value and its text, both unset by default.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:帽子，推荐图标
 */

public class FeedHatWrapper {
    public int recommendIcon;
    public String recommendInfo;
}
