/*
 * Adds nothing to its news base beyond setting the inherited itemType to 700000 in the
 * constructor.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedNewsBaseViewModel;

public class FeedNewsImageViewModel extends FeedNewsBaseViewModel {
    public FeedNewsImageViewModel() {
        itemType = 700000;
    }
}
