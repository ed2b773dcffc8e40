/*
 * Declares the five typed view handles of the my-account layout and the static methods that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.activity_my_account. The data binding
 * library then builds the concrete subclass, which fills the final fields through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentuser.databinding;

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

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountImageBack;

  @NonNull
  public final RecyclerView accountRecyclerview;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A subclass must pass the views in exactly this parameter order. accountImageBack and ivAdd are
   * both ImageView, so swapping them would still compile but would wire the wrong view.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountImageBack, RecyclerView accountRecyclerview, TextView accountTitle,
      DividerLine dividerLine, ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImageBack = accountImageBack;
    this.accountRecyclerview = accountRecyclerview;
    this.accountTitle = accountTitle;
    this.dividerLine = dividerLine;
    this.ivAdd = ivAdd;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the new view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload. If attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must place the returned binding's root view in a
    // hierarchy.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater use its layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  public static ActivityMyAccountBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call matches view against activity_my_account, and the cast depends on that
    // layout mapping to this binding type.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
