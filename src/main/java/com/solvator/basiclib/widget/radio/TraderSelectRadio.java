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
        if (attrs != null) {
            orderBy = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "orderBy", 0);
        }
    }

    /** the sort direction this radio stands for: 0 low to high, otherwise high to low (layout attribute orderBy) */
    private int orderBy;

    public int getOrderBy() {
        return orderBy;
    }

    /** the sort field's name as shown on the radio */
    public String getTitle() {
        return getText() == null ? "" : getText().toString();
    }
}
