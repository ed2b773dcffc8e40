/*
 * Wraps an inflated layout_recyclerview_only and exposes its RecyclerView as a typed field. A
 * binding is made either by inflating the layout or by calling bind on an existing root view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. Only those twins call ViewDataBinding with the layout id and cast the base
 * binding they get back to this type.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

/**
 * Views of layout_recyclerview_only, a single list that is also the root.
 */
public abstract class LayoutRecyclerviewOnlyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. The subclass passes the root view here, so this is also the view
   * getRoot() returns.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutRecyclerviewOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerviewOnlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recyclerview_only, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent during inflation; with false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerviewOnlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recyclerview_only, root, attachToRoot, bindingComponent);
  }

  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerviewOnlyBinding)bind(bindingComponent, view, R.layout.layout_recyclerview_only);
  }
}
