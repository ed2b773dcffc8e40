/*
 * Hosts search results for one keyword in three pages under a tab indicator. The keyword goes in
 * through newInstance as an argument and is read back in onCreate. onCreateView then builds each
 * child page from it, so all three pages search the same keyword. Tabs and pager are kept in step
 * both ways, and the soft keyboard is hidden whenever the page changes.
 */
package com.solvator.componentsocial.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentsocial.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * @desc 搜索结果页（综合,用户，主题）
 */
public class SearchResultFragment extends BaseFragment {

    /**************************  界面控件  ************************/

    MagicIndicator magicIndicator;
    NoTouchScrollViewpager viewPager;

    /**
     * Null when the fragment was created without arguments, and then passed as null to each child
     * page.
     */
    private String keyword;

    public static SearchResultFragment newInstance(String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle so the keyword survives the system recreating the fragment.
        bundle.putString("CONTENT_PARAMETER", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("CONTENT_PARAMETER");
        }
    }

    @Override
    protected void loadData() {

    }



    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_tablayout_with_viewpager, container, false);

        // The three titles line up by index with the three child pages built below.
        final String[] titleArray = new String[]{getString(R.string.zonghe), getString(R.string.find_people), ResUtils.getString2(R.string.social_indicator_theme)
        };

        magicIndicator = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);

        // Children use the child fragment manager so they belong to this fragment rather than to
        // the activity.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(),
                Arrays.asList(
                        AllSearchFragment.newInstance(keyword),
                        CommonUserListFragment.Companion.newSearchInstance(keyword),
                        CommonThemeListFragment.Companion.newInstanceForKeyword(keyword)
                ),
                titleArray));

        // The limit equals the page count of 3, so every page stays alive once built instead of
        // being destroyed off screen.
        viewPager.setOffscreenPageLimit(titleArray.length);

        List<String> titleList = Arrays.asList(titleArray);
        // A tab tap moves the pager to that index; the lambda returns null because the helper
        // expects a Kotlin function returning Unit.
        IndicatorHelperKt.setupPlainTabIndicator(activity, magicIndicator, titleList, ResUtils.getDimension2(R.dimen.x32), true, index -> {
            viewPager.setCurrentItem(index);
            return null;
        });
        // Binding makes the indicator follow pager swipes, the other direction from the tab-tap
        // callback above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Runs on every page change, whether from a swipe or a tab tap.
            @Override
            public void onPageSelected(int position) {
                //滑动隐藏键盘
                InputMethodUtil.hiddenInputMethod(activity);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });

        return view;
    }


}
