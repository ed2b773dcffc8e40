/*
 * Holds the five typed text view fields of header_recyclerview_topic_gather, each set once by the
 * protected constructor. Static factories either inflate that layout or bind a view already
 * inflated from it. The overloads without a component argument take DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding.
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
 * Views of header_recyclerview_topic_gather.
 */
public abstract class HeaderRecyclerviewTopicGatherBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAttention;

  /**
   * The only field that is a SuperExpandTextView; the other four are plain TextViews.
   */
  @NonNull
  public final com.solvator.basiclib.widget.textview.SuperExpandTextView tvDesc;

  @NonNull
  public final android.widget.TextView tvDiscuss;

  @NonNull
  public final android.widget.TextView tvOwner;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The implementation passes bindings slots 1 to 5 in this order. tvAttention, tvDiscuss, tvOwner
   * and tvTitle are all TextViews, so swapping their arguments would compile but bind the wrong
   * text.
   */
  protected HeaderRecyclerviewTopicGatherBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAttention, com.solvator.basiclib.widget.textview.SuperExpandTextView tvDesc, android.widget.TextView tvDiscuss, android.widget.TextView tvOwner, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAttention = tvAttention;
    this.tvDesc = tvDesc;
    this.tvDiscuss = tvDiscuss;
    this.tvOwner = tvOwner;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HeaderRecyclerviewTopicGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderRecyclerviewTopicGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a detached view without its root layout_
    // attributes applied.
    return (HeaderRecyclerviewTopicGatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_recyclerview_topic_gather, null, false, bindingComponent);
  }

  @NonNull
  public static HeaderRecyclerviewTopicGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the eventual parent here keeps the root's layout_ attributes even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderRecyclerviewTopicGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HeaderRecyclerviewTopicGatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_recyclerview_topic_gather, root, attachToRoot, bindingComponent);
  }

  public static HeaderRecyclerviewTopicGatherBinding bind(@NonNull View view) {
    // Uses the default component for the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderRecyclerviewTopicGatherBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns a binding already stored on the view when there is one. Otherwise the view must be
    // the root of header_recyclerview_topic_gather.
    return (HeaderRecyclerviewTopicGatherBinding)bind(bindingComponent, view, R.layout.header_recyclerview_topic_gather);
  }
}
