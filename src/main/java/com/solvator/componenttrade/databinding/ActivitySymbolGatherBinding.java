package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Views of activity_symbol_gather that have ids, one final field each.
 */
public abstract class ActivitySymbolGatherBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator foundIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager foundViewpager;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. The header's own
   * views are reached through that binding's fields.
   */
  @NonNull
  public final com.solvator.componenttrade.databinding.TradeSymbolGatherHeaderBinding headerBinding;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView relaTitle;

  @NonNull
  public final android.widget.LinearLayout toolbarLayout;

  @NonNull
  public final android.widget.TextView tvSymbolDesc;

  @NonNull
  public final android.widget.TextView tvSymbolName;

  /**
   * Subclasses pass in the views and header binding already taken from the mapped tree, plus the
   * count of observable fields the base class must watch.
   */
  protected ActivitySymbolGatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      net.lucode.hackware.magicindicator.MagicIndicator foundIndicator,
      androidx.viewpager.widget.ViewPager foundViewpager,
      com.solvator.componenttrade.databinding.TradeSymbolGatherHeaderBinding headerBinding,
      android.widget.ImageView ivBack,
      android.widget.TextView relaTitle,
      android.widget.LinearLayout toolbarLayout,
      android.widget.TextView tvSymbolDesc,
      android.widget.TextView tvSymbolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.foundIndicator = foundIndicator;
    this.foundViewpager = foundViewpager;
    this.headerBinding = headerBinding;
    this.ivBack = ivBack;
    this.relaTitle = relaTitle;
    this.toolbarLayout = toolbarLayout;
    this.tvSymbolDesc = tvSymbolDesc;
    this.tvSymbolName = tvSymbolName;
  }

  @NonNull
  public static ActivitySymbolGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySymbolGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySymbolGatherBinding>inflateInternal(inflater, R.layout.activity_symbol_gather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySymbolGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySymbolGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is neither attached nor given
    // parent layout parameters.
    return ViewDataBinding.<ActivitySymbolGatherBinding>inflateInternal(inflater, R.layout.activity_symbol_gather, null, false, component);
  }

  public static ActivitySymbolGatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymbolGatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_symbol_gather layout, because the
    // layout id passed along selects the binding type.
    return (ActivitySymbolGatherBinding)bind(component, view, R.layout.activity_symbol_gather);
  }
}
