package com.solvator.basiclib.animation.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager's plain slide: pages move with the swipe and are left as they are.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
