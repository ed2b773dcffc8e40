/*
 * Feed item whose title, source site, intro, time and source URL are plain public strings. Its
 * constructor sets itemType to 800000.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBaseViewModel;

public class FeedOpinionNormalViewModel extends FeedBaseViewModel {

    public String title;
    public String OriginalSite;
    public String intro;
    public String time;
    public String OriginalUrl;
    public FeedOpinionNormalViewModel() {
        itemType = 800000;
    }
}
