/*
 * Builds the header of a multi-step upgrade flow by inflating a layout into this RelativeLayout
 * and wiring its back arrow, cancel text, step title and progress bar, which is set to four steps.
 * By default the back arrow finishes the activity given to setActivity. By default, cancel opens a
 * centered confirmation popup whose confirm button dismisses it and routes to main tab 0. After
 * construction, callers can swap either click handler, set the current step and title, or hide
 * parts of the header.
 */
package com.solvator.componentuser.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UpgradeTraderHeader extends RelativeLayout {
    private UpgradeProgress progress;
    private CommitPopupWindow commitPopup;
    private TextView stepTitle;
    private ImageView backImage;
    private TextView cancelView;
    private Activity activity;

    public UpgradeTraderHeader(Context context) {
        this(context, null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void hideBackImage() {
        backImage.setVisibility(View.GONE);
    }

    public void hideCancel() {
        cancelView.setVisibility(GONE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    public UpgradeTraderHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default back handler: it finishes the host activity only when setActivity has supplied one,
     * and otherwise just tracks the click. Field initializers like this one run right after
     * super() in the three-argument constructor, so the listener already exists when that
     * constructor attaches it.
     */
    private OnClickListener backImageClickListener = v -> {
        if (activity != null) {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    /**
     * Returns the current back handler, default or replaced, so a caller can wrap it before
     * passing a new one to setBackImageClickListener.
     */
    public OnClickListener getBackImageClickListener() {
        return backImageClickListener;
    }

    public void setBackImageClickListener(OnClickListener listener) {
        this.backImageClickListener = listener;
        this.backImage.setOnClickListener(listener);
    }

    /**
     * Replaces the default popup behavior entirely. Unlike the back handler, the new listener is
     * not stored in a field, so it cannot be read back later.
     */
    public void setCancelClickListener(OnClickListener listener) {
        this.cancelView.setOnClickListener(listener);
    }

    public void setCancelTextView(int resid) {
        this.cancelView.setText(resid);
    }

    public void setStep(int step) {
        progress.setStep(step);
    }

    /**
     * Default cancel handler, attached in the constructor: it shows commitPopup centered over the
     * clicked view's window with no offset.
     */
    private OnClickListener cancelClickListener = v -> {
        commitPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };


    public void setStepTitle(int resid) {
        stepTitle.setText(resid);
    }

    public void setStepTitle(CharSequence title) {
        stepTitle.setText(title);
    }

    public UpgradeTraderHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_upgrade_trader_header, this);
        progress = view.findViewById(R.id.progress);
        stepTitle = view.findViewById(R.id.step);
        backImage = view.findViewById(R.id.back_image);
        cancelView = view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(cancelClickListener);
        backImage.setOnClickListener(backImageClickListener);
        // The confirm action reads commitPopup through the field, which is already assigned by the
        // time any click can happen. It dismisses the popup, then opens main tab 0 and tracks the
        // click.
        commitPopup = new CommitPopupWindow(context, v -> {
            commitPopup.dismiss();
            ActivityRouterHelper.openMainTab(context, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        commitPopup.setTitle(context.getString(R.string.cancel_to_investor));
        // Every header starts with four total steps, and setStep afterwards forwards only the
        // current step to progress.
        progress.setAllStep(4);
    }
}
