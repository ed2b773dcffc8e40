package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Views of fragment_buzz_cut that have ids, one final field each.
 */
public abstract class FragmentBuzzCutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTypeOfSort;

  @NonNull
  public final android.widget.TextView tvUserGuide;

  /**
   * Subclasses pass in views already taken from the mapped tree and the number of observable
   * fields the base class must track.
   */
  protected FragmentBuzzCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView tvTime,
      android.widget.TextView tvTypeOfSort,
      android.widget.TextView tvUserGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTime = tvTime;
    this.tvTypeOfSort = tvTypeOfSort;
    this.tvUserGuide = tvUserGuide;
  }

  @NonNull
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. A non-null root with
    // attachToRoot false only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuzzCutBinding>inflateInternal(inflater, R.layout.fragment_buzz_cut, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the returned root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBuzzCutBinding>inflateInternal(inflater, R.layout.fragment_buzz_cut, null, false, component);
  }

  public static FragmentBuzzCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuzzCutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_buzz_cut layout, because the layout id
    // passed along selects the binding type.
    return (FragmentBuzzCutBinding)bind(component, view, R.layout.fragment_buzz_cut);
  }
}
