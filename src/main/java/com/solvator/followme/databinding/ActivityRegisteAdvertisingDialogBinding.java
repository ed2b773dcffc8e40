/*
 * Holds the four id'd views of activity_registe_advertising_dialog, two images and two texts, for
 * callers that either inflate that layout through the static inflate overloads or wrap an already
 * inflated view through bind. The shorter overloads pass DataBindingUtil's default component to
 * the longer ones, which take the component explicitly and do the work.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

/**
 * Views of activity_registe_advertising_dialog, exposed as non-null fields and set once in the constructor.
 */
public abstract class ActivityRegisteAdvertisingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvertising;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvReceive;

  /**
   * Called by ActivityRegisteAdvertisingDialogBindingImpl with views already looked up from the
   * layout, in the order ivAdvertising, ivClose, tvRegister, tvReceive; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityRegisteAdvertisingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvertising,
      ImageView ivClose,
      TextView tvRegister,
      TextView tvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertising = ivAdvertising;
    this.ivClose = ivClose;
    this.tvRegister = tvRegister;
    this.tvReceive = tvReceive;
  }

  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned detached.
    return (ActivityRegisteAdvertisingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_registe_advertising_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root serves as the parent for layout params and, when attachToRoot is true, also receives
    // the inflated view.
    return (ActivityRegisteAdvertisingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_registe_advertising_dialog, root, attachToRoot, bindingComponent);
  }

  public static ActivityRegisteAdvertisingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteAdvertisingDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityRegisteAdvertisingDialogBinding) bind(bindingComponent, view, R.layout.activity_registe_advertising_dialog);
  }
}
