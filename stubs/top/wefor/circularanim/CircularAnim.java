// Stand-in for top.wefor.circularanim.CircularAnim (not served): fullActivity covers the activity with a color
// (or image) that grows in a circle from the trigger view, then runs the caller's end action (usually starting the
// next activity) and removes the cover once that has had time to show.
package top.wefor.circularanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

public class CircularAnim {
    private CircularAnim() {
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public interface OnAnimatorDeployListener {
        void deployAnimator(Animator animator);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private final View triggerView;
        private int colorOrImageRes = android.R.color.white;
        private long duration = 618;
        private int enterAnim = -1;
        private int exitAnim = -1;
        private OnAnimatorDeployListener deployListener;

        FullActivityBuilder(Activity activity, View triggerView) {
            this.activity = activity;
            this.triggerView = triggerView;
        }

        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            this.colorOrImageRes = colorOrImageRes;
            return this;
        }

        public FullActivityBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public FullActivityBuilder overridePendingTransition(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            return this;
        }

        public FullActivityBuilder deployAnimator(OnAnimatorDeployListener deployListener) {
            this.deployListener = deployListener;
            return this;
        }

        public void go(final OnAnimationEndListener onAnimationEndListener) {
            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (!decorView.isAttachedToWindow()) {
                finish(onAnimationEndListener);
                return;
            }
            final View cover = new View(activity);
            cover.setBackgroundResource(colorOrImageRes);
            decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            int[] location = new int[2];
            triggerView.getLocationInWindow(location);
            int cx = location[0] + triggerView.getWidth() / 2;
            int cy = location[1] + triggerView.getHeight() / 2;
            int w = Math.max(cx, decorView.getWidth() - cx);
            int h = Math.max(cy, decorView.getHeight() - cy);
            float finalRadius = (float) Math.sqrt((double) w * w + (double) h * h) + 1;
            float startRadius = Math.min(triggerView.getWidth(), triggerView.getHeight()) / 2f;
            Animator animator = ViewAnimationUtils.createCircularReveal(cover, cx, cy, startRadius, finalRadius);
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finish(onAnimationEndListener);
                    decorView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            decorView.removeView(cover);
                        }
                    }, 1000);
                }
            });
            if (deployListener != null) {
                deployListener.deployAnimator(animator);
            }
            animator.start();
        }

        private void finish(OnAnimationEndListener onAnimationEndListener) {
            onAnimationEndListener.onAnimationEnd();
            if (enterAnim != -1 && exitAnim != -1) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        }
    }
}
