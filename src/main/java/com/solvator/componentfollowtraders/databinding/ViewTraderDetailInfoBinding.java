/*
 * Gives typed access to the views of the view_trader_detail_info layout, plus static entry points
 * that produce a binding for it. Each public field holds one view and is set once, in the
 * protected constructor, from the arguments a subclass passes in. The inflate overloads build a
 * new view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree
 * that is already inflated. Every overload without a component argument forwards whatever
 * DataBindingUtil currently holds as its default component.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.AutoScaleTextView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.chart.TradeProfitHistoryChartWrapper;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The class is abstract, so an instance always comes from a concrete subclass that finds each view
 * and hands it to the protected constructor. Callers work with the base type that inflate or bind
 * returns.
 */
public abstract class ViewTraderDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountChangeParent;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clBeBindParent;

  @NonNull
  public final TextView commitRetire;

  @NonNull
  public final TextView complyTime;

  @NonNull
  public final View divder;

  @NonNull
  public final DividerLine dividerline;

  @NonNull
  public final TradeProfitHistoryChartWrapper profit;

  @NonNull
  public final ImageView ratingBack;

  @NonNull
  public final TextView ratingContent;

  @NonNull
  public final TextView ratingTextview;

  @NonNull
  public final TextView ratingTitle;

  /**
   * Each label title1 to title6 has a matching PriceTextView named titleN1Value. For example,
   * title11Value receives the view whose id is title_1_value, through the slot table in the
   * implementation class.
   */
  @NonNull
  public final AutoScaleTextView title1;

  @NonNull
  public final PriceTextView title11Value;

  @NonNull
  public final AutoScaleTextView title2;

  @NonNull
  public final PriceTextView title21Value;

  @NonNull
  public final AutoScaleTextView title3;

  @NonNull
  public final PriceTextView title31Value;

  @NonNull
  public final AutoScaleTextView title4;

  @NonNull
  public final PriceTextView title41Value;

  @NonNull
  public final AutoScaleTextView title5;

  @NonNull
  public final PriceTextView title51Value;

  @NonNull
  public final AutoScaleTextView title6;

  @NonNull
  public final PriceTextView title61Value;

  /**
   * titleLlParent1/2 and valueLlParent1/2 are plain LinearLayouts kept as fields, so code can
   * change visibility or children for a whole row at once.
   */
  @NonNull
  public final LinearLayout titleLlParent1;

  @NonNull
  public final LinearLayout titleLlParent2;

  @NonNull
  public final FlexboxLayout tradeAccountLabel;

  @NonNull
  public final ConstraintLayout tradeDetailParent;

  @NonNull
  public final SuperExpandTextView tradeStrategy;

  @NonNull
  public final TextView tradeStrategyTranslate;

  @NonNull
  public final ImageView traderAccountChange;

  @NonNull
  public final TextView traderAccountName;

  @NonNull
  public final ConstraintLayout traderCommit;

  @NonNull
  public final ConstraintLayout traderRating;

  @NonNull
  public final TextView tvBeBind;

  @NonNull
  public final LinearLayout valueLlParent1;

  @NonNull
  public final LinearLayout valueLlParent2;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView vtdIvRight;

  /**
   * The arguments are positional, and many neighbouring parameters share a type. A subclass that
   * swaps two TextViews or two PriceTextViews would still compile but would fill the wrong fields,
   * so it must keep exactly this order. _localFieldCount goes to ViewDataBinding, which uses it to
   * size its tracking of observable fields.
   */
  protected ViewTraderDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountChangeParent, Barrier barrier, ConstraintLayout clBeBindParent,
      TextView commitRetire, TextView complyTime, View divder, DividerLine dividerline,
      TradeProfitHistoryChartWrapper profit, ImageView ratingBack, TextView ratingContent,
      TextView ratingTextview, TextView ratingTitle, AutoScaleTextView title1,
      PriceTextView title11Value, AutoScaleTextView title2, PriceTextView title21Value,
      AutoScaleTextView title3, PriceTextView title31Value, AutoScaleTextView title4,
      PriceTextView title41Value, AutoScaleTextView title5, PriceTextView title51Value,
      AutoScaleTextView title6, PriceTextView title61Value, LinearLayout titleLlParent1,
      LinearLayout titleLlParent2, FlexboxLayout tradeAccountLabel,
      ConstraintLayout tradeDetailParent, SuperExpandTextView tradeStrategy,
      TextView tradeStrategyTranslate, ImageView traderAccountChange, TextView traderAccountName,
      ConstraintLayout traderCommit, ConstraintLayout traderRating, TextView tvBeBind,
      LinearLayout valueLlParent1, LinearLayout valueLlParent2, View view, ImageView vtdIvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountChangeParent = accountChangeParent;
    this.barrier = barrier;
    this.clBeBindParent = clBeBindParent;
    this.commitRetire = commitRetire;
    this.complyTime = complyTime;
    this.divder = divder;
    this.dividerline = dividerline;
    this.profit = profit;
    this.ratingBack = ratingBack;
    this.ratingContent = ratingContent;
    this.ratingTextview = ratingTextview;
    this.ratingTitle = ratingTitle;
    this.title1 = title1;
    this.title11Value = title11Value;
    this.title2 = title2;
    this.title21Value = title21Value;
    this.title3 = title3;
    this.title31Value = title31Value;
    this.title4 = title4;
    this.title41Value = title41Value;
    this.title5 = title5;
    this.title51Value = title51Value;
    this.title6 = title6;
    this.title61Value = title61Value;
    this.titleLlParent1 = titleLlParent1;
    this.titleLlParent2 = titleLlParent2;
    this.tradeAccountLabel = tradeAccountLabel;
    this.tradeDetailParent = tradeDetailParent;
    this.tradeStrategy = tradeStrategy;
    this.tradeStrategyTranslate = tradeStrategyTranslate;
    this.traderAccountChange = traderAccountChange;
    this.traderAccountName = traderAccountName;
    this.traderCommit = traderCommit;
    this.traderRating = traderRating;
    this.tvBeBind = tvBeBind;
    this.valueLlParent1 = valueLlParent1;
    this.valueLlParent2 = valueLlParent2;
    this.view = view;
    this.vtdIvRight = vtdIvRight;
  }

  /**
   * Inflates a new copy of the layout with the current default component, which is null if none
   * was ever set.
   */
  @NonNull
  public static ViewTraderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTraderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root has no parent and gets no
    // layout params from a container. The caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ViewTraderDetailInfoBinding>inflateInternal(inflater, R.layout.view_trader_detail_info, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root at once. When root is null,
   * the flag has no parent to act on.
   */
  @NonNull
  public static ViewTraderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTraderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every inflate path yields a binding for
    // view_trader_detail_info.
    return ViewDataBinding.<ViewTraderDetailInfoBinding>inflateInternal(inflater, R.layout.view_trader_detail_info, root, attachToRoot, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated view_trader_detail_info layout,
   * because the lookup is keyed on that layout id.
   */
  public static ViewTraderDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTraderDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.view_trader_detail_info is of this type.
    // Unlike inflate, this method carries no @NonNull marker on its result.
    return (ViewTraderDetailInfoBinding)bind(component, view, R.layout.view_trader_detail_info);
  }
}
