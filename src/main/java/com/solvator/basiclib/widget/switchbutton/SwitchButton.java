/*
 * A SwitchCompat that keeps its own copy of the checked-change listener so that setCheckedNoEvent
 * can detach it, change the state and attach the same listener again.
 */
package com.solvator.basiclib.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // This copy is what setCheckedNoEvent restores. Without it, a silent update would leave
        // the switch with no listener.
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** sets the state without telling the checked-change listener */
    public void setCheckedNoEvent(boolean checked) {
        // Detaching first means setChecked below fires no callback. Reattaching afterwards
        // restores the last listener set, or null if none was set.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(checkedChangeListener);
    }
}
