/*
 * Shows one fixed string resource in a padded white text view on a dark background, and the window
 * sizes itself to that text. The caller only has to show it.
 */
package com.solvator.componentfollowtraders.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.componentfollowtraders.R;

/**
 * The prompt shown under "why" on the service fee page: when a service fee can be applied for.
 * Touching outside closes it.
 */
public class ServiceFeeApplyPromptPopupWindow extends PopupWindow {

    public ServiceFeeApplyPromptPopupWindow(Activity activity) {
        super(activity);
        TextView textView = new TextView(activity);
        // Converts 12 dp to pixels with the activity's display metrics, so the padding has the
        // same physical size on every density. The cast truncates: 12 dp at density 2.75 gives 33
        // px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#CC333333"));
        textView.setText(R.string.service_fee_must_up_30);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable for an outside touch to dismiss it. A
        // transparent one adds nothing over the text view's own colour.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Being focusable lets the window take key events such as back, which dismisses it.
        setFocusable(true);
    }
}
