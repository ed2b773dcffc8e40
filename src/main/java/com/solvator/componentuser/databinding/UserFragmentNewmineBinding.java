/*
 * Exposes the views of the user_fragment_newmine layout as public final fields, so callers reach
 * each widget without looking it up by id. The static inflate overloads build a new view tree from
 * that layout and return its binding. The bind overloads wrap a tree that was already inflated
 * from the same layout. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated counterpart. The fields are filled once, in the
 * protected constructor, by a concrete subclass that maps each view of the inflated tree to its
 * parameter.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.ad.MultyAdvertiseView;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract, so instances only come from inflate or bind, which hand back the concrete subclass
 * built for this layout.
 */
public abstract class UserFragmentNewmineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountIconContainer;

  @NonNull
  public final MultyAdvertiseView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView brokerIcon;

  @NonNull
  public final ConstraintLayout containerAccount;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout header;

  @NonNull
  public final ImageView ivAccountRedPoint;

  @NonNull
  public final ImageView ivGoUserpage;

  @NonNull
  public final DividerLine lineForAd;

  @NonNull
  public final LinearLayout llTableContainer;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView mineAccountRole;

  @NonNull
  public final AppCompatImageView mineAvatar;

  @NonNull
  public final AppCompatImageView mineAvatar2;

  @NonNull
  public final TextView mineBlog;

  @NonNull
  public final TextView mineCollection;

  @NonNull
  public final TableViewItem mineContactCustomerServer;

  @NonNull
  public final TableViewItem mineFInviteCopy;

  @NonNull
  public final TextView mineFans;

  @NonNull
  public final QMUIRoundButton mineFansNewCountTip;

  @NonNull
  public final ConstraintLayout mineFansParent;

  @NonNull
  public final TextView mineLink;

  @NonNull
  public final ConstraintLayout mineLogin;

  @NonNull
  public final ConstraintLayout mineLogin1;

  @NonNull
  public final ImageView mineMore;

  @NonNull
  public final AppCompatTextView mineNick;

  @NonNull
  public final AppCompatTextView mineNick2;

  @NonNull
  public final ConstraintLayout mineNotLogin;

  @NonNull
  public final TextView mineNotLoginDescText;

  @NonNull
  public final ImageView mineScan;

  @NonNull
  public final TableViewItem mineServiceMyTheme;

  @NonNull
  public final ImageView mineSettingIcon;

  @NonNull
  public final TableViewItem mineSuggestionFeedback;

  @NonNull
  public final LinearLayout mineTag;

  @NonNull
  public final TableViewItem mineTvBrand;

  @NonNull
  public final TableViewItem mineTvFcoin;

  @NonNull
  public final TableViewItem mineTvToBeTrader;

  @NonNull
  public final TableViewItem mineTvWallet;

  @NonNull
  public final TableViewItem mineTviAddAccount;

  @NonNull
  public final TableViewItem mineTviFollowstar;

  @NonNull
  public final TableViewItem mineTviRiskControl;

  @NonNull
  public final TableViewItem mineTviSubscripeManager;

  @NonNull
  public final TableViewItem mineTviTools;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView tableView4;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountIndex;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNetWorth;

  @NonNull
  public final View viewLineAccount;

  /**
   * Parameters arrive in a fixed order that the subclass's super call must match one for one.
   * Swapping two views of the same type would silently assign the wrong widgets. Swapping views of
   * unrelated types fails with a ClassCastException in the subclass's casts, before this body
   * runs.
   */
  protected UserFragmentNewmineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountIconContainer, MultyAdvertiseView adView, AppBarLayout appBar,
      ImageView brokerIcon, ConstraintLayout containerAccount, CoordinatorLayout coordinator,
      CollapsingToolbarLayout header, ImageView ivAccountRedPoint, ImageView ivGoUserpage,
      DividerLine lineForAd, LinearLayout llTableContainer, TextView login,
      ImageView mineAccountRole, AppCompatImageView mineAvatar, AppCompatImageView mineAvatar2,
      TextView mineBlog, TextView mineCollection, TableViewItem mineContactCustomerServer,
      TableViewItem mineFInviteCopy, TextView mineFans, QMUIRoundButton mineFansNewCountTip,
      ConstraintLayout mineFansParent, TextView mineLink, ConstraintLayout mineLogin,
      ConstraintLayout mineLogin1, ImageView mineMore, AppCompatTextView mineNick,
      AppCompatTextView mineNick2, ConstraintLayout mineNotLogin, TextView mineNotLoginDescText,
      ImageView mineScan, TableViewItem mineServiceMyTheme, ImageView mineSettingIcon,
      TableViewItem mineSuggestionFeedback, LinearLayout mineTag, TableViewItem mineTvBrand,
      TableViewItem mineTvFcoin, TableViewItem mineTvToBeTrader, TableViewItem mineTvWallet,
      TableViewItem mineTviAddAccount, TableViewItem mineTviFollowstar,
      TableViewItem mineTviRiskControl, TableViewItem mineTviSubscripeManager,
      TableViewItem mineTviTools, NestedScrollView scrollview, ImageView tableView4,
      ConstraintLayout titleBar, Toolbar toolbar, TextView tvAccountIndex, TextView tvAccountInfo,
      TextView tvAccountName, TextView tvAccountNetWorth, View viewLineAccount) {
    // Java requires the super call first. It hands the component, the root and the count of
    // observed fields to ViewDataBinding; the subclass in this package passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIconContainer = accountIconContainer;
    this.adView = adView;
    this.appBar = appBar;
    this.brokerIcon = brokerIcon;
    this.containerAccount = containerAccount;
    this.coordinator = coordinator;
    this.header = header;
    this.ivAccountRedPoint = ivAccountRedPoint;
    this.ivGoUserpage = ivGoUserpage;
    this.lineForAd = lineForAd;
    this.llTableContainer = llTableContainer;
    this.login = login;
    this.mineAccountRole = mineAccountRole;
    this.mineAvatar = mineAvatar;
    this.mineAvatar2 = mineAvatar2;
    this.mineBlog = mineBlog;
    this.mineCollection = mineCollection;
    this.mineContactCustomerServer = mineContactCustomerServer;
    this.mineFInviteCopy = mineFInviteCopy;
    this.mineFans = mineFans;
    this.mineFansNewCountTip = mineFansNewCountTip;
    this.mineFansParent = mineFansParent;
    this.mineLink = mineLink;
    this.mineLogin = mineLogin;
    this.mineLogin1 = mineLogin1;
    this.mineMore = mineMore;
    this.mineNick = mineNick;
    this.mineNick2 = mineNick2;
    this.mineNotLogin = mineNotLogin;
    this.mineNotLoginDescText = mineNotLoginDescText;
    this.mineScan = mineScan;
    this.mineServiceMyTheme = mineServiceMyTheme;
    this.mineSettingIcon = mineSettingIcon;
    this.mineSuggestionFeedback = mineSuggestionFeedback;
    this.mineTag = mineTag;
    this.mineTvBrand = mineTvBrand;
    this.mineTvFcoin = mineTvFcoin;
    this.mineTvToBeTrader = mineTvToBeTrader;
    this.mineTvWallet = mineTvWallet;
    this.mineTviAddAccount = mineTviAddAccount;
    this.mineTviFollowstar = mineTviFollowstar;
    this.mineTviRiskControl = mineTviRiskControl;
    this.mineTviSubscripeManager = mineTviSubscripeManager;
    this.mineTviTools = mineTviTools;
    this.scrollview = scrollview;
    this.tableView4 = tableView4;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvAccountIndex = tvAccountIndex;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountName = tvAccountName;
    this.tvAccountNetWorth = tvAccountNetWorth;
    this.viewLineAccount = viewLineAccount;
  }

  /**
   * Simplest entry point: inflates with no parent and the default binding component.
   */
  @NonNull
  public static UserFragmentNewmineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentNewmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToParent false, inflateInternal returns a binding whose root is
    // attached nowhere and whose layout parameters are not resolved against any container. The
    // caller must add the root to a container itself.
    return ViewDataBinding.<UserFragmentNewmineBinding>inflateInternal(inflater, R.layout.user_fragment_newmine, null, false, component);
  }

  /**
   * Passing a parent lets the root's layout parameters be built against it even when
   * attachToParent is false. With true, the root is also added to parent.
   */
  @NonNull
  public static UserFragmentNewmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentNewmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component argument is handed to inflateInternal unchanged and may be null.
    return ViewDataBinding.<UserFragmentNewmineBinding>inflateInternal(inflater, R.layout.user_fragment_newmine, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from user_fragment_newmine, using the default component; the
   * view must be the root of that layout.
   */
  public static UserFragmentNewmineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentNewmineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind looks up the binding class for R.layout.user_fragment_newmine,
    // which is a subclass of this type.
    return (UserFragmentNewmineBinding)bind(component, view, R.layout.user_fragment_newmine);
  }
}
