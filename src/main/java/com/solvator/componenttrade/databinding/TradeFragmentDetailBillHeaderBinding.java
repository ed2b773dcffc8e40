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
 * Views of trade_fragment_detail_bill_header that have ids, one final field each.
 */
public abstract class TradeFragmentDetailBillHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected TradeFragmentDetailBillHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentDetailBillHeaderBinding>inflateInternal(inflater, R.layout.trade_fragment_detail_bill_header, root, attachToRoot, component);
  }

  @NonNull
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentDetailBillHeaderBinding>inflateInternal(inflater, R.layout.trade_fragment_detail_bill_header, null, false, component);
  }

  public static TradeFragmentDetailBillHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeFragmentDetailBillHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeFragmentDetailBillHeaderBinding)bind(component, view, R.layout.trade_fragment_detail_bill_header);
  }
}
