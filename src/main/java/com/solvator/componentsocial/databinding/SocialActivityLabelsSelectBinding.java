/*
 * Declares the binding type for the label selection screen. It holds eight final view references
 * for R.layout.social_activity_labels_select, set once by the constructor, plus static factories.
 * Every bind and inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal,
 * and the shorter ones supply DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componentsocial.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityLabelsSelectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearImageV;

    @NonNull
    public final ImageView closeImageV;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEditT;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final TextView titleTextV;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameters follow the alphabetical order of the fields, and a subclass must pass them in
     * that order. Each one is stored as given.
     */
    protected SocialActivityLabelsSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView clearImageV, ImageView closeImageV,
        MagicIndicator magicIndicator, RecyclerView recyclerView, EditText searchEditT,
        LinearLayout searchLayout, TextView titleTextV, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearImageV = clearImageV;
        this.closeImageV = closeImageV;
        this.magicIndicator = magicIndicator;
        this.recyclerView = recyclerView;
        this.searchEditT = searchEditT;
        this.searchLayout = searchLayout;
        this.titleTextV = titleTextV;
        this.viewPager = viewPager;
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static SocialActivityLabelsSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityLabelsSelectBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (SocialActivityLabelsSelectBinding) ViewDataBinding.bind(component, view,
            R.layout.social_activity_labels_select);
    }

    @NonNull
    public static SocialActivityLabelsSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityLabelsSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, layout parameters are built from it, and attachToRoot decides whether the
        // view is also added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialActivityLabelsSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout id.
        return (SocialActivityLabelsSelectBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.social_activity_labels_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SocialActivityLabelsSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return (SocialActivityLabelsSelectBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.social_activity_labels_select, null, false, component);
    }
}
