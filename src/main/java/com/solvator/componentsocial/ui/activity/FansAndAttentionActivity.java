/*
 * Shows a two-tab pager for a user's followed accounts and fans, with tab titles that carry
 * counts. Route extras fill contentType, userId, fansCount and attentionsCount. onCreate builds
 * the titles and falls back to the CONTENT_PARAMETER extra for the start tab when no "type" was
 * supplied. It then binds the MagicIndicator to the ViewPager and selects the starting page. Later
 * FansAttentionUserChange events rewrite one tab title's count.
 */
package com.solvator.componentsocial.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.event.FansAttentionUserChange;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.ui.fragment.AttentionRootFragment;
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的/他人的 粉丝与关注
 */
@Route(path = "/social/fansandattention", name = "我的粉丝和我的关注")
public class FansAndAttentionActivity extends BaseActivity {

    private ViewPager viewPager;
    private LinearLayout backContainer;

    private MagicIndicator tabIndicator;

    /**
     * Updated whenever a tab title is tapped.
     */
    private int selectedIndex = 0;

    @Autowired
    int contentType = -1;

    @Autowired
    int userId = -1;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_fans_and_attnetion;
    }

    @Autowired
    int fansCount;

    @Autowired
    int attentionsCount;

    /**
     * Index 0 holds the attention title and index 1 the fans title, matching the page order in
     * createFragments.
     */
    private String[] titles = new String[2];

    @NonNull
    private String getAttentionTitle(int attentionsCount) {
        // The count is appended only when it is positive: 12 gives the label followed by " 12",
        // while 0 gives the bare label.
        return getString(R.string.attention) + (attentionsCount > 0 ? " " + attentionsCount : "");
    }

    @NonNull
    private String getFansTitle(int fansCount) {
        return getString(R.string.fans) + (fansCount > 0 ? " " + fansCount : "");
    }

    private Fragment[] createFragments() {
        CommonUserListFragment fansFragment = CommonUserListFragment.Companion.newInstance(userId, 1, true);
        // The attention page comes first and the fans page second, so page indices line up with
        // titles and with the tags used in onEvent.
        return new Fragment[]{AttentionRootFragment.Companion.newInstance(userId), fansFragment};
    }

    private void setupViewPager() {
        Fragment[] fragments = createFragments();
        // A limit equal to the page count keeps both pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
    }

    public static void start(Context ctx, int position) {
        Intent i = new Intent();
        i.setClass(ctx, FansAndAttentionActivity.class);
        // The position goes under CONTENT_PARAMETER, not "type", so it is only read by the
        // fallback in onCreate.
        i.putExtra("CONTENT_PARAMETER", position);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles are filled before initIndicator receives them as a list, so the counts must
        // already be set at this point.
        titles[0] = getAttentionTitle(attentionsCount);
        titles[1] = getFansTitle(fansCount);

        if (contentType == -1) {
            // Used only when contentType is still -1; a missing extra here defaults to the first
            // tab.
            contentType = getIntent().getIntExtra("CONTENT_PARAMETER", 0);
        }
        tabIndicator = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        backContainer = findViewById(R.id.back_container);
        IndicatorHelperKt.initIndicator(this,
                tabIndicator,
                Arrays.asList(titles),
                ResUtils.getDimen(R.dimen.x34),
                true,
                integer -> {
                    selectedIndex = integer;
                    viewPager.setCurrentItem(integer);
                    // Returning null satisfies the Unit-returning Kotlin function type that
                    // initIndicator expects.
                    return null;
                });
        // Binding forwards pager scrolling to the indicator, so swiping highlights the matching
        // tab.
        ViewPagerHelper.bind(tabIndicator, viewPager);
        setupViewPager();

        // Any value other than 0 or 1 leaves the pager on its default page.
        if (contentType == 0) {
            viewPager.setCurrentItem(0);
        } else if (contentType == 1) {
            viewPager.setCurrentItem(1);
        }

        backContainer.setOnClickListener(v -> finish());
    }

    @Subscribe
    public void onEvent(FansAttentionUserChange change) {
        if (change.type == 1) {// 目前fans为1attention为0
            ((TextView) tabIndicator.findViewWithTag(1)).setText(getFansTitle(change.count));
        } else {
            ((TextView) tabIndicator.findViewWithTag(0)).setText(getAttentionTitle(change.count));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
