/*
 * Price text view that counts its displayed number up from zero to a target value with a short
 * eased animation. Callers set the target with setValue, optionally attach a formatter and a
 * progress listener, then call start. On each frame the target is multiplied by the animated
 * fraction and passed to the formatter, which produces the text, and the fraction is also reported
 * to the listener. One animator is built on the first start and reused, and it is cancelled when
 * the view is detached.
 */
package com.solvator.basiclib.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LittleNumberView extends PriceTextView {

    private double value = 0; // 最终数值
    private int duration = 300;
    private ValueAnimator mValueAnimator;
    private IValueFormatter mValueFormatter = null;
    private OnProgressChangeListener mOnProgressChangeListener;

    public LittleNumberView(Context context) {
        this(context, null);
    }

    public LittleNumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittleNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double getValue() {
        return value;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops frame updates from calling setText and the listener after the view has
        // left the window.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setDuration(int duration) {
        // The duration is clamped to at least 300 ms, so 100 becomes 300, and it is read only when
        // start builds the animator for the first time.
        this.duration = duration < 300 ? 300 : duration;
    }

    public void setIValueFormatter(IValueFormatter valueFormatter) {
        this.mValueFormatter = valueFormatter;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        this.mOnProgressChangeListener = onProgressChangeListener;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void start() {
        // On later calls a running animation is cancelled and then restarted from zero, reusing
        // the same animator and update listener.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        } else {
            // The animator runs from 0 to 1 only to drive the eased fraction; its int values are
            // never read.
            mValueAnimator = ValueAnimator.ofInt(0, 1);
            mValueAnimator.setDuration(duration);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = animation.getAnimatedFraction();
                    if (mValueFormatter != null) {
                        // The target is read on every frame, so a value of 200 at fraction 0.5
                        // gives 100.0. Without a formatter, the text never changes.
                        setText(mValueFormatter.getFormattedValue(value * progress, progress));
                    }
                    if (mOnProgressChangeListener != null) {
                        mOnProgressChangeListener.onProgressChange(LittleNumberView.this, progress);
                    }
                }
            });
        }
        mValueAnimator.start();
    }

    /**
     * 值格式化接口
     */
    public interface IValueFormatter {
        CharSequence getFormattedValue(double value, float progress);
    }

    /**
     * 动画进度改变监听
     */
    public interface OnProgressChangeListener {
        void onProgressChange(LittleNumberView view, float progress);
    }
}
