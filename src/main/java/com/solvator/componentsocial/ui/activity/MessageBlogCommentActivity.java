/*
 * Message screen for blog comments whose tabs depend on the routed int type. TYPE_COMMENT builds
 * two SocialCommentFragment tabs from codes 257 and 256, and TYPE_AT builds one tab from code 259.
 * onCreate runs initViews before initData, because initData needs the pager and indicator that
 * initViews finds. Tab and pager stay in sync in both directions: tapping a tab moves the pager,
 * and pager events are forwarded to the indicator.
 */
package com.solvator.componentsocial.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.ui.fragment.SocialComment.SocialCommentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 微博消息
 * 评论我的
 * 提到我的
 */
@Route(path = "/social/messageblogcomment", name = "评论 以及 提到我的")
public class MessageBlogCommentActivity extends BaseActivity {
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_AT = 1;

    /**
     * Stays 0, which equals TYPE_COMMENT, unless the field is set before onCreate runs initData.
     */
    @Autowired
    int type;

    private NoTouchScrollViewpager viewPager;
    private LinearLayout backContainer;
    private MagicIndicator tabIndicator;
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment firstFragment;
    private Fragment secondFragment;
    private String[] titles;


    private FragmentPagerAdapter pagerAdapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_message_blog_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    private void initData() {
        if (type == TYPE_COMMENT) {
            firstFragment = SocialCommentFragment.Companion.newInstance(257);
            secondFragment = SocialCommentFragment.Companion.newInstance(256);
            fragments.add(firstFragment);
            fragments.add(secondFragment);

            // Titles are positional: index 0 labels firstFragment and index 1 labels
            // secondFragment, matching the order in fragments.
            titles = new String[]{getString(R.string.comment_me), getString(R.string.me_comment)};

        } else if (type == TYPE_AT) {
            // the mentions of the user (259) are the one list the business serves here
            firstFragment = SocialCommentFragment.Companion.newInstance(259);
            fragments.add(firstFragment);
            titles = new String[]{getString(R.string.at_me_weibo)};

        }
        // The adapter takes the same fragments list and titles array that the indicator uses, so
        // tab count and page count agree.
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        int leftPadding = ResUtils.getDimen(R.dimen.x32);

        // The callback is a Kotlin function returning Unit, so the Java lambda returns null after
        // moving the pager to the tapped index.
        IndicatorHelperKt.setupSimpleIndicator(this, tabIndicator, Arrays.asList(titles), leftPadding, integer -> {
            viewPager.setCurrentItem(integer);
            return null;
        });

        // Forwarding all three pager callbacks keeps the indicator's selection and scroll
        // animation tied to swipes and programmatic page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                tabIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.onPageSelected(position);
            }
        });
    }

    private void initViews() {
        backContainer = findViewById(R.id.back_container);
        tabIndicator = findViewById(R.id.tab_layout);
        viewPager = (NoTouchScrollViewpager) findViewById(R.id.viewpager);
        // A limit of 2 keeps every tab's fragment alive, since at most two pages exist, so
        // switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(2);

        backContainer.setOnClickListener(view -> finish());
    }

}
