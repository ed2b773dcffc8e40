/*
 * Exposes the five id-bearing views of the account process dialog layout as public final fields,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.user_activity_account_process_dialog, and the concrete subclass then fills the fields
 * through the protected constructor. The overloads without a component argument read
 * DataBindingUtil.getDefaultComponent at call time and pass it down.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.widget.progress.ProcessView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class UserActivityAccountProcessDialogBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final QMUIRoundButton leftButton;

  @NonNull
  public final ProcessView processView;

  @NonNull
  public final QMUIRoundButton rightButton;

  @NonNull
  public final AppCompatImageView statusFinishImage;

  /**
   * Subclasses pass the views positionally, and this parameter order, not the id order in the
   * layout, decides which field gets which view; leftButton and rightButton share a type, so
   * swapping them in a subclass still compiles.
   */
  protected UserActivityAccountProcessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, QMUIRoundButton leftButton,
      ProcessView processView, QMUIRoundButton rightButton, AppCompatImageView statusFinishImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftButton = leftButton;
    this.processView = processView;
    this.rightButton = rightButton;
    this.statusFinishImage = statusFinishImage;
  }

  @NonNull
  public static UserActivityAccountProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false,
    // so the returned root is detached and its layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAccountProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAccountProcessDialogBinding>inflateInternal(inflater, R.layout.user_activity_account_process_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityAccountProcessDialogBinding>inflateInternal(inflater, R.layout.user_activity_account_process_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new view tree.
   */
  public static UserActivityAccountProcessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAccountProcessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityAccountProcessDialogBinding)bind(component, view, R.layout.user_activity_account_process_dialog);
  }
}
