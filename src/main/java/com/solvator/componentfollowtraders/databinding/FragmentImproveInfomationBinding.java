/*
 * Declares typed handles for the views of fragment_improve_infomation, including a WebView and a
 * title TextView, with static helpers to bind or inflate that layout. The plain helpers fetch
 * DataBindingUtil's default component and forward to deprecated variants that take an explicit
 * component. Those call bind or ViewDataBinding.inflateInternal and cast the result. A subclass
 * hands in the views through the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class FragmentImproveInfomationBinding extends ViewDataBinding {

    @NonNull
    public final DividerLine DividerLine;

    @NonNull
    public final ImageView ImageView;

    @NonNull
    public final WebView LeaderboardWeb;

    @NonNull
    public final ConstraintLayout RootLayout;

    @NonNull
    public final TextView TraderTvTitle;

    /**
     * Root comes first and the rest follow as DividerLine, ImageView, LeaderboardWeb,
     * TraderTvTitle, which differs from field order; subclasses must keep this sequence.
     */
    protected FragmentImproveInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout RootLayout, DividerLine DividerLine, ImageView ImageView,
        WebView LeaderboardWeb, TextView TraderTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DividerLine = DividerLine;
        this.ImageView = ImageView;
        this.LeaderboardWeb = LeaderboardWeb;
        this.RootLayout = RootLayout;
        this.TraderTvTitle = TraderTvTitle;
    }

    /**
     * Expects a tree inflated from fragment_improve_infomation; a binding of another type makes
     * the cast throw ClassCastException.
     */
    public static FragmentImproveInfomationBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImproveInfomationBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root, and false leaves it detached, with a non-null
        // root still used for the top view's layout parameters.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImproveInfomationBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImproveInfomationBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentImproveInfomationBinding)bind(bindingComponent, view, R.layout.fragment_improve_infomation);
    }

    @Deprecated
    @NonNull
    public static FragmentImproveInfomationBinding inflateLayoutAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentImproveInfomationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_improve_infomation, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentImproveInfomationBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result stays detached until a caller adds it to a
        // container.
        return (FragmentImproveInfomationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_improve_infomation, null, false, bindingComponent);
    }
}
