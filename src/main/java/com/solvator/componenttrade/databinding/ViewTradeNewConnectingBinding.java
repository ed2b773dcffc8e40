/*
 * Holds typed references to the root FrameLayout, the connecting icon and text, and the connecting
 * and reconnect parent layouts of view_trade_new_connecting. Static bind overloads wrap an
 * existing view, and inflate overloads build the layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The cast in each factory holds only for views of this
 * layout. Unlike the price action and orders bindings, this binding exposes its root as a public
 * field.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public abstract class ViewTradeNewConnectingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView connectingIcon;

  @NonNull
  public final LinearLayout connectingParent;

  @NonNull
  public final LinearLayout reconnectParent;

  @NonNull
  public final TextView connectingText;

  /**
   * The fields are assigned in parameter order: rootLayout, connectingIcon, connectingParent,
   * reconnectParent, connectingText. Subclasses must pass their mapped slots in this order.
   */
  protected ViewTradeNewConnectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, ImageView connectingIcon,
      LinearLayout connectingParent, LinearLayout reconnectParent, TextView connectingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.connectingIcon = connectingIcon;
    this.connectingParent = connectingParent;
    this.reconnectParent = reconnectParent;
    this.connectingText = connectingText;
  }

  public static ViewTradeNewConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTradeNewConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // This works on an already inflated hierarchy. The layout id picks the binding class.
    return (ViewTradeNewConnectingBinding) bind(component, view, R.layout.view_trade_new_connecting);
  }

  @NonNull
  public static ViewTradeNewConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTradeNewConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTradeNewConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTradeNewConnectingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_trade_new_connecting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTradeNewConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it is returned detached.
    return (ViewTradeNewConnectingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_trade_new_connecting, null, false, component);
  }
}
