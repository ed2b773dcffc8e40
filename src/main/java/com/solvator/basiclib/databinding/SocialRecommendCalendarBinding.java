/*
 * Wraps an inflated social_recommend_calendar and exposes its ConstraintLayout root and three
 * TextViews as typed fields. No setter or variable exists, so callers set text on these fields
 * directly. A binding comes from an inflate overload or from bind on an existing root. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which pass the layout id to ViewDataBinding and cast the base binding it returns.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of social_recommend_calendar, one economic-calendar event: time, title and description.
 */
public abstract class SocialRecommendCalendarBinding extends ViewDataBinding {
  /**
   * The root of the layout, and so the view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView recommendCalendarDesc;

  @NonNull
  public final TextView recommendCalendarTime;

  @NonNull
  public final TextView recommendCalendarTitle;

  /**
   * Parameters follow field name order (desc, time, title), not the slot order the subclass reads
   * them in.
   */
  protected SocialRecommendCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParent, TextView recommendCalendarDesc, TextView recommendCalendarTime, TextView recommendCalendarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.recommendCalendarDesc = recommendCalendarDesc;
    this.recommendCalendarTime = recommendCalendarTime;
    this.recommendCalendarTitle = recommendCalendarTitle;
  }

  @NonNull
  public static SocialRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must attach getRoot() itself, and the root's XML layout
    // params are not applied until then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SocialRecommendCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_recommend_calendar, null, false, bindingComponent);
  }

  @NonNull
  public static SocialRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent during inflation; with false the
    // parent only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialRecommendCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialRecommendCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_recommend_calendar, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of a social_recommend_calendar hierarchy; the cast happens in the
   * deprecated overload.
   */
  public static SocialRecommendCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialRecommendCalendarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialRecommendCalendarBinding)bind(bindingComponent, view, R.layout.social_recommend_calendar);
  }
}
