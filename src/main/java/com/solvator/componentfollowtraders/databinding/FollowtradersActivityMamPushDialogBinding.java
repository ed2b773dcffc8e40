/*
 * Exposes the twenty-six named views of followtraders_activity_mam_push_dialog as final, non-null
 * fields of a ViewDataBinding: four Buttons and twenty-two TextViews. Most names carry one of the
 * segments Fail, Full, Lose, NotSuccess and Win, and each of those segments has a matching
 * mamPushContain view. Callers get an instance from an inflate overload, which builds the tree
 * from the layout resource, or from bind, which wraps a tree already inflated. Overloads without a
 * component forward to deprecated twins with DataBindingUtil.getDefaultComponent(). The concrete
 * subclass assigns every field through the protected constructor, and no field changes afterwards.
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
 * Views of followtraders_activity_mam_push_dialog.
 */
public abstract class FollowtradersActivityMamPushDialogBinding extends ViewDataBinding {
  /**
   * The five mamPushContain views, Fail, Full, Lose, NotSuccess and Win, are all TextViews, one
   * per segment that also names the other field groups.
   */
  @NonNull
  public final android.widget.TextView mamPushContainFail;

  @NonNull
  public final android.widget.TextView mamPushContainFull;

  @NonNull
  public final android.widget.TextView mamPushContainLose;

  @NonNull
  public final android.widget.TextView mamPushContainNotSuccess;

  @NonNull
  public final android.widget.TextView mamPushContainWin;

  /**
   * The first of four Buttons; the others are mamPushLoseConfirm, mamPushNotSuccessConfirm and
   * mamPushWinConfirm, and every remaining field is a TextView.
   */
  @NonNull
  public final android.widget.Button mamPushFailConfirm;

  @NonNull
  public final android.widget.TextView mamPushFailReason;

  @NonNull
  public final android.widget.TextView mamPushFinish;

  /**
   * The Full group holds five TextViews: four ending in Value and mamPushFullStartTime.
   */
  @NonNull
  public final android.widget.TextView mamPushFullExpectedRateValue;

  @NonNull
  public final android.widget.TextView mamPushFullMembersValue;

  @NonNull
  public final android.widget.TextView mamPushFullOperatingCycleValue;

  @NonNull
  public final android.widget.TextView mamPushFullProductFundsValue;

  @NonNull
  public final android.widget.TextView mamPushFullStartTime;

  @NonNull
  public final android.widget.Button mamPushLoseConfirm;

  /**
   * The Lose group has three TextViews ending in Value, plus the mamPushLoseConfirm Button above.
   */
  @NonNull
  public final android.widget.TextView mamPushLoseMyIncomeValue;

  @NonNull
  public final android.widget.TextView mamPushLoseRateOfReturnValue;

  @NonNull
  public final android.widget.TextView mamPushLoseTradeDuringValue;

  @NonNull
  public final android.widget.Button mamPushNotSuccessConfirm;

  /**
   * mamPushSumTitle and mamPushTitle, like mamPushFinish, belong to none of the five segments.
   */
  @NonNull
  public final android.widget.TextView mamPushSumTitle;

  @NonNull
  public final android.widget.TextView mamPushTitle;

  @NonNull
  public final android.widget.Button mamPushWinConfirm;

  /**
   * The Win group has five TextViews, mamPushWinDetail and four ending in Value, plus the
   * mamPushWinConfirm Button.
   */
  @NonNull
  public final android.widget.TextView mamPushWinDetail;

  @NonNull
  public final android.widget.TextView mamPushWinDuringValue;

  @NonNull
  public final android.widget.TextView mamPushWinFollowerIncomeValue;

  @NonNull
  public final android.widget.TextView mamPushWinMyIncomeValue;

  @NonNull
  public final android.widget.TextView mamPushWinRateOfReturnValue;

