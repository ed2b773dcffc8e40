/*
 * Keeps final references to every identified view of the register layout, so the register screen
 * reads them as fields. These include the email and phone input rows, the bottom checkbox, the tip
 * view, the quick login icons and the divider lines. Subclass code finds each view and passes it
 * through the constructor in its parameter order, and every field is assigned once there.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in user_activity_register, with the root as clRoot.
 */
public abstract class UserActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final TextView backLogin;

    /**
     * The only CheckBox here, so its checked state is read through the CheckBox API.
     */
    @NonNull
    public final CheckBox cbBottom;

    @NonNull
    public final ConstraintLayout clLoginTop;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Typed AutoCompleteTextView, unlike etPhone, which is a plain EditText. This binding holds no
     * password field.
     */
    @NonNull
    public final AutoCompleteTextView etEmail;

    @NonNull
    public final EditText etPhone;

    /**
     * A TextView despite its et prefix, so it has no editing API.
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
    public final ImageView ivQuickLoginLeft;

    @NonNull
    public final ImageView ivQuickLoginMid;

    @NonNull
    public final ImageView ivQuickLoginRight;

    /**
     * Typed LinearLayout here, whereas the login binding's llBottom is a ConstraintLayout, so a
     * cast written for one screen fails on the other.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCountryCode;

    @NonNull
    public final ConstraintLayout llEmail;

    @NonNull
    public final ConstraintLayout llPhone;

    @NonNull
    public final LinearLayout llThirdLogin;

    /**
     * Declared as LoginErrorHintView, the same type the login binding uses for loadingView.
     */
    @NonNull
    public final com.solvator.componentuser.widget.LoginErrorHintView tipView;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvEmailError;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final TextView tvLoginHint;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvNextStep;

    @NonNull
    public final TextView tvOtherLogin;

    @NonNull
    public final TextView tvPhoneError;

    @NonNull
    public final TextView tvSwitchEmail;

    /**
     * Plain Views, so callers get only View methods on these divider and line fields.
     */
    @NonNull
    public final View viewDividerBottomLeft;

    @NonNull
    public final View viewDividerBottomRight;

    @NonNull
    public final View viewEmailLine;

    @NonNull
    public final View viewPhoneLine;

    /**
     * The 32 view parameters must come in this order. Swapping two of one type compiles but puts
     * the wrong view in each field.
     */
    protected UserActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backLogin, CheckBox cbBottom, ConstraintLayout clLoginTop, ConstraintLayout clRoot, AutoCompleteTextView etEmail, EditText etPhone, TextView etPhoneTitle, ImageView ivClose, ImageView ivEmailDelete, ImageView ivPhoneDelete, ImageView ivQuickLoginLeft, ImageView ivQuickLoginMid, ImageView ivQuickLoginRight, LinearLayout llBottom, LinearLayout llCountryCode, ConstraintLayout llEmail, ConstraintLayout llPhone, LinearLayout llThirdLogin, com.solvator.componentuser.widget.LoginErrorHintView tipView, TextView tvCountryCode, TextView tvEmailError, TextView tvEmailTitle, TextView tvLoginHint, TextView tvLoginTitle, TextView tvNextStep, TextView tvOtherLogin, TextView tvPhoneError, TextView tvSwitchEmail, View viewDividerBottomLeft, View viewDividerBottomRight, View viewEmailLine, View viewPhoneLine) {
        // Passes the component, root and local field count to ViewDataBinding first, since Java
        // requires the super call before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLogin = backLogin;
        this.cbBottom = cbBottom;
        this.clLoginTop = clLoginTop;
        this.clRoot = clRoot;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etPhoneTitle = etPhoneTitle;
        this.ivClose = ivClose;
        this.ivEmailDelete = ivEmailDelete;
        this.ivPhoneDelete = ivPhoneDelete;
        this.ivQuickLoginLeft = ivQuickLoginLeft;
        this.ivQuickLoginMid = ivQuickLoginMid;
        this.ivQuickLoginRight = ivQuickLoginRight;
        this.llBottom = llBottom;
        this.llCountryCode = llCountryCode;
        this.llEmail = llEmail;
        this.llPhone = llPhone;
        this.llThirdLogin = llThirdLogin;
        this.tipView = tipView;
        this.tvCountryCode = tvCountryCode;
        this.tvEmailError = tvEmailError;
        this.tvEmailTitle = tvEmailTitle;
        this.tvLoginHint = tvLoginHint;
        this.tvLoginTitle = tvLoginTitle;
        this.tvNextStep = tvNextStep;
        this.tvOtherLogin = tvOtherLogin;
        this.tvPhoneError = tvPhoneError;
        this.tvSwitchEmail = tvSwitchEmail;
        this.viewDividerBottomLeft = viewDividerBottomLeft;
        this.viewDividerBottomRight = viewDividerBottomRight;
        this.viewEmailLine = viewEmailLine;
        this.viewPhoneLine = viewPhoneLine;
    }
}
