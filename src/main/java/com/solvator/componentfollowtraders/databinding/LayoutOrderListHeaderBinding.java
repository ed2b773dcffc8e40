/*
 * Holds typed references to the nine views of layout_order_list_header and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fixed layout id and casts the result to this type. The concrete
 * subclass fills the final view fields once, in the constructor, so they stay fixed for the
 * binding's life.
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
 * Views of layout_order_list_header.
 */
public abstract class LayoutOrderListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView exportIcon;

  @NonNull
  public final android.widget.ImageView ivSelector;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView timeZoneText;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  @NonNull
  public final android.widget.TextView tvTimeZone;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final android.widget.ImageView ivDownload;

  /**
   * Stores each view passed by the subclass; _localFieldCount goes to the base class and sets how
   * many observable fields it tracks. The argument order must match the subclass's super call,
   * since views of the same type (three ImageViews, four TextViews) would otherwise be swapped
   * without any compile error.
   */
  protected LayoutOrderListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView exportIcon, android.widget.ImageView ivSelector, androidx.recyclerview.widget.RecyclerView recyclerview, android.widget.TextView timeZoneText, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime, android.widget.TextView tvTimeZone, net.lucode.hackware.magicindicator.MagicIndicator indicator, android.widget.ImageView ivDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportIcon = exportIcon;
    this.ivSelector = ivSelector;
    this.recyclerview = recyclerview;
    this.timeZoneText = timeZoneText;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTimeZone = tvTimeZone;
    this.indicator = indicator;
    this.ivDownload = ivDownload;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutOrderListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_list_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root carries no parent layout parameters
   * until the caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutOrderListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_list_header, null, false, bindingComponent);
  }

  /**
   * The view must come from layout_order_list_header, since the layout id passed on is fixed.
   */
  public static LayoutOrderListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderListHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutOrderListHeaderBinding)bind(bindingComponent, view, R.layout.layout_order_list_header);
  }
}
