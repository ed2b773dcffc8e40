package com.solvator.basiclib.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

public class RoundCornerProgressBar extends ProgressBar {

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
