/*
 * Builds a vertical, centered column of two text buttons in code, retry above back, and lets the
 * host attach click handlers and hide the back button. Both buttons are created in the
 * constructor, so every setter works at any time after construction.
 */
package com.solvator.basiclib.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** shown when a page fails to load: a retry and a back button */
public class LoadFailedView extends LinearLayout {

    private final TextView retryButton;
    private final TextView backButton;

    public LoadFailedView(Context context) {
        this(context, null);
    }

    public LoadFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        retryButton = new TextView(context);
        // The glyph is the whole label and no text resource is used, so the button reads the same
        // in every locale.
        retryButton.setText("↻");
        retryButton.setGravity(Gravity.CENTER);
        addView(retryButton);
        backButton = new TextView(context);
        backButton.setText("←");
        backButton.setGravity(Gravity.CENTER);
        addView(backButton);
    }

    public void setRetryButtonClickListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setBackButtonClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant: View.GONE also frees the back button's space in the
     * column, View.INVISIBLE keeps it.
     */
    public void setBackButtonVisible(int visibility) {
        backButton.setVisibility(visibility);
    }
}
