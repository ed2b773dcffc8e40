/*
 * Declares a search screen for the traders an investor follows but gives it no behaviour: no
 * layout, no presenter and no event bus.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.view.KeyEvent;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 投资者模块-正在跟随交易员列表-搜索
 */

public class InvestorFollowedTraderSearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {


    @Override
    protected Object getContentViewOrResId() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Clicks are only reported for analytics; nothing else happens.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returning false leaves every key event to default handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
