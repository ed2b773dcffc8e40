/*
 * Serves fragments as pager pages with optional titles matched by position; the state of a page is
 * saved and its fragment dropped when it is off screen. resetData swaps both lists and notifies
 * the pager. Because getItemPosition answers POSITION_NONE for every page, that notice makes the
 * pager drop all pages and rebuild them from the new lists.
 */
package com.solvator.basiclib.base.oldBase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments with their titles, whose states are saved when off screen; the pages can be
 * replaced with {@link #resetData}.
 */
public class SimpleFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;
    private List<? extends CharSequence> titles;

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, (List<? extends CharSequence>) null);
    }

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        this(fm, fragments, titles == null ? null : Arrays.asList(titles));
    }

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<? extends CharSequence> titles) {
        // Passing only a manager gives the older visible-hint behavior, the same as passing false
        // for resumeOnlyCurrent.
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /** With resumeOnlyCurrent, only the page on screen is resumed; the others stay started. */
    public SimpleFragmentStatePagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles, boolean resumeOnlyCurrent) {
        super(fm, resumeOnlyCurrent ? BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT : BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = Arrays.asList(fragments);
        this.titles = titles == null ? null : Arrays.asList(titles);
    }

    public void resetData(FragmentManager fm, List<? extends Fragment> fragments, List<? extends CharSequence> titles) {
        this.fragments = fragments;
        this.titles = titles;
        // Without this the pager keeps showing the old fragments, and a count that changed without
        // notice makes the pager throw.
        notifyDataSetChanged();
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
    public int getItemPosition(Object object) {
        // Pages may be replaced, so none keeps its position.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give null here, as in the fixed-page adapter.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
