/*
 * An AppCompatTextView subclass with just the two standard constructors and no behaviour of its
 * own beyond a plain text view.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DefaultTextView extends AppCompatTextView {

    public DefaultTextView(Context context) {
        super(context);
    }

    public DefaultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
