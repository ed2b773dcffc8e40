/*
 * Shows a centred spinner until loadFail swaps it for a prompt and an optional second line; reload
 * then returns to the spinner. The no-data text is stored and is placed in the prompt only for
 * errType 0. The last type stays readable through getErrType. Taps anywhere on the view go to the
 * reload listener.
 */
package com.solvator.basiclib.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * A spinner while loading; after loadFail a prompt and a tap-to-reload. errType: 0 no data,
 * 1 failure, 2 not signed in.
 */
public class LoadingView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView promptView;
    private final TextView secondPromptView;
    /**
     * Kept aside rather than shown, because the prompt is filled in only when loadFail runs with
     * type 0.
     */
    private CharSequence noDataPrompt = "";
    /**
     * -1 while the spinner shows, that is, before any loadFail or after reload.
     */
    private int errType = -1;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        promptView = new TextView(context);
        promptView.setGravity(Gravity.CENTER);
        promptView.setVisibility(GONE);
        addView(promptView);
        secondPromptView = new TextView(context);
        secondPromptView.setGravity(Gravity.CENTER);
        secondPromptView.setVisibility(GONE);
        addView(secondPromptView);
    }

    public void setNoDataPromptText(String text) {
        noDataPrompt = text == null ? "" : text;
    }

    public void setNoDataPromptText(@StringRes int resId) {
        noDataPrompt = getContext().getString(resId);
    }

    public void setSecondPrompt(@StringRes int resId) {
        secondPromptView.setText(resId);
        secondPromptView.setVisibility(VISIBLE);
    }

    public int getErrType() {
        return errType;
    }

    public void loadFail(int errType) {
        this.errType = errType;
        progressBar.setVisibility(GONE);
        // Types other than 0 clear the prompt text, so only the no-data case shows words here.
        promptView.setText(errType == 0 ? noDataPrompt : "");
        promptView.setVisibility(VISIBLE);
        // The second line comes back only if a text was ever set; reload hid it without clearing
        // it.
        if (secondPromptView.length() > 0) {
            secondPromptView.setVisibility(VISIBLE);
        }
        // The owner may have hidden this view after a load, as XListWithLoadingEx does, so a
        // failure makes it visible again.
        setVisibility(VISIBLE);
    }

    /** back to the spinner */
    public void reload() {
        errType = -1;
        progressBar.setVisibility(VISIBLE);
        promptView.setVisibility(GONE);
        secondPromptView.setVisibility(GONE);
    }

    public void setOnReloadListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setSecondPrompt(CharSequence text) {
        secondPromptView.setText(text);
        secondPromptView.setVisibility(VISIBLE);
    }
}
