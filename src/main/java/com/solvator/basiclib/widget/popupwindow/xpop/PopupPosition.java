/*
 * Four sides, Left, Right, Top and Bottom, that a Builder records as a popup's position.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
