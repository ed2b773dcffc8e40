package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onImplViewInflated(View implView) {
        super.onImplViewInflated(implView);
        onViewAddedFinish(implView);
    }

    @Override
    protected void onShow() {
        super.onShow();
        onScroll(1f);
    }

    /** called with the content view once it is in the popup */
    protected void onViewAddedFinish(View contentView) {
    }

    /** how far the sheet is open, 1 when fully open; it opens at once when shown */
    protected void onScroll(float scrollProgress) {
    }
}
