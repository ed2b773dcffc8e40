package com.solvator.componenttrade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;

/**
 * Swipe row of the quotes list: tells its listener about each touch and about every change of the
 * open menu.
 */
public class CustomEasySwipeMenuLayout extends EasySwipeMenuLayout {

    public interface HandlerSwipeListener {
        /** Each touch on the row, with the event's action. */
        void onSwipeListener(int state, CustomEasySwipeMenuLayout layout);

        /** The menu state after it changed. */
        void onSwipeStateListener(State result, CustomEasySwipeMenuLayout layout);
    }

    private HandlerSwipeListener handlerSwipeListener;

    public CustomEasySwipeMenuLayout(Context context) {
        super(context);
    }

    public CustomEasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandlerSwipeListener(HandlerSwipeListener handlerSwipeListener) {
        this.handlerSwipeListener = handlerSwipeListener;
    }

    /** True while the content is moved left and the menu on the right shows. */
    public boolean canLeftRun() {
        return getState() == State.RIGHTOPEN;
    }

    /** Closes an open menu. */
    public void closeMenu() {
        State before = getState();
        resetStatus();
        notifyStateChange(before);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        State before = getState();
        boolean handled = super.onTouchEvent(event);
        if (handlerSwipeListener != null) {
            handlerSwipeListener.onSwipeListener(event.getActionMasked(), this);
        }
        notifyStateChange(before);
        return handled;
    }

    private void notifyStateChange(State before) {
        if (handlerSwipeListener != null && before != getState()) {
            handlerSwipeListener.onSwipeStateListener(getState(), this);
        }
    }
}
