/*
 * Gives typed access to the six views of the activity_risk_search_symbol layout and builds
 * instances either by inflating that layout or by attaching to a view already inflated from it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in the
 * inherited static bind, both with R.layout.activity_risk_search_symbol, so the data binding
 * runtime picks the concrete subclass that fills the fields. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and then delegate.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.componentfollowtraders.R;

public abstract class ActivityRiskSearchSymbolBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout editLinearLayout;
    @NonNull
    public final TextView emptyTipsText;
    @NonNull
    public final RecyclerView resultRecycler;
    @NonNull
    public final EditText searchEdit;
    /**
     * Stores the view references that a subclass located. The fields are final, so a binding
     * cannot be repointed at other views after construction.
     */
    protected ActivityRiskSearchSymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelText, ImageView clearImage, LinearLayout editLinearLayout,
        TextView emptyTipsText, RecyclerView resultRecycler, EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.clearImage = clearImage;
        this.editLinearLayout = editLinearLayout;
        this.emptyTipsText = emptyTipsText;
        this.resultRecycler = resultRecycler;
        this.searchEdit = searchEdit;
    }
    @NonNull
    public static ActivityRiskSearchSymbolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRiskSearchSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // the caller must attach it, for example through setContentView.
        return ViewDataBinding.<ActivityRiskSearchSymbolBinding>inflateInternal(inflater, R.layout.activity_risk_search_symbol, null, false, component);
    }
    @NonNull
    public static ActivityRiskSearchSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRiskSearchSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new hierarchy is added to root; when it is false, root
        // only supplies layout parameters for the inflated root view.
        return ViewDataBinding.<ActivityRiskSearchSymbolBinding>inflateInternal(inflater, R.layout.activity_risk_search_symbol, root, attachToRoot, component);
    }
    public static ActivityRiskSearchSymbolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRiskSearchSymbolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRiskSearchSymbolBinding)bind(component, view, R.layout.activity_risk_search_symbol);
    }
}
