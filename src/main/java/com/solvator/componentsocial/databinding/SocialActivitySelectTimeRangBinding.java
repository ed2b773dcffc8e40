/*
 * Gives typed access to six views of social_activity_select_time_rang and builds instances by
 * inflating that layout or by attaching to a view already inflated from it. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts. Those counterparts call ViewDataBinding with
 * R.layout.social_activity_select_time_rang and cast the result. The protected constructor
 * receives the views from a subclass and stores each in a final field.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of social_activity_select_time_rang.
 */
public abstract class SocialActivitySelectTimeRangBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btBack;

  /**
   * Typed as the cosmocalendar library's CalendarView, so callers reach its API without a cast.
   */
  @NonNull
  public final com.applikeysolutions.cosmocalendar.view.CalendarView calendarView;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvSelectedOrderNum;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvSure;

  /**
   * Parameters follow the fields' alphabetical order. The four TextView arguments could be swapped
   * without a compile error, so a caller must keep this sequence or the fields point at the wrong
   * views.
   */
  protected SocialActivitySelectTimeRangBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btBack, com.applikeysolutions.cosmocalendar.view.CalendarView calendarView, android.widget.TextView tvEndTime, android.widget.TextView tvSelectedOrderNum, android.widget.TextView tvStartTime, android.widget.TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.calendarView = calendarView;
    this.tvEndTime = tvEndTime;
    this.tvSelectedOrderNum = tvSelectedOrderNum;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
  }

  @NonNull
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false return the root detached, without the layout params
    // from its XML.
    return (SocialActivitySelectTimeRangBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_select_time_rang, null, false, bindingComponent);
  }

  @NonNull
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialActivitySelectTimeRangBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_select_time_rang, root, attachToRoot, bindingComponent);
  }

  public static SocialActivitySelectTimeRangBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySelectTimeRangBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialActivitySelectTimeRangBinding)bind(bindingComponent, view, R.layout.social_activity_select_time_rang);
  }
}
