/*
 * An abstract binding base for the countdown layout. It holds the title and countdown TextViews as
 * final fields, set once through the protected constructor by a subclass after inflation.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in activity_countdown_towebactivity_layout, under the names its screen reads.
 */
public abstract class ActivityCountdownTowebactivityLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCountdown;

    /**
     * _localFieldCount is the number of observed fields and is passed on to ViewDataBinding.
     */
    protected ActivityCountdownTowebactivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvCountdown = tvCountdown;
    }
}
