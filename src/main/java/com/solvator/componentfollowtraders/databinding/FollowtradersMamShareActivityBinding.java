/*
 * Holds references to the views of the share layout in two groups and supplies static factories
 * for it. The first 29 fields arrive through the constructor from a concrete subclass. The other
 * 16 are looked up by id with findViewById on the root view at the end of the constructor, so they
 * reflect whatever that view tree holds at construction. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in the library bind call, each with
 * R.layout.followtraders_mam_share_activity; the shorter ones fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.basiclib.widget.imageview.QRCodeImage;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.share.UserShareWidget;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersMamShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final QRCodeImage qrCodeImage;

  @NonNull
  public final AvatarImage avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final DividerLine topDivider;

  @NonNull
  public final DividerLine bottomDivider;

  @NonNull
  public final MPLineChart profitChart;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final UserShareWidget userShareWidget;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView equityText;

  @NonNull
  public final TextView marginText;

  @NonNull
  public final TextView lotsText;

  @NonNull
  public final TextView winRateText;

  @NonNull
  public final TextView tradesText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final TextView drawdownText;

  @NonNull
  public final TextView remarkText;
  // The same views under the names the screen reads them by (layout ids alongside).
  @NonNull
  public final Button btnShareBlog;
  @NonNull
  public final MPLineChart chart;
  @NonNull
  public final AvatarImage ivAvatar;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final QRCodeImage qrCodeView;
  @NonNull
  public final LinearLayout shareContentLayout;
  @NonNull
  public final TextView tvAccount;
  @NonNull
  public final TextView tvFirstTitle;
  @NonNull
  public final TextView tvFirstValue;
  @NonNull
  public final TextView tvProductName;
  @NonNull
  public final TextView tvSecondTitle;
  @NonNull
  public final TextView tvSecondValue;
  @NonNull
  public final TextView tvThirdTitle;
  @NonNull
  public final TextView tvThirdValue;
  @NonNull
  public final TextView tvTotalProfit;
  @NonNull
  public final TextView tvUserName;

  /**
   * Parameter order must match the subclass call exactly. Many parameters share a type, such as
   * the fourteen TextView parameters and the two DividerLine ones, so a swap would compile and
   * quietly wire the wrong views.
   */
  protected FollowtradersMamShareActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button shareButton, ImageView logoImage,
      ConstraintLayout contentLayout, LinearLayout headerLayout, QRCodeImage qrCodeImage,
      AvatarImage avatarImage, ImageView badgeImage, DividerLine topDivider,
      DividerLine bottomDivider, MPLineChart profitChart, RelativeLayout chartContainer,
      ScrollView scrollContainer, LinearLayout infoLayout, LinearLayout bottomLayout,
      UserShareWidget userShareWidget, TextView nameText, TextView subtitleText, TextView profitText,
      TextView balanceText, TextView equityText, TextView marginText, TextView lotsText,
      TextView winRateText, TextView tradesText, TextView periodText, TextView rankText,
      TextView ratioText, TextView drawdownText, TextView remarkText) {
    // _localFieldCount goes to ViewDataBinding for observable-field tracking. The 29 assignments
    // that follow only store what was passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.qrCodeImage = qrCodeImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.profitChart = profitChart;
    this.chartContainer = chartContainer;
    this.scrollContainer = scrollContainer;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.userShareWidget = userShareWidget;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.profitText = profitText;
    this.balanceText = balanceText;
    this.equityText = equityText;
    this.marginText = marginText;
    this.lotsText = lotsText;
    this.winRateText = winRateText;
    this.tradesText = tradesText;
    this.periodText = periodText;
    this.rankText = rankText;
    this.ratioText = ratioText;
    this.drawdownText = drawdownText;
    this.remarkText = remarkText;
    // Each lookup searches _root and its descendants for the id. The view's type is taken from the
    // field through findViewById's generic return, so a view of another class under that id throws
    // ClassCastException here, inside the constructor. Views added to the tree after construction
    // are never seen by these fields.
    this.btnShareBlog = _root.findViewById(R.id.button);
    this.chart = _root.findViewById(R.id.line_chart);
    this.ivAvatar = _root.findViewById(R.id.img_head);
    this.ivClose = _root.findViewById(R.id.close_image);
    this.qrCodeView = _root.findViewById(R.id.image_rcode);
    this.shareContentLayout = _root.findViewById(R.id.share_to_image_layout);
    this.tvAccount = _root.findViewById(R.id.tv_broker_index);
    this.tvFirstTitle = _root.findViewById(R.id.tv_product_name_des);
    this.tvFirstValue = _root.findViewById(R.id.tv_product_name_vale);
    this.tvProductName = _root.findViewById(R.id.tv_product_chart_name);
    this.tvSecondTitle = _root.findViewById(R.id.tv_trader_profit_des);
    this.tvSecondValue = _root.findViewById(R.id.tv_trader_profit_value);
    this.tvThirdTitle = _root.findViewById(R.id.tv_revenuesharing_profit_des);
    this.tvThirdValue = _root.findViewById(R.id.tv_revenuesharing_profit_value);
    // Like every lookup above, these two are resolved once and are not refreshed if the view tree
    // changes later.
    this.tvTotalProfit = _root.findViewById(R.id.tv_user_profit);
    this.tvUserName = _root.findViewById(R.id.tv_user_name);
  }

  @NonNull
  public static FollowtradersMamShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the two-argument overload with the default component. The 16
    // looked-up fields are filled from the new tree during construction.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersMamShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through. With attachToRoot true, the inflated tree is added to
    // root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersMamShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. That
    // binding's constructor runs the findViewById lookups against the inflated root.
    return ViewDataBinding.<FollowtradersMamShareActivityBinding>inflateInternal(inflater, R.layout.followtraders_mam_share_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersMamShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersMamShareActivityBinding>inflateInternal(inflater, R.layout.followtraders_mam_share_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. When a binding is constructed for that view,
   * the lookups run against it.
   */
  public static FollowtradersMamShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersMamShareActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts from the general ViewDataBinding that the library bind returns. The layout id passed
    // here is fixed to this layout.
    return (FollowtradersMamShareActivityBinding)bind(component, view, R.layout.followtraders_mam_share_activity);
  }
}
