/*
 * Declares the view fields of user_view_mam_product_follower_trading_top: three LinearLayouts, a
 * DividerLine and twelve TextViews, each final and filled once by the constructor. Callers create
 * it through the static factories, which pass R.layout.user_view_mam_product_follower_trading_top
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 * Overloads without a component fall back to DataBindingUtil's default one, and the two-argument
 * inflate yields a detached tree.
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
 * Views of user_view_mam_product_follower_trading_top, the MAM product summary.
 */
public abstract class UserViewMamProductFollowerTradingTopBinding extends ViewDataBinding {
  /**
   * Marked NonNull, so a subclass is expected to pass a real view for each of the sixteen fields.
   */
  @NonNull
  public final android.widget.LinearLayout equityLayout;

  /**
   * A DividerLine from basiclib rather than a platform view.
   */
  @NonNull
  public final com.solvator.basiclib.widget.line.DividerLine infoLine;

  @NonNull
  public final android.widget.LinearLayout myroiLayout;

  @NonNull
  public final android.widget.TextView productName;

  @NonNull
  public final android.widget.TextView productRemainingDay;

  @NonNull
  public final android.widget.LinearLayout roiLayout;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvEpuity;

  @NonNull
  public final android.widget.TextView tvEpuityDes;

  @NonNull
  public final android.widget.TextView tvMaxStop;

  @NonNull
  public final android.widget.TextView tvMyroi;

  @NonNull
  public final android.widget.TextView tvMyroiDes;

  @NonNull
  public final android.widget.TextView tvRoi;

  @NonNull
  public final android.widget.TextView tvRoiDes;

  @NonNull
  public final android.widget.TextView tvTakeHander;

  @NonNull
  public final android.widget.TextView tvTakeOrder;

  /**
   * Takes sixteen views in the same order as the fields above. A subclass must keep that order:
   * adjacent parameters share types, so a swap would compile but fill the wrong TextView.
   */
  protected UserViewMamProductFollowerTradingTopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout equityLayout, com.solvator.basiclib.widget.line.DividerLine infoLine, android.widget.LinearLayout myroiLayout, android.widget.TextView productName, android.widget.TextView productRemainingDay, android.widget.LinearLayout roiLayout, android.widget.TextView tvEndTime, android.widget.TextView tvEpuity, android.widget.TextView tvEpuityDes, android.widget.TextView tvMaxStop, android.widget.TextView tvMyroi, android.widget.TextView tvMyroiDes, android.widget.TextView tvRoi, android.widget.TextView tvRoiDes, android.widget.TextView tvTakeHander, android.widget.TextView tvTakeOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equityLayout = equityLayout;
    this.infoLine = infoLine;
    this.myroiLayout = myroiLayout;
    this.productName = productName;
    this.productRemainingDay = productRemainingDay;
    this.roiLayout = roiLayout;
    this.tvEndTime = tvEndTime;
    this.tvEpuity = tvEpuity;
    this.tvEpuityDes = tvEpuityDes;
    this.tvMaxStop = tvMaxStop;
    this.tvMyroi = tvMyroi;
    this.tvMyroiDes = tvMyroiDes;
    this.tvRoi = tvRoi;
    this.tvRoiDes = tvRoiDes;
    this.tvTakeHander = tvTakeHander;
    this.tvTakeOrder = tvTakeOrder;
  }

  @NonNull
  public static UserViewMamProductFollowerTradingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserViewMamProductFollowerTradingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the new tree to root; false leaves it detached, with root then only
    // giving layout params.
    return (UserViewMamProductFollowerTradingTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_view_mam_product_follower_trading_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserViewMamProductFollowerTradingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserViewMamProductFollowerTradingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attach, so the caller must add the returned root to a hierarchy.
    return (UserViewMamProductFollowerTradingTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_view_mam_product_follower_trading_top, null, false, bindingComponent);
  }

  public static UserViewMamProductFollowerTradingTopBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated tree of this layout; the default component is
    // filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserViewMamProductFollowerTradingTopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for view.
    return (UserViewMamProductFollowerTradingTopBinding)bind(bindingComponent, view, R.layout.user_view_mam_product_follower_trading_top);
  }
}
