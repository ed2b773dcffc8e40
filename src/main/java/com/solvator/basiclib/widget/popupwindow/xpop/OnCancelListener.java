package com.solvator.basiclib.widget.popupwindow.xpop;

import com.solvator.basiclib.widget.ConfirmPopupView;

/** the confirm button of a ConfirmPopupView was pressed */
public interface OnCancelListener {
    void onConfirm(ConfirmPopupView view);
}
