/*
 * Declares the typed view holder for the layout user_fragment_mine_login_content_header: four
 * public views, each assigned once by the constructor, plus static factories. The inflateLayout
 * overloads supply the default binding component and forward to the deprecated inflate overloads,
 * which call inflateInternal with this layout's id. bindView does the same for a view that is
 * already inflated, going through bind. The content bindings in this package also receive an
 * instance of this type from their included-layout slot.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.widget.MineUserTypeView;

@SuppressWarnings("unchecked")
public abstract class UserFragmentMineLoginContentHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final MineUserTypeView userTypeView;
    @NonNull
    public final TextView descView;

    /**
     * The subclass passes in views it has already resolved; _localFieldCount sizes the
     * observed-field table of ViewDataBinding.
     */
    protected UserFragmentMineLoginContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView, TextView levelView, MineUserTypeView userTypeView, TextView descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.levelView = levelView;
        this.userTypeView = userTypeView;
        this.descView = descView;
    }

    @NonNull
    public static UserFragmentMineLoginContentHeaderBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineLoginContentHeaderBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserFragmentMineLoginContentHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // component is typed Object and is passed through unchanged; the type argument fixes the
        // result type.
        return ViewDataBinding.<UserFragmentMineLoginContentHeaderBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.user_fragment_mine_login_content_header, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static UserFragmentMineLoginContentHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, with a null parent and no attaching.
        return ViewDataBinding.<UserFragmentMineLoginContentHeaderBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.user_fragment_mine_login_content_header, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static UserFragmentMineLoginContentHeaderBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentMineLoginContentHeaderBinding bindView(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so view has to come from
        // user_fragment_mine_login_content_header.
        return (UserFragmentMineLoginContentHeaderBinding)bind(component, view, com.solvator.componentuser.R.layout.user_fragment_mine_login_content_header);
    }
}
