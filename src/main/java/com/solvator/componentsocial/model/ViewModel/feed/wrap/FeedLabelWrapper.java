/*
 * Holds a blog item's label entries in a list that starts empty rather than null.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * description:标签列表
 */

public class FeedLabelWrapper {
    public List<FeedLabelBeanWrapper> labelBeanList = new ArrayList<FeedLabelBeanWrapper>();
}
