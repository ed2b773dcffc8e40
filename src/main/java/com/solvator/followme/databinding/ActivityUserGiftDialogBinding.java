/*
 * Holds the gift dialog's container, picture, close image and receive text from
 * activity_user_gift_dialog, obtained through the static inflate overloads or through bind around
 * an existing view. Each overload without a component passes DataBindingUtil's default component
 * to its counterpart that takes one, which does the work.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

/**
 * Views of activity_user_gift_dialog, exposed as non-null fields and set once in the constructor.
 */
public abstract class ActivityUserGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relaContainer;

  @NonNull
  public final ImageView picImageV;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView btnReceive;

  /**
   * The views arrive already looked up, in the order relaContainer, picImageV, closeImage,
   * btnReceive; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityUserGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relaContainer,
      ImageView picImageV,
      ImageView closeImage,
      TextView btnReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relaContainer = relaContainer;
    this.picImageV = picImageV;
    this.closeImage = closeImage;
    this.btnReceive = btnReceive;
  }

  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root comes back detached.
    return (ActivityUserGiftDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_gift_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root lends the inflated view its layout params and, when attachToRoot is true, also becomes
    // its parent.
    return (ActivityUserGiftDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_gift_dialog, root, attachToRoot, bindingComponent);
  }

  public static ActivityUserGiftDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGiftDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_user_gift_dialog, without inflating it again.
    return (ActivityUserGiftDialogBinding) bind(bindingComponent, view, R.layout.activity_user_gift_dialog);
  }
}
