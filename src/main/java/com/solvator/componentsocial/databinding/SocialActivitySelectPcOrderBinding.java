/*
 * Declares the binding type for the PC order selection screen. It holds thirteen final view
 * references for R.layout.social_activity_select_pc_order, set once by the constructor. Static
 * factories either bind an already inflated view or inflate the layout. All overloads delegate to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

/**
 * Abstract so that a layout-specific subclass locates and casts the views. Callers obtain
 * instances through the bind and inflate methods.
 */
public abstract class SocialActivitySelectPcOrderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final DividerLine dividerLine;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Each view parameter is stored in the field of the same name. Several parameters share a type
     * (four ImageViews, five TextViews), so a subclass that swaps two of them still compiles but
     * binds the wrong views.
     */
    protected SocialActivitySelectPcOrderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView firstImageView, ImageView secondImageView,
        TextView titleTextView, LinearLayout linearLayout, ImageView thirdImageView,
        RelativeLayout relativeLayout, ImageView fourthImageView, RecyclerView recyclerView,
        TextView subtitleTextView, DividerLine dividerLine, TextView firstTextView,
        TextView secondTextView, TextView thirdTextView) {
        // The parent receives only the root and the observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.titleTextView = titleTextView;
        this.linearLayout = linearLayout;
        this.thirdImageView = thirdImageView;
        this.relativeLayout = relativeLayout;
        this.fourthImageView = fourthImageView;
        this.recyclerView = recyclerView;
        this.subtitleTextView = subtitleTextView;
        this.dividerLine = dividerLine;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static SocialActivitySelectPcOrderBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivitySelectPcOrderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (SocialActivitySelectPcOrderBinding) ViewDataBinding.bind(component, view,
            R.layout.social_activity_select_pc_order);
    }

    @NonNull
    public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, layout parameters are built from it, and attachToRoot decides whether the
        // view is also added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout id.
        return (SocialActivitySelectPcOrderBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.social_activity_select_pc_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return (SocialActivitySelectPcOrderBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.social_activity_select_pc_order, null, false, component);
    }
}
