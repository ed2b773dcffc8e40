/*
 * Pass-through screen that points the intent it was started with at NormalWebActivity, launches it
 * and finishes, so the caller's extras reach the web page unchanged.
 */
package com.solvator.followme.ui.comonTool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.webview.NormalWebActivity;

public class WebShowActivity extends BaseActivity {

    @Override
    protected Object getContentViewOrResId() {
        return new FrameLayout(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        // setClass replaces only the target component; the action, data and extras stay as they
        // were sent.
        mIntent.setClass(this, NormalWebActivity.class);
        startActivity(mIntent);
        // Finishing at once means Back from the web page does not return to this empty screen.
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
