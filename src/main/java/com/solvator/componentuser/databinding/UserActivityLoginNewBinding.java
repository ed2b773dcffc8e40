/*
 * Keeps final references to every identified view of the new login layout, so the login screen
 * reads them as fields. These range from the email, phone and password input rows to the quick
 * login icons, error texts and divider lines. Subclass code finds the views and passes them in, in
 * the constructor's parameter order, and each field is set once there and never reassigned.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in user_activity_login_new, with the root as clRoot.
 */
public abstract class UserActivityLoginNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView backRegist;

    @NonNull
    public final ConstraintLayout clLoginTop;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Typed AutoCompleteTextView, so it can carry a suggestion adapter, unlike the plain EditText
     * used for etPhone and etPassword.
     */
    @NonNull
    public final AutoCompleteTextView etEmail;

    @NonNull
    public final EditText etPassword;

    /**
     * A TextView, so it shows text but offers no editing API. etPassword is the editable password
     * field.
     */
    @NonNull
    public final TextView tvPwd;

    @NonNull
    public final EditText etPhone;

    /**
     * Typed TextView despite sharing the et prefix of the input fields, so it has no editing API.
     */
    @NonNull
    public final TextView etPhoneTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEmailDelete;

    @NonNull
    public final ImageView ivPhoneDelete;

    @NonNull
    public final ImageView ivPswHide;

    @NonNull
    public final ImageView ivQuickLoginLeft;

    @NonNull
    public final ImageView ivQuickLoginMid;

    @NonNull
    public final ImageView ivQuickLoginRight;

    /**
     * Typed ConstraintLayout here, while llCountryCode and llThirdLogin are LinearLayouts, so a
     * cast chosen by the prefix would fail.
     */
    @NonNull
    public final ConstraintLayout llBottom;

    @NonNull
    public final LinearLayout llCountryCode;

    @NonNull
    public final ConstraintLayout llEmail;

    @NonNull
    public final ConstraintLayout llPassword;

    @NonNull
    public final ConstraintLayout llPhone;

    @NonNull
    public final LinearLayout llThirdLogin;

    /**
     * Declared as LoginErrorHintView, so callers use that class's methods.
     */
    @NonNull
    public final com.solvator.componentuser.widget.LoginErrorHintView loadingView;

    @NonNull
    public final TextView tvChangeHost;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvEmailError;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvOtherRegister;

    @NonNull
    public final TextView tvPhoneError;

    @NonNull
    public final TextView tvPwdError;

    @NonNull
    public final TextView tvSwitchEmail;

    @NonNull
    public final TextView tvSwitchPhone;

    /**
     * The divider and line fields are plain Views, giving callers only View methods such as
     * visibility and background.
     */
    @NonNull
    public final View viewDividerBottomLeft;

    @NonNull
    public final View viewDividerBottomRight;

    @NonNull
    public final View viewLineAccount;

    @NonNull
    public final View viewLinePassword;

    @NonNull
    public final View viewLinePhone;

    /**
     * The 39 view parameters must arrive in this exact order. A caller that swaps two of the same
     * type gets no error, only the wrong view in a field.
     */
    protected UserActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backRegist, ConstraintLayout clLoginTop, ConstraintLayout clRoot, AutoCompleteTextView etEmail, EditText etPassword, TextView tvPwd, EditText etPhone, TextView etPhoneTitle, ImageView ivClose, ImageView ivEmailDelete, ImageView ivPhoneDelete, ImageView ivPswHide, ImageView ivQuickLoginLeft, ImageView ivQuickLoginMid, ImageView ivQuickLoginRight, ConstraintLayout llBottom, LinearLayout llCountryCode, ConstraintLayout llEmail, ConstraintLayout llPassword, ConstraintLayout llPhone, LinearLayout llThirdLogin, com.solvator.componentuser.widget.LoginErrorHintView loadingView, TextView tvChangeHost, TextView tvCountryCode, TextView tvEmailError, TextView tvAccount, TextView tvForgetPwd, TextView tvLogin, TextView tvLoginTitle, TextView tvOtherRegister, TextView tvPhoneError, TextView tvPwdError, TextView tvSwitchEmail, TextView tvSwitchPhone, View viewDividerBottomLeft, View viewDividerBottomRight, View viewLineAccount, View viewLinePassword, View viewLinePhone) {
        // Hands the component, root and local field count to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backRegist = backRegist;
        this.clLoginTop = clLoginTop;
        this.clRoot = clRoot;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.tvPwd = tvPwd;
        this.etPhone = etPhone;
        this.etPhoneTitle = etPhoneTitle;
        this.ivClose = ivClose;
        this.ivEmailDelete = ivEmailDelete;
        this.ivPhoneDelete = ivPhoneDelete;
        this.ivPswHide = ivPswHide;
        this.ivQuickLoginLeft = ivQuickLoginLeft;
        this.ivQuickLoginMid = ivQuickLoginMid;
        this.ivQuickLoginRight = ivQuickLoginRight;
        this.llBottom = llBottom;
        this.llCountryCode = llCountryCode;
        this.llEmail = llEmail;
        this.llPassword = llPassword;
        this.llPhone = llPhone;
        this.llThirdLogin = llThirdLogin;
        this.loadingView = loadingView;
        this.tvChangeHost = tvChangeHost;
        this.tvCountryCode = tvCountryCode;
        this.tvEmailError = tvEmailError;
        this.tvAccount = tvAccount;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvLoginTitle = tvLoginTitle;
        this.tvOtherRegister = tvOtherRegister;
        this.tvPhoneError = tvPhoneError;
        this.tvPwdError = tvPwdError;
        this.tvSwitchEmail = tvSwitchEmail;
        this.tvSwitchPhone = tvSwitchPhone;
        this.viewDividerBottomLeft = viewDividerBottomLeft;
        this.viewDividerBottomRight = viewDividerBottomRight;
        this.viewLineAccount = viewLineAccount;
        this.viewLinePassword = viewLinePassword;
        this.viewLinePhone = viewLinePhone;
    }
}
