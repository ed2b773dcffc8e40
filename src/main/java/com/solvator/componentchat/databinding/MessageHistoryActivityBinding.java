/*
 * Gives typed access to the header and search views of the message_history_activity layout, plus
 * the static bind and inflate entry points for it. Each entry point ends in ViewDataBinding.bind
 * or inflateInternal with R.layout.message_history_activity and casts what the library returns to
 * this type. Entry points without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * Holds the views of message_history_activity. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class MessageHistoryActivityBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final TextView searchRelative;

    /**
     * A subclass calls this with views it has already looked up in the inflated tree; the int goes
     * unchanged to ViewDataBinding.
     */
    protected MessageHistoryActivityBinding(Object obj, View view, int i2, HeaderView headerView, TextView searchRelative) {
        super(obj, view, i2);
        this.headerView = headerView;
        this.searchRelative = searchRelative;
    }

    public static MessageHistoryActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageHistoryActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // For a view that is already inflated, such as one set with setContentView; no new view is
        // created.
        return (MessageHistoryActivityBinding) ViewDataBinding.bind(obj, view, R.layout.message_history_activity);
    }

    @NonNull
    public static MessageHistoryActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageHistoryActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent and the boolean pass straight through to inflateInternal; only the layout id
        // is fixed here.
        return (MessageHistoryActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_history_activity, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static MessageHistoryActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent, so the new root is not attached to any view group.
        return (MessageHistoryActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_history_activity, null, false, obj);
    }

    @NonNull
    public static MessageHistoryActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
