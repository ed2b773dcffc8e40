/*
 * Declares the views of the new trader detail layout as public final fields and creates bindings
 * for that layout. The inflate overloads inflate followtraders_activity_trader_detail_new, and the
 * bind overloads wrap a view of it that is already inflated. Both kinds go through ViewDataBinding
 * with the default component unless a caller supplies one. The subclass below finds the views in
 * the tree and passes them to the protected constructor in a fixed order, and the constructor
 * stores each one in its field exactly once. Callers then read the fields directly, and no method
 * here changes them afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.TraderDetailInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so instances come from the static inflate and bind methods rather than being built
 * directly.
 */
public abstract class FollowtradersActivityTraderDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * atPerson and edit share the QMUIRoundButton type, so only the constructor order keeps them
   * apart.
   */
  @NonNull
  public final QMUIRoundButton atPerson;

  @NonNull
  public final AttentionButton attentionButton;

  @NonNull
  public final TextView attentionCount;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarImageSmall;

  /**
   * Filled from the view with id back_ground_imageV. Several fields are named differently from
   * their ids, for example followLinearLayout for follow_LinearL and magicIndicator for
   * viewPager_indicator.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout clSignalRemoveParent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final QMUIRoundButton edit;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final LinearLayout followLinearLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followTextEdit;

  /**
   * Filled from iv_back_top; the next field, subscribGuaranteeImage, is filled from
   * iv_subscrib_guarantee.
   */
  @NonNull
  public final ImageView backTopImage;

  @NonNull
  public final ImageView subscribGuaranteeImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView timesRead;

  @NonNull
  public final ConstraintLayout titleBarShort;

  @NonNull
  public final TraderDetailInfoView traderDetailInfoView;

  @NonNull
  public final ImageView traderDetailSymbol;

  @NonNull
  public final TextView doorToThemeText;

  @NonNull
  public final TextView signalRemovedText;

  @NonNull
  public final TextView statisticsTimeText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameSmall;

  @NonNull
  public final TextView userTag;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoTouchScrollViewpager viewPager;

  @NonNull
  public final TextView weiboCount;

  /**
   * Parameters are positional, and thirteen of them are TextViews. Reordering them here without
   * changing the subclass call still compiles but puts views in the wrong fields.
   */
  protected FollowtradersActivityTraderDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, QMUIRoundButton atPerson,
      AttentionButton attentionButton, TextView attentionCount, ImageView avatarImage,
      ImageView avatarImageSmall, ImageView backgroundImage, ImageView backImage,
      ConstraintLayout clSignalRemoveParent, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout,
      DividerLine dividerLine, QMUIRoundButton edit, TextView fansCount,
      LinearLayout followLinearLayout, TextView followText, TextView followTextEdit,
      ImageView backTopImage, ImageView subscribGuaranteeImage, TextView priceText,
      ImageView shareButton, TextView timesRead, ConstraintLayout titleBarShort,
      TraderDetailInfoView traderDetailInfoView, ImageView traderDetailSymbol,
      TextView doorToThemeText, TextView signalRemovedText, TextView statisticsTimeText,
      TextView userName, TextView userNameSmall, TextView userTag, MagicIndicator magicIndicator,
      NoTouchScrollViewpager viewPager, TextView weiboCount) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once and the fields are final, so a view that is later replaced in the
    // tree is not reflected here.
    this.appBar = appBar;
    this.atPerson = atPerson;
    this.attentionButton = attentionButton;
    this.attentionCount = attentionCount;
    this.avatarImage = avatarImage;
    this.avatarImageSmall = avatarImageSmall;
    this.backgroundImage = backgroundImage;
    this.backImage = backImage;
    this.clSignalRemoveParent = clSignalRemoveParent;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerLine = dividerLine;
    this.edit = edit;
    this.fansCount = fansCount;
    this.followLinearLayout = followLinearLayout;
    this.followText = followText;
    this.followTextEdit = followTextEdit;
    this.backTopImage = backTopImage;
    this.subscribGuaranteeImage = subscribGuaranteeImage;
    this.priceText = priceText;
    this.shareButton = shareButton;
    this.timesRead = timesRead;
    this.titleBarShort = titleBarShort;
    this.traderDetailInfoView = traderDetailInfoView;
    this.traderDetailSymbol = traderDetailSymbol;
    this.doorToThemeText = doorToThemeText;
    this.signalRemovedText = signalRemovedText;
    this.statisticsTimeText = statisticsTimeText;
    this.userName = userName;
    this.userNameSmall = userNameSmall;
    this.userTag = userTag;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.weiboCount = weiboCount;
  }

  @NonNull
  public static FollowtradersActivityTraderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate, where root only supplies layout parameters when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersActivityTraderDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes this layout's id so inflateInternal inflates that layout and returns its binding;
    // component may be null.
    return ViewDataBinding.<FollowtradersActivityTraderDetailNewBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersActivityTraderDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the root view's layout_ attributes
    // produce no layout parameters until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersActivityTraderDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTraderDetailNewBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_detail_new, null, false, component);
  }

  public static FollowtradersActivityTraderDetailNewBinding bind(@NonNull View view) {
    // The view must be the root of a followtraders_activity_trader_detail_new layout that is
    // already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityTraderDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; the base-class result is cast
    // to this type.
    return (FollowtradersActivityTraderDetailNewBinding)bind(component, view, R.layout.followtraders_activity_trader_detail_new);
  }
}
