/*
 * Header view that inflates its own layout and ties a ViewPager to a MagicIndicator tab strip.
 * fillData sets the pager adapter, passes the titles to IndicatorHelperKt.initIndicator, then sets
 * a CommonNavigator with color-blending titles and a sliding line. Tab clicks switch the pager
 * page and notify the optional listener; each title view is tagged with its index so
 * getTabLayoutChildViewAtPosition can find it later.
 */
package com.solvator.basiclib.widget.header;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.imageview.MainPageIconView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @desc MainPage Header Container
 */
public class MainPageHeader extends RelativeLayout {

    /**
     * Read when a tab is clicked, not when fillData runs, so a listener set after fillData still
     * receives selections.
     */
    IndicatorSelectedListener mListener;

    MagicIndicator mIndicator;

    public MainPageHeader(Context context) {
        this(context, null);
    }

    public MainPageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainPageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout to this header, so the findViewById call
        // below can reach the indicator.
        LayoutInflater.from(context).inflate(R.layout.main_page_header, this);

        mIndicator = findViewById(R.id.tab_indicator);
    }

    /**
     * fragments.length must not exceed titles.length, or subList throws IndexOutOfBoundsException;
     * extra titles are dropped, so 4 titles and 3 fragments give 3 tabs.
     */
    public void fillData(ViewPager viewPager, FragmentManager fm, String[] titles, BaseFragment[] fragments) {

        viewPager.setAdapter(new SimpleFragmentStatePagerAdapter(fm, fragments , titles, true));

        List<String> strings = new ArrayList<>(Arrays.asList(titles).subList(0, fragments.length));
        // Returns null because the lambda stands in for a Kotlin function returning Unit; like a
        // title click, it moves the pager and notifies the listener.
        IndicatorHelperKt.initIndicator(getContext(), mIndicator, strings, ResUtils.getDimension(R.dimen.x32), integer -> {
            viewPager.setCurrentItem(integer);
            if (mListener != null) {
                mListener.onSelected(integer);
            }
            return null;
        });

        // The navigator set on mIndicator below is the one it holds once fillData returns,
        // whatever initIndicator set before.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Text blends from the normal color to the selected color as the pager scrolls
                // toward this tab.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.x32));
                colorTransitionPagerTitleView.setText(strings.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    if (mListener != null) {
                        mListener.onSelected(index);
                    }
                });
                // The boxed index tag lets findViewWithTag, which compares with equals, locate
                // this title later.
                colorTransitionPagerTitleView.setTag(index);
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Makes the line a fixed width from setLineWidth; the two interpolators move its
                // edges at different rates, so it stretches during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(ResUtils.getDimension(R.dimen.y8));
                indicator.setColors(ResUtils.getColor(R.color.color_ff6200));
                indicator.setLineWidth(ResUtils.getDimension(R.dimen.x48));
                indicator.setLineHeight(ResUtils.getDimension(R.dimen.y6));
                indicator.setRoundRadius(ResUtils.getDimension(R.dimen.x3));

                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and page changes to the indicator, keeping the highlighted tab in
        // step with swipes.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    public MainPageIconView getMainPageIconView() {
        return findViewById(R.id.main_page_icon_view);
    }

    public View getTabLayoutChildViewAtPosition(int index) {
        // Returns null when no tab carries this index, such as an out-of-range index or before the
        // titles exist.
        return mIndicator.findViewWithTag(index);
    }

    public interface IndicatorSelectedListener {
        void onSelected(int position);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setOnTabSelectedListener(IndicatorSelectedListener listener) {
        mListener = listener;
    }
}
