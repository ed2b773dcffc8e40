/*
 * Typed holder for the views of the followtraders_activity_mamstatus_dialog layout: a card
 * container, a finish image, three option groups each made of a radio button, a title and a text,
 * and an apply button in the second group. Every static factory ends in the data binding library's
 * inflateInternal or bind with that one layout id, and the short forms only add DataBindingUtil's
 * default component. The fields are final and set once through the protected constructor, which
 * the concrete subclass calls with views it has already looked up in the inflated hierarchy.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersActivityMamstatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatImageView finishImage;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstTitle;

  /**
   * Only the second option group has an apply button; the first and third groups expose just a
   * radio, a title and a text.
   */
  @NonNull
  public final Button secondApplyButton;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final AppCompatRadioButton thirdRadio;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdTitle;

  /**
   * Each argument is assigned to its same-named field. Adjacent parameters often share a type
   * (TextView for every text and title), so a caller that swaps two of them still compiles but
   * binds the wrong views. _localFieldCount goes to the base class unchanged; the subclass passes
   * 0.
   */
  protected FollowtradersActivityMamstatusDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView containerCard, AppCompatImageView finishImage,
      AppCompatRadioButton firstRadio, TextView firstText, TextView firstTitle,
      Button secondApplyButton, AppCompatRadioButton secondRadio, TextView secondText,
      TextView secondTitle, AppCompatRadioButton thirdRadio, TextView thirdText,
      TextView thirdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.finishImage = finishImage;
    this.firstRadio = firstRadio;
    this.firstText = firstText;
    this.firstTitle = firstTitle;
    this.secondApplyButton = secondApplyButton;
    this.secondRadio = secondRadio;
    this.secondText = secondText;
    this.secondTitle = secondTitle;
    this.thirdRadio = thirdRadio;
    this.thirdText = thirdText;
    this.thirdTitle = thirdTitle;
  }

  /**
   * Inflates with no parent and without attaching, through inflateLayoutWithComponent and the
   * default component, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FollowtradersActivityMamstatusDialogBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Like inflateLayout, but the caller supplies a parent and chooses whether to attach to it. When
   * parent is null, LayoutInflater ignores the attach flag.
   */
  @NonNull
  public static FollowtradersActivityMamstatusDialogBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Component-taking form that inflateLayoutWithParent reaches. component may be null, and
   * inflateInternal's type parameter types the result as this binding.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityMamstatusDialogBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityMamstatusDialogBinding>inflateInternal(inflater, R.layout.followtraders_activity_mamstatus_dialog, parent, attachToParent, component);
  }

  /**
   * Component-taking form behind inflateLayout: null parent and attach false are fixed here.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityMamstatusDialogBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityMamstatusDialogBinding>inflateInternal(inflater, R.layout.followtraders_activity_mamstatus_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FollowtradersActivityMamstatusDialogBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil
          .getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityMamstatusDialogBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from followtraders_activity_mamstatus_dialog, because
    // bind resolves the binding class from that layout id.
    return (FollowtradersActivityMamstatusDialogBinding)bind(component, view, R.layout.followtraders_activity_mamstatus_dialog);
  }
}
