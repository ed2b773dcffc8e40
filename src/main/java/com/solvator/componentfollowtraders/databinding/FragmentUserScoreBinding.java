/*
 * Exposes the three id-bearing views of fragment_user_score as final fields: a score chart
 * wrapper, a score wrapper view and a ScrollView. Static entry points inflate the layout or bind a
 * root that already exists. Every entry point ends in ViewDataBinding with
 * R.layout.fragment_user_score, and the forms without a component argument substitute
 * DataBindingUtil's default component. Subclasses set the fields only through the protected
 * constructor.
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
 * Views of fragment_user_score.
 */
public abstract class FragmentUserScoreBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartScoreWrapper chart;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.usershow.UserScoreWrapperView scoreView;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Parameters follow field-name order, not layout order, so callers must pass each view in the
   * matching position. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected FragmentUserScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartScoreWrapper chart, com.solvator.componentfollowtraders.widget.usershow.UserScoreWrapperView scoreView, android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.scoreView = scoreView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentUserScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_score, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false mean the inflated tree gets no parent and no layout params from one;
    // the caller attaches it.
    return (FragmentUserScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_score, null, false, bindingComponent);
  }

  public static FragmentUserScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserScoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of fragment_user_score.
    return (FragmentUserScoreBinding)bind(bindingComponent, view, R.layout.fragment_user_score);
  }
}
