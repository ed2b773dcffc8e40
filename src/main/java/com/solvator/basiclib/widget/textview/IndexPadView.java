/*
 * An AppCompatTextView subclass holding only the two standard constructors; it behaves exactly
 * like a plain text view.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IndexPadView extends AppCompatTextView {

    public IndexPadView(Context context) {
        super(context);
    }

    public IndexPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
