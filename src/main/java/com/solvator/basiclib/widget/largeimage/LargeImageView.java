package com.solvator.basiclib.widget.largeimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** the view a large picture is shown in while paging through pictures */
public class LargeImageView extends AppCompatImageView {

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
