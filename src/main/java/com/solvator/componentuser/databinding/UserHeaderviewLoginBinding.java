/*
 * Wraps the user_headerview_login layout in an abstract holder that exposes ten views: icon and
 * badge views, the share button, the name and tag texts, the settings container, a
 * follow/star/share widget and the root layout. It declares no bindable variables. The mine login
 * binding holds one of these as its included header. Every static inflate and bind overload ends
 * in inflateInternal or bind with this layout id, substituting
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.basiclib.widget.imageview.CustomerIconView;
import com.solvator.basiclib.widget.imageview.MessageIconView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.atyui.FollowStarShareView;

public abstract class UserHeaderviewLoginBinding extends ViewDataBinding {
  @NonNull
  public final FollowStarShareView followStarShareView;

  @NonNull
  public final MessageIconView messageIcon;

  @NonNull
  public final CustomerIconView customerIcon;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final BadgeView userIconBadge;

  /**
   * Stays separate from rootLayout and comes from its own slot.
   */
  @NonNull
  public final ConstraintLayout userInfoSetting;

  @NonNull
  public final TextView userName;

  /**
   * The root view of this layout, the same object the binding treats as its root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView userTags;

  /**
   * All ten views are resolved before this call and must be passed in this parameter order, since
   * each is stored in the field of the same type.
   */
  protected UserHeaderviewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowStarShareView followStarShareView, MessageIconView messageIcon,
      CustomerIconView customerIcon, ImageButton shareButton, ImageView userIcon,
      BadgeView userIconBadge, ConstraintLayout userInfoSetting, TextView userName,
      ConstraintLayout rootLayout, TextView userTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followStarShareView = followStarShareView;
    this.messageIcon = messageIcon;
    this.customerIcon = customerIcon;
    this.shareButton = shareButton;
    this.userIcon = userIcon;
    this.userIconBadge = userIconBadge;
    this.userInfoSetting = userInfoSetting;
    this.userName = userName;
    this.rootLayout = rootLayout;
    this.userTags = userTags;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static UserHeaderviewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserHeaderviewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHeaderviewLoginBinding>inflateInternal(inflater, R.layout.user_headerview_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static UserHeaderviewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserHeaderviewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHeaderviewLoginBinding>inflateInternal(inflater, R.layout.user_headerview_login, null, false, component);
  }

  /**
   * The view must have been inflated from user_headerview_login.
   */
  public static UserHeaderviewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserHeaderviewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view belonging to this layout id.
    return (UserHeaderviewLoginBinding)bind(component, view, R.layout.user_headerview_login);
  }
}
