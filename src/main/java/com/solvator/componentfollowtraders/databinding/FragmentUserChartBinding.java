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
 * Views of fragment_user_chart.
 */
public abstract class FragmentUserChartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chartBalanceEquity;

  @NonNull
  public final android.widget.TextView chartMonthReturn;

  @NonNull
  public final android.widget.TextView chartMonthlyIncome;

  @NonNull
  public final android.widget.TextView chartPieLot;

  @NonNull
  public final android.widget.TextView chartPosition;

  @NonNull
  public final android.widget.TextView chartPositionTime;

  @NonNull
  public final android.widget.TextView chartTlps;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView userStatisticsView;

  protected FragmentUserChartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chartBalanceEquity, android.widget.TextView chartMonthReturn, android.widget.TextView chartMonthlyIncome, android.widget.TextView chartPieLot, android.widget.TextView chartPosition, android.widget.TextView chartPositionTime, android.widget.TextView chartTlps, android.widget.ScrollView scrollView, android.widget.TextView userStatisticsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBalanceEquity = chartBalanceEquity;
    this.chartMonthReturn = chartMonthReturn;
    this.chartMonthlyIncome = chartMonthlyIncome;
    this.chartPieLot = chartPieLot;
    this.chartPosition = chartPosition;
    this.chartPositionTime = chartPositionTime;
    this.chartTlps = chartTlps;
    this.scrollView = scrollView;
    this.userStatisticsView = userStatisticsView;
  }

  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentUserChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_chart, null, false, bindingComponent);
  }

  public static FragmentUserChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserChartBinding)bind(bindingComponent, view, R.layout.fragment_user_chart);
  }
}
