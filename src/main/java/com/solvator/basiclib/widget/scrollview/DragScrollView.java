/*
 * Adds an elastic pull-down to a NestedScrollView: when this view is at the top and the finger
 * moves down, it takes over the gesture, scrolls its first child to a negative offset, and
 * animates that offset back to zero on release. dispatchTouchEvent records the start point and
 * handles release, onInterceptTouchEvent decides when to take the gesture, and onTouchEvent moves
 * the child. All three share startY and mIsDragging.
 */
package com.solvator.basiclib.widget.scrollview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class DragScrollView  extends NestedScrollView {

    /**
     * First child, picked in onFinishInflate; it stays null without children, which turns dragging
     * off through canDragDown.
     */
    public View mContentView;
    /**
     * Last finger Y: set on ACTION_DOWN, moved to the current Y after each handled move so deltas
     * are per event, and zeroed on release.
     */
    private float startY;
    private static final int ANIM_TIME  = 300;

    private ObjectAnimator mAnimator;

    private MyScrollListener mListener;
    /**
     * True while the child is pulled away from rest; it makes the intercept and touch handlers
     * report the event as consumed.
     */
    private boolean mIsDragging;

    private boolean mCanDrag = true;

    private float move_factor = MOVE_FACTOR;//移动因子, 手指移动的距离乘以它得到的就是view需要滑动的距离
    private static final float MOVE_FACTOR = 1;
    /**
     * Cap on the pull distance in pixels; it also scales the return animation's duration, and a
     * value of 0 skips that animation.
     */
    private float maxDistance = Integer.MAX_VALUE;

    public boolean canDrag() {
        return mCanDrag;
    }
    public void canDrag(boolean canDrag) {
        mCanDrag = canDrag;
    }

    public float getMove_factor() {
        return move_factor;
    }

    public void setMove_factor(float move_factor) {
        this.move_factor = move_factor;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public DragScrollView(Context context) {
        super(context);
    }

    public DragScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release only acts if a drag was in progress; the listener then gets a delta of
                // 0.
                if (mIsDragging) {
                    resetViewLayout();
                    mIsDragging = false;
                    startY = 0;
                    if (mListener != null) {
                        mListener.onDragScrollEvent(action, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mIsDragging = false;
                // onInterceptTouchEvent measures the first move from this point.
                startY = ev.getY();
                if (mListener != null) {
                    mListener.onDragScrollEvent(action, 0);
                }
                break;
            default:
                break;
        }

        if (mListener != null) {
            // Sends this view's own scroll offset for every action, not the child's pull.
            mListener.onScrollEvent(action, getScrollY());
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {

            /**
             * 除了ACTION_DOWN外，如果返回false，onTouchEvent一般不会被调用
             * 因为 onInterceptTouchEvent 返回false,下面的消息序列可以由子View处理
             */
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) (ev.getY() - startY);
                // Starts a drag only at the top and when moving down. For example, from 100 to 112
                // gives +12 and starts a drag, while a move up leaves normal scrolling.
                if (mCanDrag && canDragDown() && deltaY > 0) {
                    requestDisallowInterceptTouchEvent(true);
                    mIsDragging = true;
                }
                break;
            default:
                break;
        }
        // Once dragging, returning true routes later moves to onTouchEvent instead of the
        // children.
        return super.onInterceptTouchEvent(ev) || mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                int deltaY = (int) (y - startY);
                if (mCanDrag && canDragDown()) {
                    requestDisallowInterceptTouchEvent(true);
                    // finger movement scaled by move_factor
                    int move_f = (int) (deltaY * move_factor);
                    // -getScrollY() is the current pull. Going above rest ends the drag and snaps
                    // the child to 0; for example, a pull of 10 with move_f -15 gives -5.
                    if (mIsDragging && move_f + (-mContentView.getScrollY()) <= 0) {
                        mIsDragging = false;
                        mContentView.scrollTo(0, 0);
                    } else if (move_f + (-mContentView.getScrollY()) >= 0) {
                        // Clamp: with maxDistance 200, a pull of 180 and move_f 50, move_f becomes
                        // 200 + (-180) = 20, so the pull lands at exactly 200.
                        if (move_f + (-mContentView.getScrollY()) >= maxDistance) {
                            move_f = (int) maxDistance + mContentView.getScrollY();
                        }

                        mIsDragging = true;
                        mContentView.scrollBy(0, -move_f);
                    }
                }
                // Updated even when nothing moved, so the next delta is relative to this event.
                startY = y;
                if (mListener != null) {
                    mListener.onDragScrollEvent(action, deltaY);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev) || mIsDragging;
    }

    private boolean canDragDown() {
        if (mContentView == null) {
            return false;
        }
        if (getScrollY() <= 0) {
            return true;
        }
        return false;
    }
    public void resetViewLayout() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (maxDistance == 0) {
            return;
        }
        mAnimator = ObjectAnimator.ofInt(
                mContentView,"scrollY" ,
                0);
        // Duration follows the pull: a pull of 300 with a maxDistance of 600 gives 150 ms. With
        // the default maxDistance, it truncates to 0.
        mAnimator.setDuration((long) (ANIM_TIME * Math.abs(mContentView.getScrollY())
                * 1.0 / maxDistance));
        mAnimator.start();
    }
    /**
     * onDragScrollEvent gets 0 on down and on release, and the per-event delta for each move that
     * reaches onTouchEvent.
     */
    public interface MyScrollListener {
        void onScrollEvent(int action, float scrollY);
        void onDragScrollEvent(int action, float deltaY);
    }

    public void setListener(MyScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running return animation so it does not keep driving a detached child.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
