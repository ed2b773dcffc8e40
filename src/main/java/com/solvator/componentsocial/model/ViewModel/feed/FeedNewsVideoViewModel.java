/*
 * Adds nothing to its news base beyond setting the inherited itemType to 700001 in the
 * constructor.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedNewsBaseViewModel;

public class FeedNewsVideoViewModel extends FeedNewsBaseViewModel {
    public FeedNewsVideoViewModel() {
        itemType = 700001;
    }
}
