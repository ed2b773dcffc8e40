/*
 * Drives the slide with a ViewDragHelper that captures only the surface and keeps its left edge
 * between minus the actions' width and 0. On release, open or close moves the surface straight to
 * its end position with offsetLeftAndRight, with no animation. Each of those moves fires start and
 * end callbacks to every registered SwipeListener. The open flag is kept so onLayout can reapply
 * the offset after a relayout. A GestureDetector that sees every touch turns taps into single and
 * double clicks for one DoubleClickListener.
 */
package com.solvator.basiclib.widget.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose surface (the last child) slides left to show the actions under it (the first
 * child). Released past half the actions' width it opens, else it closes.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface DoubleClickListener {
        void onSingleClick(SwipeLayout layout);

        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    /**
     * Listeners are only added, never removed, and each one is told of every drag step, release,
     * open and close.
     */
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private DoubleClickListener doubleClickListener;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the last child can be dragged. With a single child the drag range is 0, so
                // clamping keeps that child at left 0.
                return child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Example: with actions 120 wide, a proposed left of -150 becomes -120 and a left
                // of 30 becomes 0, so the surface only slides left.
                return Math.max(-dragRange(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return dragRange();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // left and top are the surface's new position, for example -40 and 0 partway
                // through a drag.
                for (SwipeListener l : swipeListeners) l.onUpdate(SwipeLayout.this, left, top);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : swipeListeners) l.onHandRelease(SwipeLayout.this, xvel, yvel);
                // Example: with actions 120 wide, a release at left -70 opens (70 > 60), while a
                // release at -60 closes. For an odd width, integer division rounds the halfway
                // point down, so 121 gives 60.
                if (-releasedChild.getLeft() > dragRange() / 2) open();
                else close();
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (doubleClickListener != null) doubleClickListener.onSingleClick(SwipeLayout.this);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The surface argument is always true here, whatever part of the row was tapped.
                if (doubleClickListener != null) doubleClickListener.onDoubleClick(SwipeLayout.this, true);
                return true;
            }
        });
    }

    private int dragRange() {
        // With fewer than two children there is nothing to reveal. getWidth is 0 until the actions
        // have been laid out.
        View bottom = getChildCount() > 1 ? getChildAt(0) : null;
        return bottom == null ? 0 : bottom.getWidth();
    }

    /** the view that slides, the last child */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void open() {
        View surface = getSurfaceView();
        if (surface == null) return;
        for (SwipeListener l : swipeListeners) l.onStartOpen(this);
        // The offset is relative to the current position, so the surface ends at minus the range
        // from anywhere. Example: left -30 and range 120 gives an offset of -90.
        surface.offsetLeftAndRight(-dragRange() - surface.getLeft());
        // onLayout reads this flag to put an open surface back after a relayout.
        open = true;
        for (SwipeListener l : swipeListeners) l.onOpen(this);
    }

    public void close() {
        View surface = getSurfaceView();
        if (surface == null) return;
        for (SwipeListener l : swipeListeners) l.onStartClose(this);
        // Shifts the surface by its own negative left, which returns it to 0.
        surface.offsetLeftAndRight(-surface.getLeft());
        open = false;
        for (SwipeListener l : swipeListeners) l.onClose(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        // super.onLayout repositions the children, which would visually close an open row. The
        // offset of minus the range assumes the surface was laid out at left 0.
        if (open && surface != null) surface.offsetLeftAndRight(-dragRange());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewDragHelper decides when a horizontal drag begins; from then on the events go to
        // onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors get every event. Returning true keeps the whole gesture coming here even
        // when neither detector acts.
        gestureDetector.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }
}
