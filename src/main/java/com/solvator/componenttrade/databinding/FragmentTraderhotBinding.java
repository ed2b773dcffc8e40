/*
 * Gives typed access to the WebView in the fragment_traderhot layout. It creates the binding
 * either by inflating that layout or by attaching to a view already inflated from it. The inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those hand R.layout.fragment_traderhot to ViewDataBinding, so every
 * path ends in the same base-class call.
 */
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
 * Views of fragment_traderhot that have ids, one final field each.
 */
public abstract class FragmentTraderhotBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webview;

  /**
   * The concrete subclass calls this once it has found the WebView in the inflated tree; the local
   * field count goes to the base class unchanged.
   */
  protected FragmentTraderhotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTraderhotBinding>inflateInternal(inflater, R.layout.fragment_traderhot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout_ attributes on the layout's root
    // view are not turned into LayoutParams until the caller adds the view to a parent.
    return ViewDataBinding.<FragmentTraderhotBinding>inflateInternal(inflater, R.layout.fragment_traderhot, null, false, component);
  }

  public static FragmentTraderhotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTraderhotBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTraderhotBinding)bind(component, view, R.layout.fragment_traderhot);
  }
}
