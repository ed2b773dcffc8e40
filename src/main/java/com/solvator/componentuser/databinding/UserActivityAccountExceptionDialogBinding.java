/*
 * Keeps a final reference to the one identified view of the account exception dialog layout, so
 * callers reach it as a field. Subclass code finds the view by id and passes it in.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in user_activity_account_exception_dialog, under the names its screen reads.
 */
public abstract class UserActivityAccountExceptionDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountExceptionFinish;

    protected UserActivityAccountExceptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountExceptionFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountExceptionFinish = accountExceptionFinish;
    }
}
