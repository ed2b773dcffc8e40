/*
 * Keeps final references to the nine identified views of the account exception detail fragment
 * layout, so the fragment reads them as fields. Among them are a back image, a line view, two
 * button texts, three item account texts and a ProcessView. Subclass code finds the views and
 * passes them through the constructor in parameter order, and each field is assigned once there.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solvator.widget.progress.ProcessView;

/**
 * Holds the views with ids in user_fragment_account_exception_detail, under the names its screen reads.
 */
public abstract class UserFragmentAccountExceptionDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView accountExceptionDetailBack;

    /**
     * A plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View accountExceptionDetailLine;

    @NonNull
    public final TextView accountExceptionLeftButton;

    @NonNull
    public final TextView accountExceptionRightButton;

    @NonNull
    public final TextView accountExceptionUnfinished;

    @NonNull
    public final TextView itemAccountIndex;

    @NonNull
    public final TextView itemAccountName;

    @NonNull
    public final TextView itemAccountRole;

    /**
     * Typed ProcessView from the widget progress package, not a platform class.
     */
    @NonNull
    public final ProcessView processView;

    /**
     * Nine view parameters; their order must match the subclass's casts of the bindings array.
     */
    protected UserFragmentAccountExceptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView accountExceptionDetailBack, View accountExceptionDetailLine, TextView accountExceptionLeftButton, TextView accountExceptionRightButton, TextView accountExceptionUnfinished, TextView itemAccountIndex, TextView itemAccountName, TextView itemAccountRole, ProcessView processView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountExceptionDetailBack = accountExceptionDetailBack;
        this.accountExceptionDetailLine = accountExceptionDetailLine;
        this.accountExceptionLeftButton = accountExceptionLeftButton;
        this.accountExceptionRightButton = accountExceptionRightButton;
        this.accountExceptionUnfinished = accountExceptionUnfinished;
        this.itemAccountIndex = itemAccountIndex;
        this.itemAccountName = itemAccountName;
        this.itemAccountRole = itemAccountRole;
        this.processView = processView;
    }
}
