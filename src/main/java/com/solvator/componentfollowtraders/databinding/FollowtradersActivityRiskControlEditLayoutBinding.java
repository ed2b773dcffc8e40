/*
 * Holds the three views of the risk control edit layout as final, non-null public fields. It also
 * offers static ways to obtain an instance: inflate, with or without a parent, or bind to a view
 * that is already inflated. Every path ends in a ViewDataBinding call with this layout's resource
 * id and casts the result back to this type. The overloads that take no binding component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of followtraders_activity_risk_control_edit_layout.
 */
public abstract class FollowtradersActivityRiskControlEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.HeaderView titleBar;

  @NonNull
  public final android.widget.TextView tvDescription;

  /**
   * Only subclasses call this; the superclass records the root and the local field count before
   * the views found by the subclass are stored.
   */
  protected FollowtradersActivityRiskControlEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInput, com.solvator.basiclib.widget.titlebar.HeaderView titleBar, android.widget.TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.titleBar = titleBar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static FollowtradersActivityRiskControlEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityRiskControlEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates the layout under root, adding it to root only when attachToRoot is true, and
    // returns the binding that the layout's inflation produced.
    return (FollowtradersActivityRiskControlEditLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_risk_control_edit_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivityRiskControlEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation with no parent; the default component is filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityRiskControlEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false means the new root is not attached and gets no layout params
    // from a parent; the caller must add binding.getRoot() itself.
    return (FollowtradersActivityRiskControlEditLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_risk_control_edit_layout, null, false, bindingComponent);
  }

  public static FollowtradersActivityRiskControlEditLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout without data binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityRiskControlEditLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root of an inflated followtraders_activity_risk_control_edit_layout,
    // since the layout id passed here is how the matching binding class is found.
    return (FollowtradersActivityRiskControlEditLayoutBinding)bind(bindingComponent, view, R.layout.followtraders_activity_risk_control_edit_layout);
  }
}
