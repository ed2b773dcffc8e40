/*
 * Typed view holder for the change-account dialog layout. It exposes the divider, the
 * height-limited recycler view, the title and the cancel icon as final fields, which the subclass
 * constructor fills. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component. Because the
 * constructor is protected, callers obtain instances through these static methods.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.FollowLimitHeightRecyclerView;

public abstract class FollowtradersUserDialogChangeAccountBinding extends ViewDataBinding {
    @NonNull
    public final View changeAccountDivider;
    @NonNull
    public final FollowLimitHeightRecyclerView changeAccountRv;
    @NonNull
    public final TextView changeAccountTitle;
    @NonNull
    public final ImageView ivChangeAccountCancel;
    /**
     * _localFieldCount tells the base class how many observable fields to track, and the
     * implementation passes 0. The view arguments are stored once and never reassigned.
     */
    protected FollowtradersUserDialogChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View changeAccountDivider
        , FollowLimitHeightRecyclerView changeAccountRv
        , TextView changeAccountTitle
        , ImageView ivChangeAccountCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeAccountDivider = changeAccountDivider;
        this.changeAccountRv = changeAccountRv;
        this.changeAccountTitle = changeAccountTitle;
        this.ivChangeAccountCancel = ivChangeAccountCancel;
    }

    @NonNull
    public static FollowtradersUserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters. When attachToRoot is true, root is also the parent
        // the inflated view is added to, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FollowtradersUserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FollowtradersUserDialogChangeAccountBinding)ViewDataBinding.<FollowtradersUserDialogChangeAccountBinding>inflateInternal(inflater, R.layout.followtraders_user_dialog_change_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FollowtradersUserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FollowtradersUserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root has no layout
        // parameters from a container.
        return (FollowtradersUserDialogChangeAccountBinding)ViewDataBinding.<FollowtradersUserDialogChangeAccountBinding>inflateInternal(inflater, R.layout.followtraders_user_dialog_change_account, null, false, bindingComponent);
    }
    public static FollowtradersUserDialogChangeAccountBinding bind(@NonNull View view) {
        // The view must come from the change-account dialog layout, because the result is cast to
        // this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FollowtradersUserDialogChangeAccountBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to create for the view.
        return (FollowtradersUserDialogChangeAccountBinding)bind(bindingComponent, view, R.layout.followtraders_user_dialog_change_account);
    }
}
