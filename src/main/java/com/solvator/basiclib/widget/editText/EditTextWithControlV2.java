package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.util.AttributeSet;

/** an EditTextWithControl whose decimal places are set with setDigitNumberLimit */
public class EditTextWithControlV2 extends EditTextWithControl {

    public EditTextWithControlV2(Context context) {
        super(context);
    }

    public EditTextWithControlV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDigitNumberLimit(int digits) {
        setDigits(digits);
    }
}
