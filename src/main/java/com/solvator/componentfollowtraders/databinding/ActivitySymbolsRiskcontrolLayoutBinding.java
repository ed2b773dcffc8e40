/*
 * Gives typed access to the two views of activity_symbols_riskcontrol_layout, a HeaderView and a
 * RecyclerView, on top of ViewDataBinding. Callers get an instance from an inflate overload, which
 * builds the view tree from the layout resource, or from bind, which wraps a tree that is already
 * inflated. Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields through the
 * protected constructor.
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
 * Views of activity_symbols_riskcontrol_layout.
 */
public abstract class ActivitySymbolsRiskcontrolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.titlebar.HeaderView headerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The two views arrive already cast and are stored once, so a subclass must pass them in this
   * order.
   */
  protected ActivitySymbolsRiskcontrolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.titlebar.HeaderView headerView, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySymbolsRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolsRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top view.
    return (ActivitySymbolsRiskcontrolLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_symbols_riskcontrol_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySymbolsRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolsRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the returned root detached, so the caller must add it to a
    // hierarchy itself.
    return (ActivitySymbolsRiskcontrolLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_symbols_riskcontrol_layout, null, false, bindingComponent);
  }

  public static ActivitySymbolsRiskcontrolLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymbolsRiskcontrolLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build for the view, and the cast assumes
    // the view came from this layout.
    return (ActivitySymbolsRiskcontrolLayoutBinding)bind(bindingComponent, view, R.layout.activity_symbols_riskcontrol_layout);
  }
}
