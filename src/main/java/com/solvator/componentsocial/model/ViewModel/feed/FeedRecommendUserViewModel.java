/*
 * Feed item holding user wrappers in a list that starts empty rather than null, so it can be
 * appended to directly. The constructor sets itemType to 2.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendUserWrapper;

import java.util.ArrayList;
import java.util.List;

public class FeedRecommendUserViewModel extends FeedBurryModel {
    public List<FeedRecommendUserWrapper> userList = new ArrayList<>();

    public FeedRecommendUserViewModel() {
        itemType = 2;
    }
}
