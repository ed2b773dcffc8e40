package com.solvator.basiclib.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title whose colour follows the pager's scroll, used by indicators of pages inside a nested
 * scroll container; its callers only use what ColorTransitionPagerTitleView offers.
 */
public class NestedScrollColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public NestedScrollColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
