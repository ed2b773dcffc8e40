/*
 * Exposes the push subscribe detail screen's list, divider, two bottom buttons and a constraint
 * Group as public final fields, and gives static inflate and bind entry points for that layout.
 * Each non-deprecated entry point fills in the library's default component and calls its
 * deprecated twin, which passes the layout id to ViewDataBinding. A subclass locates the five
 * views and passes them through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityPushSubscribeDetailBinding extends ViewDataBinding {

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUIRoundButton mainButton;

  @NonNull
  public final TextView secondButton;

  /**
   * A subclass must pass the views in this order: group, divider, list, main button, second
   * button.
   */
  protected ActivityPushSubscribeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomGroup, DividerLine dividerLine, RecyclerView recyclerView,
      QMUIRoundButton mainButton, TextView secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.dividerLine = dividerLine;
    this.recyclerView = recyclerView;
    this.mainButton = mainButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ActivityPushSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root matters only when it is not null: it then supplies layout parameters, and attachToRoot
    // decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPushSubscribeDetailBinding)ViewDataBinding.<ActivityPushSubscribeDetailBinding>inflateInternal(inflater, R.layout.activity_push_subscribe_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return (ActivityPushSubscribeDetailBinding)ViewDataBinding.<ActivityPushSubscribeDetailBinding>inflateInternal(inflater, R.layout.activity_push_subscribe_detail, null, false, component);
  }

  public static ActivityPushSubscribeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSubscribeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout; the layout id lets the library pick the matching
    // binding class.
    return (ActivityPushSubscribeDetailBinding)bind(component, view, R.layout.activity_push_subscribe_detail);
  }
}
