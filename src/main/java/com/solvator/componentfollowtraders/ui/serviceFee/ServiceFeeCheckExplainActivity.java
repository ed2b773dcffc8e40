/*
 * Shows a static explanation screen. It inflates its layout, binds the header to the activity, and
 * uses no presenter or event bus.
 */
package com.solvator.componentfollowtraders.ui.serviceFee;

import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public class ServiceFeeCheckExplainActivity extends BaseActivity {

    HeaderView headView;

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_service_fee_check_explain;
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
     * The header must be bound after super.onCreate, which sets the content view it is looked up
     * in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
    }
}
