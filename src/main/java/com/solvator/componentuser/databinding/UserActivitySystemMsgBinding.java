/*
 * Typed holder for the header, swipe-refresh container and list of the system message layout, plus
 * static factories that inflate that layout or attach to an existing view of it. Each shorter
 * overload supplies a default, either the DataBindingUtil default component or no parent without
 * attaching. It then calls a longer overload, ending at inflateInternal or the inherited bind
 * keyed by R.layout.user_activity_system_msg. The object they return passes its views to the
 * protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivitySystemMsgBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView msgHeader;

  @NonNull
  public final RecyclerView systemMsgRv;

  @NonNull
  public final SwipeRefreshLayout systemMsgSrl;

  /**
   * Only stores the three views; the caller must pass the header, then the list, then the refresh
   * container.
   */
  protected UserActivitySystemMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView msgHeader, RecyclerView systemMsgRv,
      SwipeRefreshLayout systemMsgSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgHeader = msgHeader;
    this.systemMsgRv = systemMsgRv;
    this.systemMsgSrl = systemMsgSrl;
  }

  @NonNull
  public static UserActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to an unattached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root gets no parent layout params; the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast is valid because the binding built for this layout ID extends this class.
    return (UserActivitySystemMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_system_msg, root, attachToRoot, bindingComponent);
  }

  public static UserActivitySystemMsgBinding bind(@NonNull View view) {
    // Requires a view inflated from this layout, since the lookup is keyed by its ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySystemMsgBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Argument order is reversed for the inherited bind, which takes the component first.
    return (UserActivitySystemMsgBinding)bind(bindingComponent, view, R.layout.user_activity_system_msg);
  }
}
