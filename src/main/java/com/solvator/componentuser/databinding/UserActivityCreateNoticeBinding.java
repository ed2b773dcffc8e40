/*
 * Gives typed access to the views of the user_activity_create_notice layout: three
 * ConstraintLayouts, three text views, three plain views and a WebView. A caller gets an instance
 * from one of the static inflate or bind methods. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those pass
 * the layout resource id to ViewDataBinding, which returns the binding. The view fields are final
 * and are assigned once, in the protected constructor, so a holder can read them at any point
 * after it receives the binding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserActivityCreateNoticeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout popLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCopyEmail;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewDividerTop;

    @NonNull
    public final View viewLine;

    @NonNull
    public final WebView webView;

    /**
     * The views arrive as positional parameters, and several share a type, such as three
     * ConstraintLayouts and three TextViews. A caller that swaps two of the same type still
     * compiles but gets the wrong views, so subclasses must keep this exact order.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected UserActivityCreateNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout popLayout, ConstraintLayout rootLayout, TextView tvCancel, TextView tvCopyEmail, TextView tvTitle, View viewBg, View viewDividerTop, View viewLine, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.popLayout = popLayout;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvCopyEmail = tvCopyEmail;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.viewDividerTop = viewDividerTop;
        this.viewLine = viewLine;
        this.webView = webView;
    }

    @NonNull
    public static UserActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: no parent, no attach, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater does not resolve the root's
        // layout params against any parent. The caller has to add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<UserActivityCreateNoticeBinding>inflateInternal(inflater, R.layout.user_activity_create_notice,
                null, false, component);
    }

    @NonNull
    public static UserActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when the tree belongs to an existing ViewGroup. It is the same as the
        // four-argument overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // root and attachToRoot pass straight to the inflater, so true adds the new tree to root
        // before the binding is returned.
        return ViewDataBinding.<UserActivityCreateNoticeBinding>inflateInternal(inflater, R.layout.user_activity_create_notice,
                root, attachToRoot, component);
    }

    public static UserActivityCreateNoticeBinding bind(@NonNull View view) {
        // Wraps a tree that has already been inflated instead of building a new one. The view is
        // expected to be the root of a user_activity_create_notice tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityCreateNoticeBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The layout id passed here is what ties the view to this binding type, and the cast
        // depends on ViewDataBinding.bind returning a binding for that layout.
        return (UserActivityCreateNoticeBinding)bind(component, view, R.layout.user_activity_create_notice);
    }
}
