/*
 * Slides a popup view up from below while fading in a background view, then slides it back down
 * while fading the background out, and notifies a listener when that exit ends.
 * initAnimationHeight must be called first: it stores both views, waits for the background's first
 * layout to read its measured height, then runs the entry animation, and makes a background click
 * start the exit. Both animations share that height and derive the background alpha from the
 * popup's translation divided by it. A flag blocks repeated exit requests.
 */
package com.solvator.basiclib.utils.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class BottomSheetAnimationHelper {


    private View viewBg;
    private View popLayout;
    private int height;
    /**
     * Notified only when the exit animation ends; may be null, in which case the end is silent.
     */
    private AnimationOutListener animationOutListenr;
    /**
     * Set when an exit starts and cleared only by initAnimationHeight, so extra exit calls are
     * ignored until the helper is initialized again.
     */
    private boolean isAnimatingOut;

    private void addAnimation() {
        if (viewBg == null || popLayout == null) return;

        // The popup starts one full background height below its resting place and moves up to
        // zero.
        final ObjectAnimator animator_y = ObjectAnimator.ofFloat(popLayout, "translationY", height, 0);

        animator_y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedValue() instanceof Float) {
                    // Translation as a fraction of height, e.g. height 1000 and value 250 give
                    // 0.25, so background alpha is 0.75, reaching 1 when the popup arrives.
                    float temp = ((Float) animation.getAnimatedValue()) / height;
                    viewBg.setAlpha(1 - temp);
                }
            }
        });
        animator_y.setDuration(300);
        animator_y.start();
    }


    public void doAnimationOut() {
        if (isAnimatingOut) return;
        isAnimatingOut = true;
        // Zero means the first layout has not been measured yet, so the exit waits for it.
        if (height != 0) {
            animationOut();
        } else {
            if (viewBg == null || popLayout == null) return;

            viewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onGlobalLayout() {
                    // Removed first so the height is read and the exit starts once, not on every
                    // later layout pass.
                    viewBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    height = viewBg.getMeasuredHeight();
                    animationOut();
                }
            });
        }
    }


    private void animationOut() {
        if (viewBg == null || popLayout == null) return;

        // Reverse of the entry: the popup moves down by the height while the background alpha
        // falls from 1 to 0.
        final ObjectAnimator animator_y = ObjectAnimator.ofFloat(popLayout, "translationY", 0, height);
        animator_y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedValue() instanceof Float) {
                    float temp = ((Float) animation.getAnimatedValue()) / height;
                    viewBg.setAlpha(1 - temp);
                }
            }
        });
        animator_y.setDuration(300);
        animator_y.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs from onAnimationEnd only; a cancelled animation does nothing here.
                if (animationOutListenr != null) {
                    animationOutListenr.onAnimationOut();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator_y.start();
    }


    public void initAnimationHeight(View viewBg, View popLayout) {
       this.viewBg = viewBg;
       this.popLayout = popLayout;
       // Cleared so a reused helper can run its exit again.
       this.isAnimatingOut = false;

        if (viewBg == null || popLayout == null) return;


        // The translucent status bar is applied only when the background's context is an Activity.
        if (viewBg.getContext() instanceof Activity) {
            addTranslateBar((Activity) viewBg.getContext());
        }
        this.viewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onGlobalLayout() {
                BottomSheetAnimationHelper.this.viewBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = BottomSheetAnimationHelper.this.viewBg.getMeasuredHeight();
                addAnimation();
            }
        });


        this.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAnimationOut();
            }
        });
    }

    /**
     * 透明状态栏
     */
    private void addTranslateBar(Activity thisActivity) {
        // 透明状态栏 覆盖Activity的getWindow()
        if (Build.VERSION.SDK_INT >= 19) {
            thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public void setAnimationOutListener(AnimationOutListener animationOutListenr) {
        this.animationOutListenr = animationOutListenr;
    }

    public interface AnimationOutListener {
        void onAnimationOut();
    }
}
