/*
 * Gives typed access to a RecyclerView and a TextView of layout_reyclerview, and offers static
 * factories that inflate that layout or bind to an existing view of it. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward to deprecated
 * variants. Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fixed layout id and cast the result. Both fields are final and set once by the subclass
 * constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of layout_reyclerview, a list with its empty text.
 */
public abstract class LayoutReyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvHistorcalEmpty;

  /**
   * The two views have different types, so slots swapped in the subclass's casts would fail at
   * runtime with ClassCastException rather than misassign.
   */
  protected LayoutReyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvHistorcalEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvHistorcalEmpty = tvHistorcalEmpty;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutReyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reyclerview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @Deprecated
  @NonNull
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutReyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reyclerview, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from layout_reyclerview.
   */
  public static LayoutReyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReyclerviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutReyclerviewBinding)bind(bindingComponent, view, R.layout.layout_reyclerview);
  }
}
