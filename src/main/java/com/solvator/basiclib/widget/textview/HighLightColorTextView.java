/*
 * An AppCompatTextView subclass with the two standard constructors only; nothing here changes how
 * it shows or highlights text.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HighLightColorTextView extends AppCompatTextView {

    public HighLightColorTextView(Context context) {
        super(context);
    }

    public HighLightColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
