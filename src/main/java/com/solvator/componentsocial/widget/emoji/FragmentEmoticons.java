/*
 * Shows one emoticon category as a horizontal pager of grid pages, with a dot indicator. The
 * category key lives in the fragment's arguments. onCreateView looks that key up in the shared
 * emoticon map, cuts the list into chunks of PAGE_SIZE and builds one FragmentEmoticonsItem per
 * chunk. The click listener held here reaches each page twice: when the page is built and again
 * when the pager attaches it. CircleNavigator and ViewPagerHelper keep the dots and the pager in
 * step in both directions.
 */
package com.solvator.componentsocial.widget.emoji;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.componentsocial.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

@SuppressLint("ValidFragment")
public class FragmentEmoticons extends Fragment {

    /**
     * Emoticons per page. With the delete entry each page appends, a full page holds 35 cells,
     * which is exactly five rows of the seven-column grid.
     */
    public static final int PAGE_SIZE = 34;
    private static final String ARG_CLASSIFY = "classify";
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private KeyboardControlEditText editText;
    private List<FragmentEmoticonsItem> pages = new ArrayList<>();
    private List<EmoticonsModel> emoticons;
    private EmotionClickListener clickListener  ;
    private List<String> titles = new ArrayList<>();

    public FragmentEmoticons() {
    }

    /**
     * Keeps the category's key in the arguments, from which the fragment is made again.
     */
    public FragmentEmoticons(String classify) {
        Bundle args = new Bundle();
        args.putString(ARG_CLASSIFY, classify);
        setArguments(args);
    }

    /**
     * Read when onCreateView builds pages and whenever the pager instantiates a page.
     */
    public void setClickListener(EmotionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_emoji_item, null);
        viewPager = rootView.findViewById(R.id.view_emoji_item_viewpager);
        magicIndicator = rootView.findViewById(R.id.view_emoji_item_indicator);
        // Relies on the arguments from the one-argument constructor. The key must exist in the
        // map, or emoticons is null and size() below throws.
        emoticons = EmoticonsData.getMap().get(getArguments().getString(ARG_CLASSIFY));
        // Ceiling division: 70 emoticons give 70 / 34 = 2 full pages plus a remainder of 2, so 3
        // pages.
        int pageCount = emoticons.size() / PAGE_SIZE;
        if (emoticons.size() % PAGE_SIZE != 0) {
            pageCount++;
        }
        for (int i = 0; i < pageCount; i++) {
            int start = i * PAGE_SIZE;
            int end = start + PAGE_SIZE;
            // Clamps the last chunk: for 70 emoticons, page 2 spans 68 to 70 rather than 68 to
            // 102.
            if (end > emoticons.size()) {
                end = emoticons.size();
            }
            // subList is a view over the map's list; the page constructor reads only the names
            // from it.
            List<EmoticonsModel> sublist = emoticons.subList(start, end);
            FragmentEmoticonsItem fragment = new FragmentEmoticonsItem(sublist);
            fragment.setClickListener(clickListener);
            pages.add(fragment);
        }
        // A limit equal to the page count means no page is destroyed when it is swiped away.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page made again from saved state is not among pages: it takes the listener here.
                FragmentEmoticonsItem page = (FragmentEmoticonsItem) super.instantiateItem(container, position);
                page.setClickListener(clickListener);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        // One dot per page, and tapping a dot jumps the pager to that page.
        circleNavigator.setCircleCount(pages.size());
        circleNavigator.setCircleColor(ResUtils.getColor(R.color.orange_main));
        circleNavigator.setCircleClickListener(index -> viewPager.setCurrentItem(index));
        magicIndicator.setNavigator(circleNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the active dot
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        return rootView;
    }

}