  /**
   * All twenty-six views come in alphabetical order of field name; twenty-two of them are
   * TextViews, so two swapped arguments would compile and leave fields pointing at the wrong
   * views.
   */
  protected FollowtradersActivityMamPushDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView mamPushContainFail, android.widget.TextView mamPushContainFull, android.widget.TextView mamPushContainLose, android.widget.TextView mamPushContainNotSuccess, android.widget.TextView mamPushContainWin, android.widget.Button mamPushFailConfirm, android.widget.TextView mamPushFailReason, android.widget.TextView mamPushFinish, android.widget.TextView mamPushFullExpectedRateValue, android.widget.TextView mamPushFullMembersValue, android.widget.TextView mamPushFullOperatingCycleValue, android.widget.TextView mamPushFullProductFundsValue, android.widget.TextView mamPushFullStartTime, android.widget.Button mamPushLoseConfirm, android.widget.TextView mamPushLoseMyIncomeValue, android.widget.TextView mamPushLoseRateOfReturnValue, android.widget.TextView mamPushLoseTradeDuringValue, android.widget.Button mamPushNotSuccessConfirm, android.widget.TextView mamPushSumTitle, android.widget.TextView mamPushTitle, android.widget.Button mamPushWinConfirm, android.widget.TextView mamPushWinDetail, android.widget.TextView mamPushWinDuringValue, android.widget.TextView mamPushWinFollowerIncomeValue, android.widget.TextView mamPushWinMyIncomeValue, android.widget.TextView mamPushWinRateOfReturnValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mamPushContainFail = mamPushContainFail;
    this.mamPushContainFull = mamPushContainFull;
    this.mamPushContainLose = mamPushContainLose;
    this.mamPushContainNotSuccess = mamPushContainNotSuccess;
    this.mamPushContainWin = mamPushContainWin;
    this.mamPushFailConfirm = mamPushFailConfirm;
    this.mamPushFailReason = mamPushFailReason;
    this.mamPushFinish = mamPushFinish;
    this.mamPushFullExpectedRateValue = mamPushFullExpectedRateValue;
    this.mamPushFullMembersValue = mamPushFullMembersValue;
    this.mamPushFullOperatingCycleValue = mamPushFullOperatingCycleValue;
    this.mamPushFullProductFundsValue = mamPushFullProductFundsValue;
    this.mamPushFullStartTime = mamPushFullStartTime;
    this.mamPushLoseConfirm = mamPushLoseConfirm;
    this.mamPushLoseMyIncomeValue = mamPushLoseMyIncomeValue;
    this.mamPushLoseRateOfReturnValue = mamPushLoseRateOfReturnValue;
    this.mamPushLoseTradeDuringValue = mamPushLoseTradeDuringValue;
    this.mamPushNotSuccessConfirm = mamPushNotSuccessConfirm;
    this.mamPushSumTitle = mamPushSumTitle;
    this.mamPushTitle = mamPushTitle;
    this.mamPushWinConfirm = mamPushWinConfirm;
    this.mamPushWinDetail = mamPushWinDetail;
    this.mamPushWinDuringValue = mamPushWinDuringValue;
    this.mamPushWinFollowerIncomeValue = mamPushWinFollowerIncomeValue;
    this.mamPushWinMyIncomeValue = mamPushWinMyIncomeValue;
    this.mamPushWinRateOfReturnValue = mamPushWinRateOfReturnValue;
  }

  @NonNull
  public static FollowtradersActivityMamPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityMamPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters to the top view.
    return (FollowtradersActivityMamPushDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_mam_push_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivityMamPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityMamPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The tree is inflated without a parent and left detached for the caller to add.
    return (FollowtradersActivityMamPushDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_mam_push_dialog, null, false, bindingComponent);
  }

  public static FollowtradersActivityMamPushDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityMamPushDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding the base class creates, and the cast holds only for views
    // inflated from followtraders_activity_mam_push_dialog.
    return (FollowtradersActivityMamPushDialogBinding)bind(bindingComponent, view, R.layout.followtraders_activity_mam_push_dialog);
  }
}
