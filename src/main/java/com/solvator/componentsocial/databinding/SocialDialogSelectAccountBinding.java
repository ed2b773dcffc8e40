/*
 * Holds the two views of the account-selection dialog layout, a cancel TextView and a
 * height-limited RecyclerView, and offers static entry points that inflate or bind that layout.
 * Each entry point ends in the base class's bind or inflateInternal with
 * R.layout.social_dialog_select_account, and the result is cast to this type. The variants without
 * a component argument fill in DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.recyclerview.LimitHeightRecyclerView;
import com.solvator.componentsocial.R;

/**
 * Binding for social_dialog_select_account.xml
 */
public abstract class SocialDialogSelectAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LimitHeightRecyclerView selectAccountRv;

    /**
     * The views arrive in a fixed order, cancel then selectAccountRv. The subclass casts slots in
     * this same order, so both must change together.
     */
    protected SocialDialogSelectAccountBinding(Object bindingComponent, View root, int localFieldCount
            , TextView cancel
            , LimitHeightRecyclerView selectAccountRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.selectAccountRv = selectAccountRv;
    }

    @Deprecated
    public static SocialDialogSelectAccountBinding bindWithComponent(@NonNull View rootView, @Nullable Object component) {
        // Builds the binding for an already inflated view through the component's mapper, keyed by
        // the layout id.
        return (SocialDialogSelectAccountBinding)bind(component, rootView, R.layout.social_dialog_select_account);
    }

    public static SocialDialogSelectAccountBinding bindDefault(@NonNull View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialDialogSelectAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must add the root view itself.
        return (SocialDialogSelectAccountBinding)inflateInternal(inflater, R.layout.social_dialog_select_account, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SocialDialogSelectAccountBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent, @Nullable Object component) {
        // The parent, named account, supplies layout params, and the root is added to it when
        // attachToParent is true.
        return (SocialDialogSelectAccountBinding)inflateInternal(inflater, R.layout.social_dialog_select_account, account, attachToParent, component);
    }

    @NonNull
    public static SocialDialogSelectAccountBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent) {
        return inflateAttachedWithComponent(inflater, account, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialDialogSelectAccountBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Same as inflateWithComponent with the default component, which is null unless one was
        // set on DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
