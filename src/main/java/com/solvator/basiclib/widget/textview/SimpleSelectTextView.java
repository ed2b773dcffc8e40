/*
 * Moves a text view between sort states on each tap and repaints it from settings given through
 * chained calls. The click handler sets the new state, resets the bound header to 0 and only then
 * tells the listener, so the listener sees both views already updated. render alone maps a state
 * to its colour and drawable, and each setter calls it, so settings given in any order take effect
 * at once.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sort header: a tap switches it to descending (state 2), or from descending to ascending
 * (state 1), and puts the header bound to it back to unsorted (state 0). Each state shows its own
 * colour and end drawable.
 */
public class SimpleSelectTextView extends AppCompatTextView {

    /** Told the new state after a tap. */
    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    private int state;
    private SimpleSelectTextView boundView;
    /**
     * Boxed so that null means no colour was set for that state; render then leaves the current
     * text colour as it is.
     */
    private Integer emptyColor;
    private Integer downColor;
    private Integer upColor;
    private Drawable downDrawable;
    private Drawable upDrawable;
    private OnStateChangeListener listener;

    public SimpleSelectTextView(Context context) {
        super(context);
        init();
    }

    public SimpleSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            // From 0 or 1 a tap goes to 2, and from 2 it goes to 1. State 0 is reached only
            // through setState.
            setState(state == 2 ? 1 : 2);
            if (boundView != null) {
                // The binding runs one way only. For two headers to clear each other, each must be
                // given the other through setBoundView.
                boundView.setState(0);
            }
            if (listener != null) {
                listener.onStateChange(state);
            }
        });
    }

    public void setBoundView(SimpleSelectTextView boundView) {
        this.boundView = boundView;
    }

    public SimpleSelectTextView empty(int color) {
        emptyColor = color;
        render();
        return this;
    }

    public SimpleSelectTextView down(int color) {
        downColor = color;
        render();
        return this;
    }

    public SimpleSelectTextView down(Drawable drawable) {
        downDrawable = drawable;
        render();
        return this;
    }

    public SimpleSelectTextView up(int color) {
        upColor = color;
        render();
        return this;
    }

    public SimpleSelectTextView up(Drawable drawable) {
        upDrawable = drawable;
        render();
        return this;
    }

    public int getState() {
        return state;
    }

    /** Shows the state without telling the listener. */
    public void setState(int state) {
        this.state = state;
        render();
    }

    public void listener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    private void render() {
        Integer color = state == 2 ? downColor : state == 1 ? upColor : emptyColor;
        if (color != null) {
            setTextColor(color);
        }
        Drawable end = state == 2 ? downDrawable : state == 1 ? upDrawable : null;
        // Passing null for state 0 clears any end drawable left over from an earlier state.
        setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
    }
}
