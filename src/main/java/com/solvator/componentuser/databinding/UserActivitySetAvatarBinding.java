/*
 * Holds non-null references to the four views of the user_activity_set_avatar layout: the avatar
 * image, the change and title texts, and the next button. Static factories inflate that layout or
 * bind an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.user_activity_set_avatar to ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.widget.Button;

public abstract class UserActivitySetAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avatarChange;

  @NonNull
  public final Button avatarNext;

  @NonNull
  public final TextView avatarTitle;

  /**
   * The two TextViews, avatarChange and avatarTitle, are matched by position, so their order must
   * follow the caller's arguments.
   */
  protected UserActivitySetAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView avatarChange, Button avatarNext, TextView avatarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarChange = avatarChange;
    this.avatarNext = avatarNext;
    this.avatarTitle = avatarTitle;
  }

  @NonNull
  public static UserActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivitySetAvatarBinding>inflateInternal(inflater, R.layout.user_activity_set_avatar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivitySetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivitySetAvatarBinding>inflateInternal(inflater, R.layout.user_activity_set_avatar, null, false, component);
  }

  public static UserActivitySetAvatarBinding bind(@NonNull View view) {
    // The view passed in should be the root of an inflated user_activity_set_avatar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySetAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding built for this layout id is cast to the abstract type.
    return (UserActivitySetAvatarBinding)bind(component, view, R.layout.user_activity_set_avatar);
  }
}
