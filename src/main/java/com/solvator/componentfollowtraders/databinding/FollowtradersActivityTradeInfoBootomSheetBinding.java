/*
 * Typed holder for the views of the followtraders_activity_trade_info_bootom_sheet layout: the
 * root CoordinatorLayout, a CustomBottomSheetLayout, a LinearLayout, an ArrowView, a title
 * TextView and a RecyclerView. Every static factory ends in inflateInternal or bind with this
 * layout's id, and the short forms add DataBindingUtil's default component. The concrete subclass
 * resolves the views and passes them once through the protected constructor into final fields.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.ArrowView;
import com.solvator.basiclib.widget.bottomlayout.CustomBottomSheetLayout;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersActivityTradeInfoBootomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ArrowView arrowView;

  /**
   * The root view; the subclass takes it from slot 0.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Filled by the subclass from the view with id bottom_sheet_attach_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id bottom_sheet_second_layout.
   */
  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Filled from the view with the plain id title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomBottomSheetLayout bottomSheetLayout;

  /**
   * bottomSheetLayout comes before titleText in the parameters but after it among the fields.
   * Assignment is by name, so only callers have to keep the parameter order.
   */
  protected FollowtradersActivityTradeInfoBootomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArrowView arrowView, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerView, LinearLayout secondLayout,
      CustomBottomSheetLayout bottomSheetLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.titleText = titleText;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FollowtradersActivityTradeInfoBootomSheetBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Forwards parent and attachToParent with the default component. A null parent makes the attach
   * flag irrelevant.
   */
  @NonNull
  public static FollowtradersActivityTradeInfoBootomSheetBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Component-taking form behind inflateLayoutWithParent; component may be null.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityTradeInfoBootomSheetBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTradeInfoBootomSheetBinding>inflateInternal(inflater, R.layout.followtraders_activity_trade_info_bootom_sheet, parent, attachToParent, component);
  }

  /**
   * Component-taking form behind inflateLayout, with null parent and attach false fixed.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityTradeInfoBootomSheetBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTradeInfoBootomSheetBinding>inflateInternal(inflater, R.layout.followtraders_activity_trade_info_bootom_sheet, null, false, component);
  }

  /**
   * Binds an already inflated view from this layout, using the default component.
   */
  public static FollowtradersActivityTradeInfoBootomSheetBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil
          .getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityTradeInfoBootomSheetBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from followtraders_activity_trade_info_bootom_sheet.
    return (FollowtradersActivityTradeInfoBootomSheetBinding)bind(component, view, R.layout.followtraders_activity_trade_info_bootom_sheet);
  }
}
