/*
 * Holds a popup's settings, with six of the seven flags true by default. BasePopupView reads the
 * back, outside-touch and shadow flags and the callback.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.view.View;

/** how a popup shows itself, as its builder set it */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public SimpleCallback xPopupCallback;
}
