package com.solvator.basiclib.widget.thirdlogin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PswStrengthView extends AppCompatTextView {

    public PswStrengthView(Context context) {
        super(context);
    }

    public PswStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** shows the password's strength: weak, medium or strong by the kinds of characters in it */
    public void setPsw(String psw) {
        int kinds = 0;
        if (psw != null) {
            if (psw.matches(".*[0-9].*")) kinds++;
            if (psw.matches(".*[a-z].*")) kinds++;
            if (psw.matches(".*[A-Z].*")) kinds++;
            if (psw.matches(".*[^0-9a-zA-Z].*")) kinds++;
        }
        setText(kinds <= 1 ? "weak" : kinds == 2 ? "medium" : "strong");
    }
}
