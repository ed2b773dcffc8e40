/*
 * Wraps a focusable PopupWindow, sized to match its parent, around a FrameLayout filled with
 * translucent black. The content view sits at the top of that layout at full width and wrapped
 * height, so the rest of the fill dims what lies below the anchor. A tap on the fill dismisses the
 * popup, and every dismissal, whatever its cause, reaches the one optional dismiss listener.
 * setContentView and showAtView simply call setPopContentView and showPop.
 */
package com.solvator.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** a sheet that drops down under an anchor view, over a dimmed rest of the screen */
public class TopSheetPop {

    public interface OnPopDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final FrameLayout container;
    private OnPopDismissListener dismissListener;

    public TopSheetPop(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.parseColor("#66000000"));
        container.setOnClickListener(v -> dismissPop());
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
    }

    public TopSheetPop setPopContentView(View view) {
        container.removeAllViews();
        // A clickable content view takes its own taps, so they don't fall through to the
        // container, whose click closes the sheet.
        view.setClickable(true);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public TopSheetPop setContentView(View view) {
        return setPopContentView(view);
    }

    public void setOnPopDismissListener(OnPopDismissListener listener) {
        dismissListener = listener;
    }

    public void showPop(View anchor) {
        // A call while the sheet is already showing does nothing.
        if (!popupWindow.isShowing()) popupWindow.showAsDropDown(anchor);
    }

    public void showAtView(View anchor) {
        showPop(anchor);
    }

    public void dismissPop() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public boolean isPopShowing() {
        return popupWindow.isShowing();
    }
}
