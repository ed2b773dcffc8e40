/*
 * Gives typed access to the user_activity_forget_pwd layout: a back ImageView, a title, two
 * InputViews, a PswStrengthView, a Guideline, a next Button, an other-way text view and the root
 * ConstraintLayout. Instances come from the static inflate or bind methods. The overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the overloads that do.
 * Those pass R.layout.user_activity_forget_pwd to ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.thirdlogin.PswStrengthView;
import com.solvator.componentuser.R;
import com.solvator.widget.Button;
import com.solvator.widget.input.InputView;

public abstract class UserActivityForgetPwdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView forgetBack;

    /**
     * A Guideline is a ConstraintLayout positioning helper. It sits in the tree and takes a slot
     * like any other view.
     */
    @NonNull
    public final Guideline forgetGuideLine;

    @NonNull
    public final InputView forgetInputAccount;

    /**
     * Shares the InputView type with forgetInputAccount, so the order in which the two are passed
     * decides which field gets which view.
     */
    @NonNull
    public final InputView forgetInputVerityCode;

    /**
     * The custom Button imported above, not android.widget.Button. The layout must declare the
     * same type.
     */
    @NonNull
    public final Button forgetNext;

    @NonNull
    public final TextView forgetOtherWay;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView forgetTitle;

    @NonNull
    public final PswStrengthView pswStrength;

    /**
     * Parameters are positional. The two InputViews and the two TextViews each share a type, so a
     * swap within a pair compiles and binds the wrong view.
     */
    protected UserActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView forgetBack, Guideline forgetGuideLine, InputView forgetInputAccount, InputView forgetInputVerityCode, Button forgetNext, TextView forgetOtherWay, ConstraintLayout rootLayout, TextView forgetTitle, PswStrengthView pswStrength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgetBack = forgetBack;
        this.forgetGuideLine = forgetGuideLine;
        this.forgetInputAccount = forgetInputAccount;
        this.forgetInputVerityCode = forgetInputVerityCode;
        this.forgetNext = forgetNext;
        this.forgetOtherWay = forgetOtherWay;
        this.rootLayout = rootLayout;
        this.forgetTitle = forgetTitle;
        this.pswStrength = pswStrength;
    }

    @NonNull
    public static UserActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent means the root's layout params are not applied against a container, and
        // the caller adds the root itself.
        return ViewDataBinding.<UserActivityForgetPwdBinding>inflateInternal(inflater, R.layout.user_activity_forget_pwd,
                null, false, component);
    }

    @NonNull
    public static UserActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // For inflating into an existing ViewGroup with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // attachToRoot true adds the tree to root before returning.
        return ViewDataBinding.<UserActivityForgetPwdBinding>inflateInternal(inflater, R.layout.user_activity_forget_pwd,
                root, attachToRoot, component);
    }

    public static UserActivityForgetPwdBinding bind(@NonNull View view) {
        // Wraps an already inflated forget-password tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityForgetPwdBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The layout id here selects this binding type, and the cast relies on it.
        return (UserActivityForgetPwdBinding)bind(component, view, R.layout.user_activity_forget_pwd);
    }
}
