/*
 * Hosts six SetFollowTimeFragment tabs, one per weekday, for editing follow times. newInstance2
 * stores the saved list under "stoptime". onCreate builds one argument bundle per tab carrying its
 * weekday and that list, and the base tab class reads classes, arguments and titles through the
 * three getters, whose arrays line up by index. Selecting a tab posts its title as an
 * OpenAccountTitleChange event. onViewCreated sets the indicator's side margins and the pager's
 * size and turns its scrolling off.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.base.BaseTabFragment;
import com.solvator.basiclib.event.OpenAccountTitleChange;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentfollowtraders.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置跟单时间
 */
public class SetFollowTimeTabFragment extends BaseTabFragment {

    private String[] tabNames;

    /**
     * One bundle per tab, filled in onCreate, so getFragmentArgs returns null if called before
     * onCreate.
     */
    private Bundle[] tabArguments;

    private ArrayList<SetFollowTimeModel> stopTimes;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stopTimes = (ArrayList<SetFollowTimeModel>) getArguments().getSerializable("stoptime");

        tabNames = getResources().getStringArray(R.array.week_tab_names);

        tabArguments = new Bundle[6];

        // Tab i gets weekday i + 1, so tab 0 edits day 1 and tab 5 edits day 6; each bundle is
        // given the same stopTimes list.
        for (int i = 0; i < 6; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",i+1);

            bundle.putSerializable("stoptime",stopTimes);

            tabArguments[i] = bundle;
        }
    }

    public static SetFollowTimeTabFragment newInstance2(ArrayList<SetFollowTimeModel> stopTimes) {
        SetFollowTimeTabFragment fragment = new SetFollowTimeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stoptime",stopTimes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Bundle[] getFragmentArgs() {
        return tabArguments;
    }

    @Override
    protected Class[] getFragmentClasses() {
        // Six entries to match the six bundles in tabArguments; week_tab_names supplies the titles
        // at the same indices.
        return new Class[]{SetFollowTimeFragment.class,
                SetFollowTimeFragment.class,
                SetFollowTimeFragment.class,
                SetFollowTimeFragment.class,
                SetFollowTimeFragment.class,
                SetFollowTimeFragment.class
        };
    }

    @NonNull
    @Override
    protected String[] getTitles() {
        return tabNames;
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected void onTabSelected(Integer integer) {
        super.onTabSelected(integer);
        // The tab index is used directly into tabNames, so the title array must be at least as
        // long as the tab count.
        EventBus.getDefault().post(new OpenAccountTitleChange(tabNames[integer]));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the indicator 8 dp margins on both sides, converted to pixels for the current
        // display.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) magicIndicator.getLayoutParams();
        marginLayoutParams.leftMargin = DisplayUtils.dp2px(context, 8.0F);
        marginLayoutParams.rightMargin = DisplayUtils.dp2px(context, 8.0F);
        magicIndicator.setLayoutParams(marginLayoutParams);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        viewPager.setScrollable(false);
    }
}
