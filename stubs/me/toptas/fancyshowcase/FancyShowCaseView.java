// Stand-in for FancyShowCaseView (library not served): an overlay added to the activity's decor view with a dimmed
// background, the title or a custom view, touch routing to FocusViewClickListener, and dismiss callbacks. The focus cut-out
// and animations are not drawn.
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {
    private final Activity mActivity;
    private final Builder mBuilder;
    private Runnable mQueueListener;
    private boolean mShowing;

    private FancyShowCaseView(Builder builder) {
        super(builder.mActivity);
        mActivity = builder.mActivity;
        mBuilder = builder;
        setBackgroundColor(builder.mBackgroundColor);
        setClickable(true);
        setFitsSystemWindows(builder.mFitSystemWindows);
        if (builder.mCustomView != null) {
            addView(builder.mCustomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (builder.mTitle != null) {
            TextView titleView = new TextView(mActivity);
            titleView.setText(builder.mTitle);
            titleView.setTextColor(0xffffffff);
            if (builder.mTitleSize > 0) {
                titleView.setTextSize(builder.mTitleSizeUnit, builder.mTitleSize);
            }
            titleView.setGravity(builder.mTitleTextGravity);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, builder.mTitleGravity);
            if (builder.mTitleMargin != null) {
                lp.setMargins(builder.mTitleMargin.left, builder.mTitleMargin.top, builder.mTitleMargin.right, builder.mTitleMargin.bottom);
            }
            addView(titleView, lp);
        }
    }

    public void show() {
        if (mShowing) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (mBuilder.mDismissListener != null) {
            // onDismiss is always passed null in this stub, while the library passes the id given
            // to the builder's showOnce; this stub never calls onSkipped.
            mBuilder.mDismissListener.onDismiss(null);
        }
        if (mQueueListener != null) {
            Runnable next = mQueueListener;
            mQueueListener = null;
            next.run();
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    void setQueueListener(Runnable queueListener) {
        mQueueListener = queueListener;
    }

    private boolean isWithinFocus(float x, float y) {
        View focus = mBuilder.mFocusView;
        if (focus == null) {
            return false;
        }
        int[] focusLoc = new int[2];
        int[] ownLoc = new int[2];
        focus.getLocationInWindow(focusLoc);
        getLocationInWindow(ownLoc);
        float left = focusLoc[0] - ownLoc[0];
        float top = focusLoc[1] - ownLoc[1];
        if (mBuilder.mFocusShape == FocusShape.CIRCLE) {
            float cx = left + focus.getWidth() / 2f;
            float cy = top + focus.getHeight() / 2f;
            double radius = Math.hypot(focus.getWidth(), focus.getHeight()) / 2 * mBuilder.mFocusCircleRadiusFactor;
            return Math.hypot(x - cx, y - cy) <= radius;
        }
        return x >= left && x <= left + focus.getWidth() && y >= top && y <= top + focus.getHeight();
    }

    /**
     * The overlay keeps every touch. On release the FocusViewClickListener is asked first; a touch inside the focused
     * view that the listener does not keep (or any inside touch without a listener) reaches the focused view as a click
     * when touches on it are enabled. Otherwise closeOnTouch closes the overlay on a touch outside the focused view, or
     * on any touch when there is no listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean within = isWithinFocus(event.getX(), event.getY());
        boolean consumed = false;
        if (mBuilder.mFocusViewClickListener != null) {
            consumed = mBuilder.mFocusViewClickListener.onWithinTouch(this, within);
        }
        if (!consumed && within && mBuilder.mEnableTouchOnFocusedView && mBuilder.mFocusView != null) {
            mBuilder.mFocusView.performClick();
            return true;
        }
        if (mBuilder.mCloseOnTouch && (!within || mBuilder.mFocusViewClickListener == null)) {
            hide();
        }
        return true;
    }

    public static class Builder {
        private final Activity mActivity;
        private View mFocusView;
        private FocusShape mFocusShape = FocusShape.CIRCLE;
        private double mFocusCircleRadiusFactor = 1;
        /**
         * In this stub, focusRectSizeFactor, roundRectRadius and disableFocusAnimation are stored
         * but never read, so they change neither drawing nor hit testing. The library uses them to
         * size the rounded-rectangle focus, round its corners and turn off the focus animation.
         */
        private double mFocusRectSizeFactor = 1;
        private String mTitle;
        private int mTitleGravity = Gravity.CENTER;
        private int mTitleTextGravity = Gravity.CENTER;
        private int mTitleSize = -1;
        private int mTitleSizeUnit = TypedValue.COMPLEX_UNIT_PX;
        private Rect mTitleMargin;
        private int mBackgroundColor = 0xb2000000;
        private int mRoundRectRadius;
        private boolean mCloseOnTouch = true;
        private boolean mFitSystemWindows;
        private boolean mEnableTouchOnFocusedView;
        private boolean mFocusAnimationEnabled = true;
        private View mCustomView;
        private DismissListener mDismissListener;
        private FocusViewClickListener mFocusViewClickListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder focusOn(View view) {
            mFocusView = view;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            mFocusShape = focusShape;
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            mFocusCircleRadiusFactor = factor;
            return this;
        }

        public Builder focusRectSizeFactor(double factor) {
            mFocusRectSizeFactor = factor;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            mRoundRectRadius = radius;
            return this;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder titleGravity(int titleGravity) {
            mTitleGravity = titleGravity;
            return this;
        }

        public Builder titleTextGravity(int textGravity) {
            mTitleTextGravity = textGravity;
            return this;
        }

        public Builder titleSize(int titleSize, int unit) {
            mTitleSize = titleSize;
            mTitleSizeUnit = unit;
            return this;
        }

        public Builder titleMargin(Rect margin) {
            mTitleMargin = margin;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            mCloseOnTouch = closeOnTouch;
            return this;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            mFitSystemWindows = fitSystemWindows;
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            mEnableTouchOnFocusedView = enable;
            return this;
        }

        public Builder disableFocusAnimation() {
            mFocusAnimationEnabled = false;
            return this;
        }

        public Builder customView(View view) {
            mCustomView = view;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            mDismissListener = listener;
            return this;
        }

        public Builder focusViewClickListener(FocusViewClickListener listener) {
            mFocusViewClickListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
