/*
 * Holds final references to nine views of the user_activity_open_account_web layout: a back
 * ImageView, a CustomerIconView, two Buttons, a title TextView, its LinearLayout bar, a WebView,
 * the root ConstraintLayout and a DividerLine. It also offers the static inflate and bind
 * factories for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the layout id. Overloads without a component pass DataBindingUtil's default component, and bind
 * looks up the binding for a view already built from the layout. Unlike some sibling bindings, the
 * root container is a public field here.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CustomerIconView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;

public abstract class UserActivityOpenAccountWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView openAccountBack;
    @NonNull
    public final CustomerIconView customerIcon;
    @NonNull
    public final Button openAccountGuide;
    @NonNull
    public final Button openAccountIsFinish;
    @NonNull
    public final TextView openAccountTitle;
    @NonNull
    public final LinearLayout openAccountTitleBg;
    @NonNull
    public final WebView openAccountWeb;
    /**
     * Public here, so callers can reach the layout's root container directly through the binding.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final DividerLine viewLine;

    /**
     * Arguments are positional and are assigned once. openAccountGuide and openAccountIsFinish are
     * both Buttons, so swapping them still compiles but wires each reference to the other button.
     */
    protected UserActivityOpenAccountWebBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView openAccountBack, CustomerIconView customerIcon,
        Button openAccountGuide, Button openAccountIsFinish, TextView openAccountTitle,
        LinearLayout openAccountTitleBg, WebView openAccountWeb, ConstraintLayout rootContainer,
        DividerLine viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openAccountBack = openAccountBack;
        this.customerIcon = customerIcon;
        this.openAccountGuide = openAccountGuide;
        this.openAccountIsFinish = openAccountIsFinish;
        this.openAccountTitle = openAccountTitle;
        this.openAccountTitleBg = openAccountTitleBg;
        this.openAccountWeb = openAccountWeb;
        this.rootContainer = rootContainer;
        this.viewLine = viewLine;
    }

    @NonNull
    public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters. If attachToRoot is true, the view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout id and returns its binding, which is cast to this
        // type.
        return (UserActivityOpenAccountWebBinding)ViewDataBinding.<UserActivityOpenAccountWebBinding>inflateInternal(inflater, R.layout.user_activity_open_account_web, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false flag give a detached view.
        return (UserActivityOpenAccountWebBinding)ViewDataBinding.<UserActivityOpenAccountWebBinding>inflateInternal(inflater, R.layout.user_activity_open_account_web, null, false, bindingComponent);
    }

    public static UserActivityOpenAccountWebBinding bind(@NonNull View view) {
        // Resolves the binding with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityOpenAccountWebBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from user_activity_open_account_web.
        return (UserActivityOpenAccountWebBinding)bind(bindingComponent, view, com.solvator.componentuser.R.layout.user_activity_open_account_web);
    }
}
