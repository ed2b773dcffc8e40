/*
 * Shows a list of help topics and opens each one on tap. onClick compares the tapped view with
 * each item and collects a web address, a title and a page id. It then opens a web page when the
 * address is not blank, and the page id decides whether a title shows. The common-problem item
 * opens its own screen instead.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 帮助中心主页面
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    private HeaderView headerView;
    private TableViewItem area1Item, area2Item, area3Item, problemItem, followItem, createAccountItem, standardHandsItem;

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_help_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void initViews() {
        headerView = findViewById(R.id.head_view);
        headerView.bindActivity(this);

        area1Item = findViewById(R.id.area1);
        area2Item = findViewById(R.id.area2);
        area3Item = findViewById(R.id.area3);
        problemItem = findViewById(R.id.problem);
        followItem = findViewById(R.id.follow);
        createAccountItem = findViewById(R.id.create_account);
        standardHandsItem = findViewById(R.id.standard_hands);

        area1Item.setOnClickListener(this);
        area2Item.setOnClickListener(this);
        area3Item.setOnClickListener(this);
        problemItem.setOnClickListener(this);
        followItem.setOnClickListener(this);
        createAccountItem.setOnClickListener(this);
        standardHandsItem.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // url stays null unless a branch sets it, so an unmatched view opens nothing.
        String url = null;
        String title = "";
        int pageId = 0;

        // The checks are separate ifs rather than else-ifs; because a view equals at most one
        // item, at most one branch applies.
        if (v == area1Item) {
            url = UrlManager.getTradeLoginUrl();
            title = getString(R.string.guide_monitor_user);
            pageId = 400013;
        }

        if (v == area2Item) {
            url = UrlManager.getPrivacyUrl();
            title = getString(R.string.guide_investor);
            pageId = 400010;
        }

        if (v == area3Item) {
            url = UrlManager.getCouponUrl();
            title = getString(R.string.guide_trader);
            pageId = 400007;
        }

        if (v == createAccountItem) {
            url = null;
            title = getString(R.string.guide_create_account);
        }

        if (v == followItem) {
            url = UrlManager.getRegisterUrl();
            title = getString(R.string.guide_follow);
            pageId = 400012;
        }

        if (v == problemItem) {
            // This item opens a native screen, so the click is tracked here, because the early
            // return skips the tracking call at the end.
            CommonProblemActivity.start(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == standardHandsItem) {
            url = UrlManager.getLoginUrl();
            // This page opens with an empty title; shouldShowTitle decides from its page id
            // whether a title bar shows.
            title = "";
            pageId = 400004;
        }

        // isBlank also rejects the null that the create-account branch sets, so that item only
        // records the click.
        if (!StringUtils.isBlank(url)) {
            ActivityTools.toWebActivity(this, title, url, UrlManager.shouldShowTitle(pageId));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
