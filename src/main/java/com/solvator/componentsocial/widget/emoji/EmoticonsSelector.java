/*
 * Hosts one pager page per emoticon category and spreads a single click listener to all of them.
 * onCreateView builds a FragmentEmoticons for each key of the shared emoticon map, in the map's
 * iteration order, and records each key as that page's title. The listener may arrive before or
 * after the views exist. setListenerForFragments stores it and pushes it to any fragments already
 * built, and the pager adapter sets it again whenever it attaches a page.
 */
package com.solvator.componentsocial.widget.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.componentsocial.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EmoticonsSelector extends Fragment{

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private KeyboardControlEditText editText;
    private List<FragmentEmoticons> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Stored so that instantiateItem can hand it to pages attached after setListenerForFragments
     * runs, even when that call came before onCreateView filled the fragments list.
     */
    private EmotionClickListener listener;

    /**
     * Reaches the fragments built in onCreateView; the pager hands the listener to each category
     * it shows (one made again from saved state too), and each category to its pages.
     */
    public void setListenerForFragments(EmotionClickListener listener) {
        this.listener = listener;
        for (FragmentEmoticons fragment : fragments) {
            LogUtils.i(EmoticonsSelector.class.getSimpleName() + " +++++++++ " + listener);
            fragment.setClickListener(listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_emoji, null);
        viewPager = rootView.findViewById(R.id.view_emoji_classify_viewpager);
        // Counted while walking the keys; for example, three keys give three fragments and titles
        // at indexes 0 to 2.
        int classifyCount = 0;
        for (Iterator it = EmoticonsData.getMap().keySet().iterator(); it.hasNext(); ) {
            classifyCount++;
            String classify = (String) it.next();
            FragmentEmoticons fragmentEmoticons = new FragmentEmoticons(classify);
            fragments.add(fragmentEmoticons);
            titles.add(classify);
        }
        // A limit equal to the category count keeps every category page alive once created,
        // instead of destroying it when it is scrolled away.
        viewPager.setOffscreenPageLimit(classifyCount);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass returns the fragment manager's existing fragment for this
                // position when there is one, and that may not be the instance in fragments. The
                // listener is therefore set on whatever it returns.
                FragmentEmoticons fragment = (FragmentEmoticons) super.instantiateItem(container, position);
                fragment.setClickListener(listener);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        return rootView;
    }


}
