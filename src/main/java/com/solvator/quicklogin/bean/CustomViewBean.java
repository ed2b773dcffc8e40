/*
 * Holds one extra view for the login page with its click listener and an isFinish flag, each
 * replaceable through setters. OneKeyLoginUiConfig.Builder.addCustomView creates these and
 * collects them in a list.
 */
package com.solvator.quicklogin.bean;

import android.view.View;

public class CustomViewBean {
    private View view;
    private boolean isFinish;
    private View.OnClickListener onClickListener;

    /**
     * No argument is checked here; addCustomView drops null views before this constructor is
     * called.
     */
    public CustomViewBean(View view, boolean isFinish, View.OnClickListener onClickListener) {
        this.view = view;
        this.isFinish = isFinish;
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public View getView() {
        return view;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setView(View view) {
        this.view = view;
    }
}
