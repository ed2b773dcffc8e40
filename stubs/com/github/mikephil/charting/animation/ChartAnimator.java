// Stand-in for MPAndroidChart's ChartAnimator (library not served): the x/y animation phases; animations end at once.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Each animate call jumps its phases to 1 and notifies once, ignoring the duration; MPAndroidChart
 * animates over that duration instead.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator() {
        mListener = null;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        mPhaseX = 1f;
        notifyListener();
    }

    public void animateY(int durationMillis) {
        mPhaseY = 1f;
        notifyListener();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mPhaseX = 1f;
        mPhaseY = 1f;
        notifyListener();
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onAnimationUpdate(ValueAnimator.ofFloat(0f, 1f));
        }
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }
}
