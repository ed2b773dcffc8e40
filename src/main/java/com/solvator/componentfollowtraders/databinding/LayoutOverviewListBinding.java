/*
 * Holds final references to the four views of layout_overview_list: an ImageView, a RecyclerView
 * and two TextViews. It exposes static factories that inflate that layout or bind to an existing
 * view of it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * deprecated variants. Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.layout_overview_list and cast the result to this type.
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
 * Views of layout_overview_list.
 */
public abstract class LayoutOverviewListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDismiss;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvConnectNewAccount;

  /**
   * Fields are final and set once here. The two TextView parameters share a type, so swapping
   * tvConfirm and tvConnectNewAccount in the caller's argument list would compile and misassign
   * them.
   */
  protected LayoutOverviewListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDismiss, androidx.recyclerview.widget.RecyclerView recyclerview, android.widget.TextView tvConfirm, android.widget.TextView tvConnectNewAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDismiss = ivDismiss;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
    this.tvConnectNewAccount = tvConnectNewAccount;
  }

  /**
   * Passing attachToRoot as true adds the inflated root to root straight away; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutOverviewListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_overview_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutOverviewListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_overview_list, null, false, bindingComponent);
  }

  /**
   * Reuses a view already inflated from layout_overview_list rather than inflating a new one.
   */
  public static LayoutOverviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOverviewListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutOverviewListBinding)bind(bindingComponent, view, R.layout.layout_overview_list);
  }
}
