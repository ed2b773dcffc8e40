/*
 * Declares the view fields of layout_score_progress and the static factories that build them. Each
 * inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both with R.layout.layout_score_progress, and the result is cast back to
 * this type. Overloads without a component argument fill in DataBindingUtil's default one.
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
 * Views of layout_score_progress.
 */
public abstract class LayoutScoreProgressBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.progressbar.RoundCornerProgressBar progress;

  @NonNull
  public final android.widget.TextView tvChanges;

  @NonNull
  public final com.solvator.basiclib.widget.textview.LittleNumberView tvScore;

  /**
   * Subclasses hand over views already found in the inflated tree; each final field is set here
   * once.
   */
  protected LayoutScoreProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.progressbar.RoundCornerProgressBar progress, android.widget.TextView tvChanges, com.solvator.basiclib.widget.textview.LittleNumberView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.tvChanges = tvChanges;
    this.tvScore = tvScore;
  }

  @NonNull
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the new tree is added to root; with false, root, if given, only
    // supplies layout params.
    return (LayoutScoreProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_score_progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false: the view comes back detached, and the caller must place
    // it.
    return (LayoutScoreProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_score_progress, null, false, bindingComponent);
  }

  public static LayoutScoreProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view is expected to be the root of an inflated layout_score_progress tree; the layout id
    // picks which binding is built for it.
    return (LayoutScoreProgressBinding)bind(bindingComponent, view, R.layout.layout_score_progress);
  }
}
