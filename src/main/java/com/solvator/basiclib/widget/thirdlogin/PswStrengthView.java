package com.solvator.basiclib.widget.thirdlogin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.R;

public class PswStrengthView extends AppCompatTextView {

    public PswStrengthView(Context context) {
        super(context);
    }

    public PswStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * colors the bar by the password's strength: red, orange or green by the kinds of characters in it;
     * answers the error text for the password, "" when it is valid (8 to 32 printable ASCII characters
     * with letters and digits)
     */
    public String setPsw(String psw) {
        int kinds = 0;
        if (psw != null) {
            if (psw.matches(".*[0-9].*")) kinds++;
            if (psw.matches(".*[a-z].*")) kinds++;
            if (psw.matches(".*[A-Z].*")) kinds++;
            if (psw.matches(".*[^0-9a-zA-Z].*")) kinds++;
        }
        setBackgroundColor(android.graphics.Color.parseColor(kinds <= 1 ? "#DD5555" : kinds == 2 ? "#FF7241" : "#1FBB95"));
        if (psw != null && psw.length() > 32) return getContext().getString(R.string.user_login_password_count_max_error);
        if (psw == null || psw.length() < 8 || !psw.matches("[!-~]*") || !psw.matches(".*[0-9].*")
                || !psw.matches(".*[a-zA-Z].*")) {
            return getContext().getString(R.string.user_login_password_type_error);
        }
        return "";
    }
}
