/*
 * Holds final references to the title, close icon, list and confirm views of
 * layout_choose_group_pop and offers static ways to inflate or attach that layout. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin. That twin
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the
 * result to this type. The concrete subclass fills the four fields once through the protected
 * constructor.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

/**
 * Views of layout_choose_group_pop, a bottom picker: title, close, list and confirm.
 */
public abstract class LayoutChooseGroupPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView maxheightRecyclerview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views already cast; the field count it passes is handed unchanged to
   * ViewDataBinding.
   */
  protected LayoutChooseGroupPopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDismiss, RecyclerView maxheightRecyclerview, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDismiss = ivDismiss;
    this.maxheightRecyclerview = maxheightRecyclerview;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout
    // params are not resolved against any container, so the caller must add it to a parent.
    return (LayoutChooseGroupPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_choose_group_pop, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the layout's own layout params be applied to the inflated view;
    // attachToRoot true also adds it as a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutChooseGroupPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_choose_group_pop, root, attachToRoot, bindingComponent);
  }

  public static LayoutChooseGroupPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseGroupPopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build; the cast holds only if view is the
    // root of an inflated layout_choose_group_pop.
    return (LayoutChooseGroupPopBinding)bind(bindingComponent, view, R.layout.layout_choose_group_pop);
  }
}
