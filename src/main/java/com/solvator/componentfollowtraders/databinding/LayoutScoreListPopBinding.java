/*
 * Holds final references to the five views of layout_score_list_pop: an ImageView, a RecyclerView
 * and three TextViews. It offers static factories that inflate that layout or bind to an existing
 * view of it. Overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and forward to deprecated variants. Those variants call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fixed layout id and cast the result.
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
 * Views of layout_score_list_pop.
 */
public abstract class LayoutScoreListPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDismiss;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The fields are written in a different order from the parameters; only the parameter order
   * matters to callers, where ivDismiss comes first and tvTitle last. tvConfirm, tvTime and
   * tvTitle share the TextView type, so a swap in the subclass would compile.
   */
  protected LayoutScoreListPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDismiss, android.widget.TextView tvConfirm, androidx.recyclerview.widget.RecyclerView rvList, android.widget.TextView tvTime, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.ivDismiss = ivDismiss;
    this.tvConfirm = tvConfirm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutScoreListPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_score_list_pop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @Deprecated
  @NonNull
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutScoreListPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_score_list_pop, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from layout_score_list_pop using the default component.
   */
  public static LayoutScoreListPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreListPopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutScoreListPopBinding)bind(bindingComponent, view, R.layout.layout_score_list_pop);
  }
}
