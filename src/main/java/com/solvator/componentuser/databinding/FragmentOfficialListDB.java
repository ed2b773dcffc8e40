/*
 * Wraps the fragment_offical_list layout in an abstract holder that exposes its header view, its
 * loading recycler view and two bindable values: the fragment and the FilledData. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * and that call produces the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement the two setters so that a new value
 * marks the binding dirty. The getters only return the last stored value.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.ui.fragment.officalNotice.OfficialListFragment;

public abstract class FragmentOfficialListDB extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final XRecyclerViewWithLoadingEx recyclerView;

  /**
   * Read again on each rebind, for its getString and getActivity results; stays null until
   * setOfficialListFragment is called.
   */
  @Bindable
  protected OfficialListFragment mOfficialListFragment;

  /**
   * Handed to the recycler view on rebind; null until setFilledData is called, and a null value is
   * still pushed through.
   */
  @Bindable
  protected XRecyclerViewWithLoadingEx.FilledData mFilledData;

  /**
   * The views arrive already resolved from the inflated tree, and the fields stay final, so they
   * point at the same view objects for the whole life of the binding.
   */
  protected FragmentOfficialListDB(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, XRecyclerViewWithLoadingEx recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching the views at once.
   */
  public abstract void setOfficialListFragment(@Nullable OfficialListFragment officialListFragment);

  @Nullable
  public XRecyclerViewWithLoadingEx.FilledData getFilledData() {
    return mFilledData;
  }

  @Nullable
  public OfficialListFragment getOfficialListFragment() {
    return mOfficialListFragment;
  }

  public abstract void setFilledData(@Nullable XRecyclerViewWithLoadingEx.FilledData filledData);

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentOfficialListDB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOfficialListDB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialListDB>inflateInternal(inflater, R.layout.fragment_offical_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentOfficialListDB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOfficialListDB inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialListDB>inflateInternal(inflater, R.layout.fragment_offical_list, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_offical_list.
   */
  public static FragmentOfficialListDB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOfficialListDB bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout matches this layout id.
    return (FragmentOfficialListDB)bind(component, view, R.layout.fragment_offical_list);
  }
}
