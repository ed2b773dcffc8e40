/*
 * Acts as a routed pass-through. When opened, it immediately launches the default open-account web
 * page and then finishes itself, so it does not stay on the back stack. A bare FrameLayout is its
 * content, and it uses no presenter and no event bus.
 */
package com.solvator.componentuser.ui.activity.openaccount;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;

/**
 * 选择开户类型
 */
@Route(path = "/user/chooseusertype", name = "开户页面，选择开户类型")
public class ChooseUserTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OpenAccountWebActivity.Companion.openDefault(this);

        finish();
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
        //不设置布局
        return new FrameLayout(this);
    }
}
