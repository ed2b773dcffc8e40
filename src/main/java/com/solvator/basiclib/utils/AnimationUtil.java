/*
 * Wraps one view animation loaded from a resource so it can be given a linear pace and started on
 * views, and offers a static vertical slide for showing or hiding a view.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

public class AnimationUtil {

    private final Animation animation;

    public AnimationUtil(Context context, int animRes) {
        animation = AnimationUtils.loadAnimation(context, animRes);
    }

    public AnimationUtil setLinearInterpolator() {
        animation.setInterpolator(new LinearInterpolator());
        return this;
    }

    public void startAnimation(View view) {
        if (view != null) view.startAnimation(animation);
    }

    /** slides the view down into place when show is set, else up by height out of sight */
    public static void transSignalView(boolean show, int height, View view) {
        if (view == null) return;
        // Hiding moves the view up by the full height, so height 120 gives translationY -120;
        // showing returns it to 0, each over 200 ms.
        view.animate().translationY(show ? 0 : -height).setDuration(200).start();
    }
}
