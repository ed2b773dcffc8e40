/*
 * A FrameLayout that adds no behaviour of its own; both constructors only pass the context and
 * layout attributes on to FrameLayout.
 */
package com.solvator.basiclib.widget.status;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class UnloginStatusLayout extends FrameLayout {

    public UnloginStatusLayout(Context context) {
        super(context);
    }

    public UnloginStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
