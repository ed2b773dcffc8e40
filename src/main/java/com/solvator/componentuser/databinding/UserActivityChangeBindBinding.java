/*
 * Declares the typed view fields of the change-bind screen and the static entry points that
 * inflate or bind its layout. Each field is set once, by the constructor, from views a subclass
 * has already located. The inflateLayout overloads funnel into ViewDataBinding.inflateInternal
 * with the user_activity_change_bind layout, and the bindView overloads funnel into bind over an
 * existing view tree. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.widget.Button;

/**
 * Subclasses supply the located views through the protected constructor; every field is final and
 * annotated non-null.
 */
public abstract class UserActivityChangeBindBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeBindAccount;
    @NonNull
    public final Button changeBindButton;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView changeBindImage;
    @NonNull
    public final TextView changeBindOtherWay;
    @NonNull
    public final HeaderView title;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in exactly
     * this order, which the Impl constructor follows when casting its slots.
     */
    protected UserActivityChangeBindBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView changeBindAccount, Button changeBindButton, TextView desc, ImageView changeBindImage, TextView changeBindOtherWay, HeaderView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBindAccount = changeBindAccount;
        this.changeBindButton = changeBindButton;
        this.desc = desc;
        this.changeBindImage = changeBindImage;
        this.changeBindOtherWay = changeBindOtherWay;
        this.title = title;
    }

    @NonNull
    public static UserActivityChangeBindBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityChangeBindBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form; when attachToRoot is true, the
        // inflated layout is added to root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityChangeBindBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the fixed layout id and returns its binding, which is cast here
        // to this type.
        return (UserActivityChangeBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_change_bind, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityChangeBindBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Uses a null parent and attachToRoot false, so no parent layout params are applied to the
        // inflated root.
        return (UserActivityChangeBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_change_bind, null, false, dataBindingComponent);
    }

    public static UserActivityChangeBindBinding bindView(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityChangeBindBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        // bind builds the binding for this layout id over the given view.
        return (UserActivityChangeBindBinding)bind(dataBindingComponent, view, R.layout.user_activity_change_bind);
    }
}
