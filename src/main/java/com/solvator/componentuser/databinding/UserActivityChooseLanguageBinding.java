/*
 * Declares the typed view fields of the choose-language screen, a header and a RecyclerView, and
 * the static helpers that inflate or bind the user_activity_choose_language layout. A subclass
 * finds both views and passes them to the protected constructor. The inflateLayout calls route to
 * ViewDataBinding.inflateInternal and the bindView calls route to bind, using DataBindingUtil's
 * default component when none is passed.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * The root RelativeLayout is not exposed here; only the header and the list are public.
 */
public abstract class UserActivityChooseLanguageBinding extends ViewDataBinding {
    @NonNull
    public final HeaderView chooseHeaderView;
    @NonNull
    public final RecyclerView chooseLanguageRv;

    /**
     * The header comes before the RecyclerView; the subclass must pass them in this order.
     */
    protected UserActivityChooseLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView chooseHeaderView, RecyclerView chooseLanguageRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseHeaderView = chooseHeaderView;
        this.chooseLanguageRv = chooseLanguageRv;
    }

    @NonNull
    public static UserActivityChooseLanguageBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityChooseLanguageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; with attachToRoot true, the result is attached to root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityChooseLanguageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the language layout and returns its binding, cast to this type.
        return (UserActivityChooseLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_choose_language, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityChooseLanguageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent means no parent layout params are applied to the root.
        return (UserActivityChooseLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_choose_language, null, false, dataBindingComponent);
    }

    public static UserActivityChooseLanguageBinding bindView(@NonNull View view) {
        // Binds an already-inflated view of this layout using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityChooseLanguageBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        // bind builds the binding for this layout id over the view.
        return (UserActivityChooseLanguageBinding)bind(dataBindingComponent, view, R.layout.user_activity_choose_language);
    }
}
