/*
 * Puts an AutoWrapTabView and an empty-state TextView into one FrameLayout, the single child that
 * a ScrollView holds, so the tabs scroll vertically. Both views are created here and reached only
 * through the getters. Callers fill the tab view and switch the empty text's visibility
 * themselves, since nothing in this class changes it after construction.
 */
package com.solvator.basiclib.widget.autowraptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * An {@link AutoWrapTabView} that scrolls vertically, with a text shown instead when there are no
 * tabs.
 */
public class VerScrollAutoWrapTabView extends ScrollView {

    private final AutoWrapTabView autoWrapTabView;
    private final TextView emptyView;

    public VerScrollAutoWrapTabView(Context context) {
        this(context, null);
    }

    public VerScrollAutoWrapTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ScrollView accepts one direct child, so both views share this frame; they overlap from
        // the top, full width and as tall as their content.
        FrameLayout content = new FrameLayout(context);
        autoWrapTabView = new AutoWrapTabView(context);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        content.addView(autoWrapTabView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        content.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(content);
    }

    public AutoWrapTabView getAutoWrapTabView() {
        return autoWrapTabView;
    }

    public TextView getEmptyView() {
        return emptyView;
    }
}
