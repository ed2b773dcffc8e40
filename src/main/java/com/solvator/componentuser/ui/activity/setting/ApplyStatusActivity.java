/*
 * Shows how far an application has progressed. start puts a status number into the intent, and
 * onCreate reads it back and passes it to ApplyStatusView as the current step.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.ApplyStatusView;

/**
 * 申请状态页面
 */
public class ApplyStatusActivity extends BaseActivity {

    public static void start(Context context, int status) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyStatusActivity.class);
        intent.putExtra("CONTENT_PARAMETER", status);
        context.startActivity(intent);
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
        return R.layout.activity_apply_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HeaderView headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);

        ApplyStatusView applyStatusView = (ApplyStatusView) findViewById(R.id.apply_status_view);
        // A missing extra defaults to 1, and 0 is also turned into 1, so the view never gets step
        // 0. For example, start(ctx, 0) and an intent with no extra both show step 1, while 3
        // shows step 3. Negative values pass through unchanged.
        int status = getIntent().getIntExtra("CONTENT_PARAMETER", 1);
        if (status == 0) {
            status = 1;
        }
        applyStatusView.setStep(status);
    }
}
