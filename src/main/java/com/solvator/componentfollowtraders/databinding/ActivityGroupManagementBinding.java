/*
 * Exposes four views of activity_group_management as final fields and offers static ways to get a
 * binding. The inflate overloads create the view tree from this layout, and the bind overloads
 * wrap a tree that already exists. Each shorter overload adds DataBindingUtil's default component
 * and calls a fuller one.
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
 * Views of activity_group_management.
 */
public abstract class ActivityGroupManagementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivEdite;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected ActivityGroupManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAdd, android.widget.ImageView ivEdite, androidx.recyclerview.widget.RecyclerView recyclerview, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivEdite = ivEdite;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If root is given, it lends its layout parameters and
    // receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityGroupManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_management, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (ActivityGroupManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_management, null, false, bindingComponent);
  }

  /**
   * Only for a view whose tree came from activity_group_management; no inflation happens.
   */
  public static ActivityGroupManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManagementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so the library can build the matching binding for the view.
    return (ActivityGroupManagementBinding)bind(bindingComponent, view, R.layout.activity_group_management);
  }
}
