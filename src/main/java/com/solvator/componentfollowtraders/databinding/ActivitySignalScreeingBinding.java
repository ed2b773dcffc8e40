/*
 * Gives typed access to five views of activity_signal_screeing, plus static factories that either
 * inflate this layout or bind an existing view tree built from it. Each factory without a
 * component argument uses DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload ends in the base class's inflateInternal or bind with this layout's id.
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
 * Views of activity_signal_screeing.
 */
public abstract class ActivitySignalScreeingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupDescribtion;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.CustomHeaderView headerView;

  @NonNull
  public final android.widget.ImageView ivCloseDescription;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * The views arrive already cast by the subclass, in this parameter order, which is alphabetical
   * by field name.
   */
  protected ActivitySignalScreeingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView groupDescribtion, com.solvator.basiclib.widget.titlebar.CustomHeaderView headerView, android.widget.ImageView ivCloseDescription, android.widget.LinearLayout llContent, android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDescribtion = groupDescribtion;
    this.headerView = headerView;
    this.ivCloseDescription = ivCloseDescription;
    this.llContent = llContent;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with a root and attachToRoot true, the inflated view is added to it at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal returns the base binding type, so the cast narrows it to this layout's
    // binding.
    return (ActivitySignalScreeingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_signal_screeing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and a false attach flag give a detached root with no parent layout parameters.
    return (ActivitySignalScreeingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_signal_screeing, null, false, bindingComponent);
  }

  public static ActivitySignalScreeingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignalScreeingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that already exists; no new views are inflated.
    return (ActivitySignalScreeingBinding)bind(bindingComponent, view, R.layout.activity_signal_screeing);
  }
}
