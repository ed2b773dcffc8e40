/*
 * Feed item holding related-theme wrappers in a list that starts empty rather than null, so
 * appending needs no null check. The constructor sets itemType to 6.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRelatedThemeWrapper;

import java.util.ArrayList;
import java.util.List;

public class FeedThemeViewModel extends FeedBurryModel {

    public List<FeedRelatedThemeWrapper> themeList = new ArrayList<>();

    public FeedThemeViewModel() {
        itemType = 6;
    }
}
