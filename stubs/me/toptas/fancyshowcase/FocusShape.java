// Stand-in for FancyShowCaseView's FocusShape (library not served).
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
