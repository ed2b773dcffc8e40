/*
 * Holds typed references to the views of the activity_brand_activities_detail layout, including
 * three AppCompatEditText inputs for email, full name and phone, so callers reach them without
 * findViewById. Every static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads end in ViewDataBinding.bind with the same id. The class is
 * abstract: a subclass finds each view in the inflated tree and passes it to the protected
 * constructor, which sets each final field exactly once.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.componentsocial.R;

/**
 * 品牌活动详情.
 */
@SuppressWarnings("all")
public abstract class ActivityBrandActivitiesDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * The three AppCompatEditText fields are the only input views here, and the binding declares no
   * variables, so entered text must be read from these views directly.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFullName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final AppCompatImageView ivActivities;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final ImageView mineMore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvActivitiesDesc;

  @NonNull
  public final AppCompatTextView tvActivitiesTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvFollowBrand;

  @NonNull
  public final AppCompatTextView tvFullNameTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTimeEndTitle;

  @NonNull
  public final AppCompatTextView tvTimeStartTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three viewDevice fields are typed as plain View, so callers get only the base View API on
   * them.
   */
  @NonNull
  public final View viewDevice01;

  @NonNull
  public final View viewDevice02;

  @NonNull
  public final View viewDevice03;

  /**
   * The constructor takes one view argument per field, in alphabetical field order. A subclass
   * must keep that order exactly, because many arguments share a type: swapping two
   * AppCompatEditText or AppCompatTextView arguments would still compile but would bind the wrong
   * view.
   */
  protected ActivityBrandActivitiesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, AppCompatEditText etEmail,
      AppCompatEditText etFullName, AppCompatEditText etPhone, FrameLayout frameLayout,
      ImageView imageBack, AppCompatImageView ivActivities, AppCompatImageView ivCheck,
      AppCompatImageView ivLogo, LinearLayout llCountryCode, ImageView mineMore,
      RelativeLayout rlTitle, AppCompatTextView tvActivitiesDesc,
      AppCompatTextView tvActivitiesTitle, TextView tvCountryCode, AppCompatTextView tvEmailTitle,
      AppCompatTextView tvEndTime, AppCompatTextView tvFollowBrand,
      AppCompatTextView tvFullNameTitle, TextView tvInfo, TextView tvNickname,
      AppCompatTextView tvPhoneTitle, AppCompatTextView tvStartTime, TextView tvSubmit,
      AppCompatTextView tvTimeEndTitle, AppCompatTextView tvTimeStartTitle, TextView tvTitle,
      View viewDevice01, View viewDevice02, View viewDevice03) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPhone = etPhone;
    this.frameLayout = frameLayout;
    this.imageBack = imageBack;
    this.ivActivities = ivActivities;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.llCountryCode = llCountryCode;
    this.mineMore = mineMore;
    this.rlTitle = rlTitle;
    this.tvActivitiesDesc = tvActivitiesDesc;
    this.tvActivitiesTitle = tvActivitiesTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEndTime = tvEndTime;
    this.tvFollowBrand = tvFollowBrand;
    this.tvFullNameTitle = tvFullNameTitle;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.tvTimeEndTitle = tvTimeEndTitle;
    this.tvTimeStartTitle = tvTimeStartTitle;
    this.tvTitle = tvTitle;
    this.viewDevice01 = viewDevice01;
    this.viewDevice02 = viewDevice02;
    this.viewDevice03 = viewDevice03;
  }

  /**
   * This is the shortest entry point. It passes the default component to the two-argument
   * overload, which inflates with a null parent and attachToRoot false, so the returned root has
   * no parent and the XML root's layout params are not applied to it.
   */
  @NonNull
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are forwarded unchanged. With attachToRoot true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here instead.
   */
  @Deprecated
  @NonNull
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandActivitiesDetailBinding>inflateInternal(inflater, R.layout.activity_brand_activities_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandActivitiesDetailBinding>inflateInternal(inflater, R.layout.activity_brand_activities_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, instead of inflating a new one, using
   * the default component.
   */
  public static ActivityBrandActivitiesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandActivitiesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view. The result is
    // cast, so the view must come from activity_brand_activities_detail.
    return (ActivityBrandActivitiesDetailBinding)bind(component, view, R.layout.activity_brand_activities_detail);
  }
}
