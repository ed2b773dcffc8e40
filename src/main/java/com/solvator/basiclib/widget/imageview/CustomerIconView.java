package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomerIconView extends AppCompatImageView {

    public CustomerIconView(Context context) {
        super(context);
    }

    public CustomerIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
