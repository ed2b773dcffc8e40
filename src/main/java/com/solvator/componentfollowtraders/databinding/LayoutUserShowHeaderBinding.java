/*
 * Holds typed references to every view with an id in the user profile header layout, and offers
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Each factory calls ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_user_show_header. The data binding runtime then builds the concrete subclass,
 * which passes the views it found into the protected constructor. Every view field is final and
 * set once in that constructor, so callers can read the fields as soon as a factory returns. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.LittleNumberView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentfollowtraders.R;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Callers use this abstract class as the binding's public type. The instance returned is the
 * runtime's concrete subclass, so obtain bindings only through the static factories below.
 */
public abstract class LayoutUserShowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAccountManagerSelf;
  @NonNull
  public final AttentionButton btnAttention;
  @NonNull
  public final QMUIRoundButton btnEditSelf;
  @NonNull
  public final TextView btnSubscribe;
  @NonNull
  public final TextView btnSwitchAccount;
  @NonNull
  public final ImageView btnToChat;
  @NonNull
  public final ConstraintLayout clInfoAccount;
  @NonNull
  public final LinearLayout clTopBtnsAccount;
  @NonNull
  public final LinearLayout clTopBtnsMain;
  @NonNull
  public final DiscussionAvatarView davVisitorPeopleIcon;
  @NonNull
  public final DividerLine divider;
  @NonNull
  public final DividerLine dividerMain;
  @NonNull
  public final FlexboxLayout fblDdFollowAmount;
  @NonNull
  public final FlexboxLayout fblProfitNetvalue;
  /**
   * This is a ConstraintLayout Group, so a visibility set on it applies to every view it
   * references. Toggling it shows or hides the whole main-page block at once; groupAccountPage
   * works the same way for its own views.
   */
  @NonNull
  public final Group groupAccountPage;
  @NonNull
  public final Group groupMainPage;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final FlexboxLayout laySocialContainer;
  @NonNull
  public final FlexboxLayout layUserBasicContainer;
  @NonNull
  public final FlexboxLayout layUserBasicContainerMain;
  @NonNull
  public final LinearLayout llDiscussion;
  @NonNull
  public final ConstraintLayout llInfoAccount;
  @NonNull
  public final ConstraintLayout llInfoMain;
  @NonNull
  public final ConstraintLayout llTagContainer2;
  /**
   * This is the outermost view of the layout. The subclass fills it from slot 0 of the bindings
   * array, the slot that mapBindings reserves for the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final QMUIRoundButton tvAccountTipMaliciously;
  @NonNull
  public final TextView tvAttentionCount;
  @NonNull
  public final TextView tvBirthday;
  @NonNull
  public final TextView tvBroker;
  @NonNull
  public final TextView tvFansCount;
  @NonNull
  public final TextView tvFcoin;
  @NonNull
  public final TextView tvFollowAmount;
  @NonNull
  public final TextView tvHistoryVisitorCount;
  @NonNull
  public final SuperExpandTextView tvIntroduction;
  @NonNull
  public final TextView tvIntroductionTranslation;
  @NonNull
  public final TextView tvLinkTime;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final QMUIRoundButton tvMainTipMaliciously;
  @NonNull
  public final TextView tvMaxDd;
  @NonNull
  public final TextView tvNetvalue;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvProfitRatio;
  @NonNull
  public final LittleNumberView tvScore;
  @NonNull
  public final TextView tvSettingTime;
  @NonNull
  public final SuperExpandTextView tvStrategy;
  @NonNull
  public final TextView tvStrategyTranslation;
  @NonNull
  public final TextView tvSubscribeCount;
  @NonNull
  public final TextView tvTagsAccount;
  @NonNull
  public final TextView tvTagsMain;
  @NonNull
  public final TextView tvTipDisconnected;
  @NonNull
  public final TextView tvUserAccount;
  @NonNull
  public final TextView tvVisitorCount;

  /**
   * This only receives views already located by the subclass. The parameter order must match the
   * argument order in the subclass's super call exactly, because many parameters share the
   * TextView type and a shifted argument would silently swap views instead of failing.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutUserShowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAccountManagerSelf, AttentionButton btnAttention, QMUIRoundButton btnEditSelf,
      TextView btnSubscribe, TextView btnSwitchAccount, ImageView btnToChat,
      ConstraintLayout clInfoAccount, LinearLayout clTopBtnsAccount, LinearLayout clTopBtnsMain,
      DiscussionAvatarView davVisitorPeopleIcon, DividerLine divider, DividerLine dividerMain,
      FlexboxLayout fblDdFollowAmount, FlexboxLayout fblProfitNetvalue, Group groupAccountPage,
      Group groupMainPage, ImageView ivAvatar, FlexboxLayout laySocialContainer,
      FlexboxLayout layUserBasicContainer, FlexboxLayout layUserBasicContainerMain,
      LinearLayout llDiscussion, ConstraintLayout llInfoAccount, ConstraintLayout llInfoMain,
      ConstraintLayout llTagContainer2, ConstraintLayout rootLayout,
      QMUIRoundButton tvAccountTipMaliciously, TextView tvAttentionCount, TextView tvBirthday,
      TextView tvBroker, TextView tvFansCount, TextView tvFcoin, TextView tvFollowAmount,
      TextView tvHistoryVisitorCount, SuperExpandTextView tvIntroduction,
      TextView tvIntroductionTranslation, TextView tvLinkTime, TextView tvLocation,
      QMUIRoundButton tvMainTipMaliciously, TextView tvMaxDd, TextView tvNetvalue,
      TextView tvNickname, TextView tvProfitRatio, LittleNumberView tvScore, TextView tvSettingTime,
      SuperExpandTextView tvStrategy, TextView tvStrategyTranslation, TextView tvSubscribeCount,
      TextView tvTagsAccount, TextView tvTagsMain, TextView tvTipDisconnected,
      TextView tvUserAccount, TextView tvVisitorCount) {
    // Hands the binding component, root view and observable field count to ViewDataBinding, which
    // keeps them for the rebind cycle.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountManagerSelf = btnAccountManagerSelf;
    this.btnAttention = btnAttention;
    this.btnEditSelf = btnEditSelf;
    this.btnSubscribe = btnSubscribe;
    this.btnSwitchAccount = btnSwitchAccount;
    this.btnToChat = btnToChat;
    this.clInfoAccount = clInfoAccount;
    this.clTopBtnsAccount = clTopBtnsAccount;
    this.clTopBtnsMain = clTopBtnsMain;
    this.davVisitorPeopleIcon = davVisitorPeopleIcon;
    this.divider = divider;
    this.dividerMain = dividerMain;
    this.fblDdFollowAmount = fblDdFollowAmount;
    this.fblProfitNetvalue = fblProfitNetvalue;
    this.groupAccountPage = groupAccountPage;
    this.groupMainPage = groupMainPage;
    this.ivAvatar = ivAvatar;
    this.laySocialContainer = laySocialContainer;
    this.layUserBasicContainer = layUserBasicContainer;
    this.layUserBasicContainerMain = layUserBasicContainerMain;
    this.llDiscussion = llDiscussion;
    this.llInfoAccount = llInfoAccount;
    this.llInfoMain = llInfoMain;
    this.llTagContainer2 = llTagContainer2;
    this.rootLayout = rootLayout;
    this.tvAccountTipMaliciously = tvAccountTipMaliciously;
    this.tvAttentionCount = tvAttentionCount;
    this.tvBirthday = tvBirthday;
    this.tvBroker = tvBroker;
    this.tvFansCount = tvFansCount;
    this.tvFcoin = tvFcoin;
    this.tvFollowAmount = tvFollowAmount;
    this.tvHistoryVisitorCount = tvHistoryVisitorCount;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionTranslation = tvIntroductionTranslation;
    this.tvLinkTime = tvLinkTime;
    this.tvLocation = tvLocation;
    this.tvMainTipMaliciously = tvMainTipMaliciously;
    this.tvMaxDd = tvMaxDd;
    this.tvNetvalue = tvNetvalue;
    this.tvNickname = tvNickname;
    this.tvProfitRatio = tvProfitRatio;
    this.tvScore = tvScore;
    this.tvSettingTime = tvSettingTime;
    this.tvStrategy = tvStrategy;
    this.tvStrategyTranslation = tvStrategyTranslation;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvTagsAccount = tvTagsAccount;
    this.tvTagsMain = tvTagsMain;
    this.tvTipDisconnected = tvTipDisconnected;
    this.tvUserAccount = tvUserAccount;
    this.tvVisitorCount = tvVisitorCount;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated views are added to root;
   * when it is false, root only supplies layout params and may be null.
   */
  @NonNull
  public static LayoutUserShowHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root carries no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutUserShowHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree of this layout using the default component, rather than inflating
   * a new one.
   */
  public static LayoutUserShowHeaderBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both attached-inflate paths end here. The cast holds because the runtime maps this layout id
   * to this binding's concrete subclass.
   */
  @Deprecated
  @NonNull
  public static LayoutUserShowHeaderBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutUserShowHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_show_header, root, attachToRoot, component);
  }

  /**
   * Same as the method above, but with a null parent and attachToRoot fixed to false.
   */
  @Deprecated
  @NonNull
  public static LayoutUserShowHeaderBinding inflateViewDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutUserShowHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_show_header, null, false, component);
  }

  /**
   * bind either finds the binding already stored on view or creates one for this layout id, then
   * casts it to this type.
   */
  @Deprecated
  public static LayoutUserShowHeaderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutUserShowHeaderBinding)bind(component, view, R.layout.layout_user_show_header);
  }
}
