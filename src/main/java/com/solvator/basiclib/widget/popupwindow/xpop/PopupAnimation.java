/*
 * Names the ways a popup may enter: scaling, sliding from an edge, or none.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom, TranslateFromTop, TranslateFromLeft, TranslateFromRight, NoAnimation
}
