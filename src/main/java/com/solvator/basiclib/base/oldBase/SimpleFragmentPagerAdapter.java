/*
 * Serves a fixed list of fragments as pager pages, with an optional list of titles matched by
 * position. Every constructor leads into the one taking a list of titles, turning arrays into
 * lists first.
 */
package com.solvator.basiclib.base.oldBase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fixed fragments with their titles.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<? extends CharSequence> titles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // The cast picks the list overload; a bare null would match both the String[] and the list
        // constructor.
        this(fm, fragments, (List<? extends CharSequence>) null);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        this(fm, fragments, titles == null ? null : Arrays.asList(titles));
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<? extends CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the pages, or no list at all, gives a null title past its end:
        // three pages with two titles leave page 2 untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        this(fm, Arrays.asList(fragments), titles);
    }
}
