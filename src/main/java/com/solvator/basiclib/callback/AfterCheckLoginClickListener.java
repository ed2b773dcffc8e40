package com.solvator.basiclib.callback;

import android.view.View;

/**
 * The action of a click that needs a signed-in user; run only once the login check passed.
 */
public interface AfterCheckLoginClickListener {
    void afterCheckLoginDo(View v);
}
