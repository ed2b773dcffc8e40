/*
 * Holds typed references to the views of activity_bind_sam_status_dialog_layout: a message
 * TextView, a negative and a positive Button, the LinearLayout that contains them, and two plain
 * View lines. The inflateView overloads inflate that layout and the bindView overloads attach to a
 * tree already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones. The fields are assigned
 * once in the constructor and never change.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class ActivityBindSamStatusDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final View buttonLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final View separateLine;

  /**
   * Parameter order matches the field declarations. buttonLine and separateLine are both View and
   * the two buttons are both Button, so swapping positional arguments would still compile but
   * would mix them up.
   */
  protected ActivityBindSamStatusDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonContainer, View buttonLine, TextView message,
      Button negativeButton, Button positiveButton, View separateLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.buttonLine = buttonLine;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.separateLine = separateLine;
  }

  /**
   * Forwards with the default component; the chain ends in inflateInternal with a null parent and
   * attachToParent false, so the caller must place the root itself.
   */
  @NonNull
  public static ActivityBindSamStatusDialogLayoutBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindSamStatusDialogLayoutBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityBindSamStatusDialogLayoutBinding)inflateInternal(inflater, R.layout.activity_bind_sam_status_dialog_layout, null, false, component);
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityBindSamStatusDialogLayoutBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindSamStatusDialogLayoutBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityBindSamStatusDialogLayoutBinding)inflateInternal(inflater, R.layout.activity_bind_sam_status_dialog_layout, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated view. The view must be the root of
   * activity_bind_sam_status_dialog_layout, because bind looks up the binding class by that layout
   * id.
   */
  public static ActivityBindSamStatusDialogLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindSamStatusDialogLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindSamStatusDialogLayoutBinding)bind(component, view, R.layout.activity_bind_sam_status_dialog_layout);
  }
}
