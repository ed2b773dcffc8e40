/*
 * An abstract data-binding base for the bind-phone dialog layout. It keeps one final reference per
 * view that has an id, set once through the protected constructor by a subclass after inflation.
 * Screens read these fields instead of looking views up by id. The layout declares no variables,
 * so this base adds no setters.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.solvator.widget.input.InputView;

/**
 * Holds the views with ids in activity_bind_phone_dialog, under the names its screen reads.
 */
public abstract class ActivityBindPhoneDialogBinding extends ViewDataBinding {

    @NonNull
    public final InputView bindPeAccount;

    @NonNull
    public final Button bindPeButton;

    @NonNull
    public final TextView bindPeCancel;

    @NonNull
    public final LinearLayout bindPeContent;

    @NonNull
    public final ConstraintLayout bindPeRoot;

    @NonNull
    public final InputView bindPeVerifyCode;

    @NonNull
    public final TextView title;

    /**
     * The view arguments come in the same order as the fields. _localFieldCount is the number of
     * observed fields and is passed straight on to ViewDataBinding.
     */
    protected ActivityBindPhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, InputView bindPeAccount, Button bindPeButton, TextView bindPeCancel, LinearLayout bindPeContent, ConstraintLayout bindPeRoot, InputView bindPeVerifyCode, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindPeAccount = bindPeAccount;
        this.bindPeButton = bindPeButton;
        this.bindPeCancel = bindPeCancel;
        this.bindPeContent = bindPeContent;
        this.bindPeRoot = bindPeRoot;
        this.bindPeVerifyCode = bindPeVerifyCode;
        this.title = title;
    }
}
