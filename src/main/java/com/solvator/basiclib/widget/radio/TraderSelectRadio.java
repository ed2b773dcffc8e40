package com.solvator.basiclib.widget.radio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class TraderSelectRadio extends AppCompatRadioButton {

    public TraderSelectRadio(Context context) {
        super(context);
    }

    public TraderSelectRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
