/*
 * Exposes the two ImageViews of the activity_push_advertisment layout and a bindable click handler
 * of type PushAdvertisementActivity.ClickEvent. The concrete subclass sets the handler and wires
 * the image clicks to it; the getter only returns the handler last set. Static factories inflate
 * the layout or bind an existing view. The short overloads fill in DataBindingUtil's default
 * component before delegating to ViewDataBinding with the layout id.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;
import com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity;

public abstract class ActivityPushAdvertismentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final ImageView ivAdvertisementAction;

  /**
   * Null until a handler is set; clicks that arrive while it is null do nothing in the concrete
   * binding.
   */
  @Bindable
  protected PushAdvertisementActivity.ClickEvent mClickEvent;

  protected ActivityPushAdvertismentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdvertisement, ImageView ivAdvertisementAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertisement = ivAdvertisement;
    this.ivAdvertisementAction = ivAdvertisementAction;
  }

  /**
   * The subclass implements this so it can mark the binding dirty and notify observers, not only
   * store the value.
   */
  public abstract void setClickEvent(@Nullable PushAdvertisementActivity.ClickEvent clickEvent);

  @Nullable
  public PushAdvertisementActivity.ClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached, so the caller must add the returned root to a view tree.
    return (ActivityPushAdvertismentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_advertisment, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityPushAdvertismentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_advertisment, root, attachToRoot, bindingComponent);
  }

  public static ActivityPushAdvertismentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushAdvertismentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only for a view inflated from activity_push_advertisment.
    return (ActivityPushAdvertismentBinding)bind(bindingComponent, view, R.layout.activity_push_advertisment);
  }
}
