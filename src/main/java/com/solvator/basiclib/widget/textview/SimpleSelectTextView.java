package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SimpleSelectTextView extends AppCompatTextView {

    public SimpleSelectTextView(Context context) {
        super(context);
    }

    public SimpleSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
