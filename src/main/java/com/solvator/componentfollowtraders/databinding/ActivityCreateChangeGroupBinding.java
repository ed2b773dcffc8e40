/*
 * Declares typed references to six views of the activity_create_change_group layout, plus the
 * static entry points that produce a binding for it. Every inflate overload ends in
 * inflateInternal with this layout's resource id, and both bind overloads look up a binding for an
 * already inflated view. The forms without a component argument pass DataBindingUtil's default
 * component.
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
 * Views of activity_create_change_group.
 */
public abstract class ActivityCreateChangeGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInputValue;

  @NonNull
  public final android.widget.TextView groupReset;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvShowResult;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.solvator.basiclib.widget.line.DividerLine viewLineTwo;

  /**
   * Receives views that the subclass has already found and cast, and keeps them in final fields,
   * so each reference is fixed for the binding's life.
   */
  protected ActivityCreateChangeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInputValue, android.widget.TextView groupReset, android.widget.TextView tvDelete, android.widget.TextView tvShowResult, android.widget.TextView tvTitle, com.solvator.basiclib.widget.line.DividerLine viewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputValue = etInputValue;
    this.groupReset = groupReset;
    this.tvDelete = tvDelete;
    this.tvShowResult = tvShowResult;
    this.tvTitle = tvTitle;
    this.viewLineTwo = viewLineTwo;
  }

  @NonNull
  public static ActivityCreateChangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateChangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityCreateChangeGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_change_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCreateChangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateChangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null as the parent means the inflated root gets no layout parameters from a parent.
    return (ActivityCreateChangeGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_change_group, null, false, bindingComponent);
  }

  public static ActivityCreateChangeGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateChangeGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_create_change_group layout for the result to be
    // this binding type.
    return (ActivityCreateChangeGroupBinding)bind(bindingComponent, view, R.layout.activity_create_change_group);
  }
}
