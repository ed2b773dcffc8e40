/*
 * Hosts a six-page ViewPager with a coloured-line tab indicator: a news calendar page, a news
 * flash page, and four pages from TradeServicesDelegate built from the subscribe, about,
 * notification and settings URLs. onCreate runs dependency injection and records a page view.
 * initViews then fills the fragment and title lists, and initViewPager connects the adapter and
 * indicator and picks the starting page. An optional topicEvent from the "event" intent extra
 * gives the calendar page an id and date and can choose which page opens first.
 */
package com.solvator.componentsocial.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.event.NewsLetterTopicEvent;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.componentservice.tradeServices.TradeServicesDelegate;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.di.helper.ComponentHelper;
import com.solvator.componentsocial.ui.fragment.NewsCalendarFragment;
import com.solvator.componentsocial.ui.fragment.NewsExpressFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "/social/entranceActivity", name = "工具页")
public class NewEntranceActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Must be set before initViews runs, since both the calendar fragment arguments and the start
     * page chosen in initViewPager read it; null means no topic.
     */
    @Autowired
    NewsLetterTopicEvent topicEvent;

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;


    /**
     * fragments and titles are parallel lists: title n labels page n, so entries must be added to
     * both in the same order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private void initViewPager() {
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (six) keeps every page alive instead of recreating it
        // after it is swiped off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        IndicatorHelperKt.setupColoredLineIndicator(this, R.color.color_999999, R.color.color_333333,
                magicIndicator, titles, false, ResUtils.getDimension2(R.dimen.x32), integer -> {

                    // Tapping tab n in the indicator moves the pager to page n; returning null
                    // satisfies the Kotlin Unit return type of the callback.
                    viewPager.setCurrentItem(integer);
                    return null;

                });
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The start page defaults to 0. Position 0 selects the NewsCalendarFragment index and
        // position 1 the NewsExpressFragment index, which is 1 with the current order. Any other
        // position or a null event opens page 0, and i also stays 0 if no matching fragment is
        // found.
        int i = 0;
        if (topicEvent != null && topicEvent.getPosition() == 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof NewsCalendarFragment) {
                    i = fragments.indexOf(fragment);
                    break;
                }
            }
            viewPager.setCurrentItem(i);
            return;
        } else if (topicEvent != null && topicEvent.getPosition() == 1) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof NewsExpressFragment) {
                    i = fragments.indexOf(fragment);
                    break;
                }
            }
            viewPager.setCurrentItem(i);
            return;
        }
        viewPager.setCurrentItem(i);
    }

    private void initViews() {
        ImageView back = findViewById(R.id.ae_iv_back);
        magicIndicator = findViewById(R.id.ae_mi_tablayout);
        viewPager = findViewById(R.id.ae_viewpager);

        back.setOnClickListener(v -> {
            finish();
        });

        // Each ternary passes a null id and date to the calendar page when no topic was supplied.
        fragments.add(NewsCalendarFragment.newInstance(topicEvent == null ? null : topicEvent.getId(),
                topicEvent == null ? null : topicEvent.getDate()));
        fragments.add(NewsExpressFragment.newInstance());
        fragments.add(TradeServicesDelegate.getInstance().getToolsFragment
                (UrlManager.getSubscribeUrl()));
        fragments.add(TradeServicesDelegate.getInstance().getToolsFragment
                (UrlManager.getAboutUrl()));
        fragments.add(TradeServicesDelegate.getInstance().getToolsFragment
                (UrlManager.getNotificationUrl()));
        fragments.add(TradeServicesDelegate.getInstance().getToolsFragment
                (UrlManager.getSettingsUrl()));

        titles.add(getString(R.string.dailyfx));
        titles.add(getString(R.string.news_flash));
        titles.add(getString(R.string.trader_hot_chart));
        titles.add(getString(R.string.trader_emotion));
        titles.add(getString(R.string.trader_pending_holding));
        titles.add(getString(R.string.community_report));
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
    protected Object getContentViewOrResId() {
        return R.layout.activity_entrance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and the page-view call come before initViews, and initViews must run before
        // initViewPager, which needs the filled lists and the found views.
        ComponentHelper.INSTANCE.getActivityComponent().inject(this);
        StatisticsWrap.trackPageView("/工具");
        initViews();
        initViewPager();
    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the selection and the scroll state to the indicator so its highlight follows
        // swipes; scroll offsets are not forwarded.
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }
}
