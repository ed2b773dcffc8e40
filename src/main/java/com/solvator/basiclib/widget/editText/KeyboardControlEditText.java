package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** an EditText with a settable maximum length */
public class KeyboardControlEditText extends AppCompatEditText {

    private int maxLength = -1;

    public KeyboardControlEditText(Context context) {
        super(context);
    }

    public KeyboardControlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setFilters(maxLength >= 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    }
}
