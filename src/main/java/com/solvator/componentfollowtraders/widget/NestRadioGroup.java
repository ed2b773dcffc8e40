/*
 * Keeps one radio button checked among RadioButtons found at any depth under this layout, not only
 * its direct children. After inflation it walks the view tree once, records each button and
 * attaches one shared check listener to it. All later coordination goes through that list and the
 * updating flag.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose radio buttons may sit inside nested layouts: checking one button unchecks
 * every other button below this group, and the listener gets the checked button's id.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkId);
    }

    /**
     * Filled only during the tree walk after inflation. Buttons added to the tree later are never
     * tracked.
     */
    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;
    /**
     * Set while other buttons are being unchecked, so callbacks that arrive during the loop are
     * ignored.
     */
    private boolean updating;

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only once the layout has been inflated. A group built in code without inflation
        // never collects any buttons.
        collect(this);
    }

    private void collect(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                buttons.add(button);
                // Replaces any check listener the button already had, because a CompoundButton
                // holds only one.
                button.setOnCheckedChangeListener(this::onButtonChecked);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Uncheck events, including the ones the loop below fires, return here. Only the newly
        // checked button goes on.
        if (!isChecked || updating) {
            return;
        }
        updating = true;
        for (RadioButton other : buttons) {
            if (other != button) {
                other.setChecked(false);
            }
        }
        updating = false;
        if (listener != null) {
            // Fires after every other button has been unchecked. A button without an id reports
            // View.NO_ID, which is -1.
            listener.onCheckedChanged(this, button.getId());
        }
    }
}
