/*
 * Typed view holder for the change-account widget layout, exposing its cancel text, height-limited
 * recycler view and title. Four inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, either into a given parent or detached. Two bind overloads wrap
 * a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil's default.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.LimitHeightRecyclerView;

public abstract class WidgetChangeAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeAccountCancel;
    @NonNull
    public final LimitHeightRecyclerView changeAccountRv;
    @NonNull
    public final TextView changeAccountTitle;
    /**
     * The three view fields are final and are set only here, from the views the subclass found in
     * the inflated tree.
     */
    protected WidgetChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView changeAccountCancel
        , LimitHeightRecyclerView changeAccountRv
        , TextView changeAccountTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeAccountCancel = changeAccountCancel;
        this.changeAccountRv = changeAccountRv;
        this.changeAccountTitle = changeAccountTitle;
    }

    @NonNull
    public static WidgetChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WidgetChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WidgetChangeAccountBinding)ViewDataBinding.<WidgetChangeAccountBinding>inflateInternal(inflater, R.layout.widget_change_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The overload below inflates with no parent and
        // does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WidgetChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent means the returned root has no container-derived layout parameters.
        return (WidgetChangeAccountBinding)ViewDataBinding.<WidgetChangeAccountBinding>inflateInternal(inflater, R.layout.widget_change_account, null, false, bindingComponent);
    }
    public static WidgetChangeAccountBinding bind(@NonNull View view) {
        // The view must come from the widget_change_account layout, because the result is cast to
        // this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetChangeAccountBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (WidgetChangeAccountBinding)bind(bindingComponent, view, R.layout.widget_change_account);
    }
}
