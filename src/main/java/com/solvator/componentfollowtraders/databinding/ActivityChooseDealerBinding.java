/*
 * Typed references to the five views of activity_choose_dealer, with factories that inflate the
 * layout or bind a view that is already inflated. Every factory goes through the data binding
 * library, which builds the concrete subclass and passes the views to the protected constructor.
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
 * Views of activity_choose_dealer.
 */
public abstract class ActivityChooseDealerBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so no EditText-specific API is available from this field without a cast.
   */
  @NonNull
  public final android.widget.TextView etSearchBroker;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.CustomHeaderView headerView;

  /**
   * Plain ImageView; clearing the search text is left to the screen that owns this binding.
   */
  @NonNull
  public final android.widget.ImageView ivClearInput;

  /**
   * A TagFlowLayout from the com.zhy flow layout library, not a RecyclerView, despite the field
   * name.
   */
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout recyclerTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * Parameters follow alphabetical field-name order: etSearchBroker, headerView, ivClearInput,
   * recyclerTab, recyclerview.
   */
  protected ActivityChooseDealerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView etSearchBroker, com.solvator.basiclib.widget.titlebar.CustomHeaderView headerView, android.widget.ImageView ivClearInput, com.zhy.view.flowlayout.TagFlowLayout recyclerTab, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchBroker = etSearchBroker;
    this.headerView = headerView;
    this.ivClearInput = ivClearInput;
    this.recyclerTab = recyclerTab;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityChooseDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_choose_dealer, attaching it to root only when attachToRoot is
    // true.
    return (ActivityChooseDealerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_dealer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChooseDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false leave the root detached and without parent layout params.
    return (ActivityChooseDealerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_dealer, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_choose_dealer.
   */
  public static ActivityChooseDealerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDealerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the generated binding the library builds for view.
    return (ActivityChooseDealerBinding)bind(bindingComponent, view, R.layout.activity_choose_dealer);
  }
}
