/*
 * Declares typed handles for the views of fragment_change_account and static ways to obtain them.
 * Each plain entry point fetches DataBindingUtil's default component and forwards to a deprecated
 * variant. That variant either binds an existing tree or inflates the layout through
 * ViewDataBinding.inflateInternal, then casts the result. A subclass supplies the views through
 * the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentChangeAccountBinding extends ViewDataBinding {

    @NonNull
    public final DividerLine DividerLine;

    @NonNull
    public final ImageView ImageView;

    @NonNull
    public final MagicIndicator MagicIndicator;

    @NonNull
    public final ConstraintLayout RootLayout;

    @NonNull
    public final ViewPager Viewpager;

    /**
     * Arguments come root first, unlike the field order, so a subclass must pass RootLayout,
     * DividerLine, ImageView, MagicIndicator and Viewpager in exactly this sequence; each final
     * field is set once here.
     */
    protected FragmentChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout RootLayout, DividerLine DividerLine, ImageView ImageView,
        MagicIndicator MagicIndicator, ViewPager Viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DividerLine = DividerLine;
        this.ImageView = ImageView;
        this.MagicIndicator = MagicIndicator;
        this.RootLayout = RootLayout;
        this.Viewpager = Viewpager;
    }

    /**
     * Works on a view already inflated from fragment_change_account; if the binding found for it
     * is of another type, the cast throws ClassCastException.
     */
    public static FragmentChangeAccountBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeAccountBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; otherwise a non-null root only
        // supplies layout parameters for the layout's top view.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeAccountBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeAccountBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentChangeAccountBinding)bind(bindingComponent, view, R.layout.fragment_change_account);
    }

    @Deprecated
    @NonNull
    public static FragmentChangeAccountBinding inflateLayoutAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentChangeAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_account, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentChangeAccountBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and false: the returned tree is detached, and its top view gets no parent
        // layout parameters until it is added somewhere.
        return (FragmentChangeAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_account, null, false, bindingComponent);
    }
}
