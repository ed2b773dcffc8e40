/*
 * Rotates a view to 180 degrees or back to 0 over 200 ms, and ignores a null view. The targets are
 * absolute, so calling reverse twice stays at 180.
 */
package com.solvator.basiclib.animation;

import android.view.View;

/** turns an arrow over (180 degrees) and back */
public class ImageReversalAnimation {

    public static void reverse(View view) {
        if (view != null) view.animate().rotation(180f).setDuration(200).start();
    }

    public static void restore(View view) {
        if (view != null) view.animate().rotation(0f).setDuration(200).start();
    }
}
