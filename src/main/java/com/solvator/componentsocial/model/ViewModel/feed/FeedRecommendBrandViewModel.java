/*
 * Feed item holding brand wrappers in a list that starts empty rather than null, so it can be
 * appended to directly. The constructor sets itemType to 5.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendBrandWrapper;

import java.util.ArrayList;
import java.util.List;

public class FeedRecommendBrandViewModel extends FeedBurryModel {
    public List<FeedRecommendBrandWrapper> brandList = new ArrayList<>();

    public FeedRecommendBrandViewModel() {
        itemType = 5;
    }
}
