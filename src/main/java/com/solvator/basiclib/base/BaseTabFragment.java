/*
 * Shows a row of tab titles above a pager of child fragments, with an optional header view placed
 * in a frame container. onCreateView runs initViews, initNavigator and initAdapter in that order,
 * because the navigator binds to the indicator and pager views that initViews finds. Pages are
 * built by reflection from getFragmentClasses() and getFragmentArgs(), using the same position as
 * getTitles(). Built fragments are cached in a map keyed by title. Subclasses can react to title
 * clicks through onTabSelected.
 */
package com.solvator.basiclib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public abstract class BaseTabFragment<T extends BasePresenter> extends BaseFragment {

    private static final String TAG = "BaseTabFragment";
    protected MagicIndicator magicIndicator;
    protected NoTouchScrollViewpager viewPager;
    protected PagerAdapter adapter;
    protected FrameLayout container;
    protected Context context;
    /**
     * Cache of built pages keyed by title, so two positions with equal titles get the same
     * fragment instance.
     */
    protected Map<String, Fragment> fragments;

    /**
     * Each class is created with newInstance(), so it needs an accessible no-argument constructor
     * and at least as many entries as there are titles.
     */
    protected abstract Class[] getFragmentClasses();

    @NonNull
    protected abstract String[] getTitles();

    /**
     * May be null, or hold null entries; a page with no Bundle gets no arguments.
     */
    protected abstract Bundle[] getFragmentArgs();

    /**
     * Returning null leaves the container empty.
     */
    protected abstract View getHeaderView();

    private void initAdapter() {
        // The adapter and cache are created once per fragment, so a recreated view reattaches the
        // same adapter to its new pager.
        if (adapter == null) {
            fragments = new HashMap<>();
            adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE makes notifyDataSetChanged discard and re-request every page
                    // instead of keeping current ones.
                    return POSITION_NONE;
                }

                @Override
                public Fragment getItem(int position) {
                    // The title at the same index is the cache key; for titles {"A","B"}, position
                    // 1 looks up "B" and builds that class only on a miss.
                    if (fragments.get(getTitles()[position]) == null) {
                        try {
                            Fragment fragment = (Fragment) getFragmentClasses()[position].newInstance();//反射拿到对象
                            if (getFragmentArgs() != null && getFragmentArgs()[position] != null) {
                                fragment.setArguments(getFragmentArgs()[position]);
                            }
                            fragments.put(getTitles()[position], fragment);

                        } catch (java.lang.InstantiationException
                                e) {
                            e.printStackTrace();
                            LogUtils.e(TAG, "Fragment init error");
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            LogUtils.e(TAG, "Fragment init error");
                        }
                    }
                    // If creation threw, nothing was cached and this returns null for that
                    // position.
                    return fragments.get(getTitles()[position]);
                }

                @Override
                public Parcelable saveState() {
                    // Returning null keeps the pager from saving page states, so pages come back
                    // from the cache or by reflection, not from saved state.
                    return null;
                }

                @Override
                public void restoreState(Parcelable state, ClassLoader loader) {
                    super.restoreState(state, loader);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return getTitles()[position];
                }

                @Override
                public int getCount() {
                    // The page count follows the titles, and null titles give zero pages.
                    return getTitles() == null ? 0 : getTitles().length;
                }
            };
        }
        viewPager.setAdapter(adapter);
    }

    private void initViews(View view) {
        magicIndicator = view.findViewById(R.id.common_tabLayout);
        viewPager = view.findViewById(R.id.common_viewpager);
        container = view.findViewById(R.id.other_container);
        View headerView = getHeaderView();
        if (headerView != null) {
            // The header spans the full width and is only as tall as its content.
            container.addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                    .MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept from onAttach(Activity) as the context available to subclasses.
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab_layout, container, false);
        initViews(view);
        initNavigator();
        initAdapter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadData() {

    }

    protected void initNavigator() {
        // With null or empty titles no navigator is built and the indicator is not bound to the
        // pager.
        if (getTitles() != null && getTitles().length != 0) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            // Titles keep their own width rather than being stretched to share the row evenly.
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return getTitles().length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView
                            = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color
                            .color_999999));
                    colorTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color
                            .color_ff6200));
                    // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being
                    // scaled a second time.
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ResUtils.getDimension2(R.dimen.x32));
                    colorTransitionPagerTitleView.setText(getTitles()[index]);
                    colorTransitionPagerTitleView.setOnClickListener(v -> {
                        try {
                            if (viewPager != null) {
                                viewPager.setCurrentItem(index);
                            }
                            // Runs only on a title click, not when the user swipes between pages.
                            onTabSelected(index);
                        } catch (Exception e) {
                            // rebuild tabs and pages if switching failed
                            e.printStackTrace();
                            // Rebuilding reuses the existing adapter, so only the navigator is new
                            // and the adapter is set on the pager again.
                            initNavigator();
                            initAdapter();
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // No indicator is drawn; only the title colour marks the selected tab.
                    return null;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Binding keeps the indicator's scroll and selection in step with the pager's page
            // changes.
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }

    }

    protected void onTabSelected(Integer index) {

    }

    @Override
    public T createPresenter() {
        // The base returns no presenter; subclasses override this to supply a T.
        return null;
    }
}
