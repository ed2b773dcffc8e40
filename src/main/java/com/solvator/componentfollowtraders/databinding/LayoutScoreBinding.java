/*
 * Holds final references to the eight views of layout_score: six ScoreProgressView instances, a
 * TextView and a SpreadView. It provides static factories that inflate that layout or bind to a
 * view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to deprecated variants. Those variants call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_score and cast the
 * result. The concrete subclass passes the views in this class's constructor order.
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
 * Views of layout_score.
 */
public abstract class LayoutScoreBinding extends ViewDataBinding {
  /**
   * The six ScoreProgressView fields share a type, so they are told apart only by the argument
   * position the subclass uses.
   */
  @NonNull
  public final com.solvator.componentfollowtraders.widget.ScoreProgressView entryAdvantageProgress;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.ScoreProgressView fundSizeProgress;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.ScoreProgressView nonLuckyProgress;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.ScoreProgressView profitAbilityProgress;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.ScoreProgressView riskAbilityProgress;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.ScoreProgressView robustProgress;

  @NonNull
  public final android.widget.TextView scoreTip;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.SpreadView spreadView;

  /**
   * Parameters follow alphabetical field order. Six share the ScoreProgressView type, so a
   * misplaced argument in the subclass compiles and binds a field to another view.
   */
  protected LayoutScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentfollowtraders.widget.ScoreProgressView entryAdvantageProgress, com.solvator.componentfollowtraders.widget.ScoreProgressView fundSizeProgress, com.solvator.componentfollowtraders.widget.ScoreProgressView nonLuckyProgress, com.solvator.componentfollowtraders.widget.ScoreProgressView profitAbilityProgress, com.solvator.componentfollowtraders.widget.ScoreProgressView riskAbilityProgress, com.solvator.componentfollowtraders.widget.ScoreProgressView robustProgress, android.widget.TextView scoreTip, com.solvator.componentfollowtraders.widget.SpreadView spreadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entryAdvantageProgress = entryAdvantageProgress;
    this.fundSizeProgress = fundSizeProgress;
    this.nonLuckyProgress = nonLuckyProgress;
    this.profitAbilityProgress = profitAbilityProgress;
    this.riskAbilityProgress = riskAbilityProgress;
    this.robustProgress = robustProgress;
    this.scoreTip = scoreTip;
    this.spreadView = spreadView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_score, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the caller's component.
   */
  @Deprecated
  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_score, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from layout_score instead of inflating a new one.
   */
  public static LayoutScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutScoreBinding)bind(bindingComponent, view, R.layout.layout_score);
  }
}
