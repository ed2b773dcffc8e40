/*
 * Gives typed access to the fragment_tradenotes_orderdetails layout's RecyclerView and TextView
 * through two final public fields. Static factories build the binding by inflating
 * R.layout.fragment_tradenotes_orderdetails or by binding a view already inflated from it. Each
 * overload without a component argument forwards with DataBindingUtil.getDefaultComponent(). The
 * overloads that take a component call ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast the result to this class.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of fragment_tradenotes_orderdetails.
 */
public abstract class FragmentTradenotesOrderdetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcycView;

  @NonNull
  public final android.widget.TextView tvReadAll;

  /**
   * A subclass supplies both views after locating them in the layout; the fields are final and set
   * only here.
   */
  protected FragmentTradenotesOrderdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rcycView, android.widget.TextView tvReadAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcycView = rcycView;
    this.tvReadAll = tvReadAll;
  }

  @NonNull
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the returned view is detached, and layout_ attributes on
    // its root element are not applied until it is added to a parent.
    return (FragmentTradenotesOrderdetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tradenotes_orderdetails, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent supplies layout parameters, and the view is added to it only when attachToRoot is
    // true; either way the binding is returned.
    return (FragmentTradenotesOrderdetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tradenotes_orderdetails, root, attachToRoot, bindingComponent);
  }

  public static FragmentTradenotesOrderdetailsBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradenotesOrderdetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of a fragment_tradenotes_orderdetails layout.
    return (FragmentTradenotesOrderdetailsBinding)bind(bindingComponent, view, R.layout.fragment_tradenotes_orderdetails);
  }
}
