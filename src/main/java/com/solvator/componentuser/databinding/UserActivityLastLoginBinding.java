/*
 * Gives typed access to the fifteen views of the user_activity_last_login layout, mostly TextViews
 * and image views plus a password edit field, a LoginErrorHintView and the root ConstraintLayout.
 * Instances come from the static inflate or bind methods. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that do. Those pass
 * R.layout.user_activity_last_login to ViewDataBinding, and each field is assigned once in the
 * protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

public abstract class UserActivityLastLoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * An AppCompatEditText, so the layout has to declare that type or a subclass of it for the
     * cast in the implementation to succeed.
     */
    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final TextView etPasswordTitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ImageView ivPswHide;

    @NonNull
    public final AppCompatImageView ivUserPhoto;

    /**
     * Despite its name this is a ConstraintLayout, and it is typed as one.
     */
    @NonNull
    public final ConstraintLayout llPassword;

    @NonNull
    public final LoginErrorHintView lvErrorHint;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLogin;

    /**
     * tvNewRegister and tvNickname are AppCompatTextView while the other text fields are plain
     * TextView. The two groups cannot be swapped in the constructor, but views within a group can.
     */
    @NonNull
    public final AppCompatTextView tvNewRegister;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final TextView tvPwdError;

    @NonNull
    public final TextView tvSwitchLogin;

    @NonNull
    public final View viewDividerPassword;

    /**
     * There are fifteen positional view parameters, and many share a type: six TextViews, two
     * AppCompatTextViews, two AppCompatImageViews and two ConstraintLayouts. Swapping two of the
     * same type compiles but binds the wrong views, so a subclass must keep this order exactly.
     */
    protected UserActivityLastLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText etPassword, TextView etPasswordTitle, AppCompatImageView ivLogo, ImageView ivPswHide, AppCompatImageView ivUserPhoto, ConstraintLayout llPassword, LoginErrorHintView lvErrorHint, TextView tvForgetPwd, TextView tvLogin, AppCompatTextView tvNewRegister, AppCompatTextView tvNickname, TextView tvPwdError, TextView tvSwitchLogin, View viewDividerPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etPassword = etPassword;
        this.etPasswordTitle = etPasswordTitle;
        this.ivLogo = ivLogo;
        this.ivPswHide = ivPswHide;
        this.ivUserPhoto = ivUserPhoto;
        this.llPassword = llPassword;
        this.lvErrorHint = lvErrorHint;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvNewRegister = tvNewRegister;
        this.tvNickname = tvNickname;
        this.tvPwdError = tvPwdError;
        this.tvSwitchLogin = tvSwitchLogin;
        this.viewDividerPassword = viewDividerPassword;
    }

    @NonNull
    public static UserActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent leaves the root's layout params unresolved, and the caller must add the
        // root view to a hierarchy.
        return ViewDataBinding.<UserActivityLastLoginBinding>inflateInternal(inflater, R.layout.user_activity_last_login,
                null, false, component);
    }

    @NonNull
    public static UserActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // For inflating into an existing ViewGroup with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityLastLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // attachToRoot true adds the tree to root before returning.
        return ViewDataBinding.<UserActivityLastLoginBinding>inflateInternal(inflater, R.layout.user_activity_last_login,
                root, attachToRoot, component);
    }

    public static UserActivityLastLoginBinding bind(@NonNull View view) {
        // Wraps an already inflated last-login tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityLastLoginBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The layout id passed here selects this binding type, and the cast depends on it.
        return (UserActivityLastLoginBinding)bind(component, view, R.layout.user_activity_last_login);
    }
}
