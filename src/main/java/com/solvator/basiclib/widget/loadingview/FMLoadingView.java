/*
 * Builds a vertical, centred column of a default ProgressBar over a centred tip TextView; the
 * spinner is fixed and only the tip text can change later.
 */
package com.solvator.basiclib.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** a spinner with a tip text under it */
public class FMLoadingView extends LinearLayout {

    private final TextView tipsView;

    public FMLoadingView(Context context) {
        this(context, null);
    }

    public FMLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        tipsView = new TextView(context);
        tipsView.setGravity(Gravity.CENTER);
        addView(tipsView);
    }

    /**
     * Sets the tip shown under the spinner; the text view starts out empty.
     */
    public void setTipsTextView(CharSequence text) {
        tipsView.setText(text);
    }
}
