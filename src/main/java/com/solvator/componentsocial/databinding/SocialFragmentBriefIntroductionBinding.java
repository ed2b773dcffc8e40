/*
 * Holds typed references to the brief-introduction fragment layout, namely an included home-brief
 * binding, an image, three LinearLayout sections and fifteen TextViews, together with static
 * factories that inflate the layout or bind an existing view. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which make the
 * library call and the cast. Unlike the other fields, viewBrief is a nested binding object rather
 * than a View, so the views of the included layout are reached through it.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of social_fragment_brief_introduction.
 */
public abstract class SocialFragmentBriefIntroductionBinding extends ViewDataBinding {
  /**
   * The binding of the included social_view_home_brief layout;
   * SocialFragmentBriefIntroductionBindingImpl registers it as contained and runs its bindings in
   * each of its own passes.
   */
  @NonNull
  public final com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding viewBrief;

  @NonNull
  public final android.widget.ImageView ivBriefIntro;

  @NonNull
  public final android.widget.LinearLayout llBusinnes;

  @NonNull
  public final android.widget.LinearLayout llHistory;

  @NonNull
  public final android.widget.LinearLayout llPlatformServer;

  @NonNull
  public final android.widget.TextView tvBriefIntroDesc;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvCompanyCount;

  @NonNull
  public final android.widget.TextView tvContactAddress;

  @NonNull
  public final android.widget.TextView tvContactEmail;

  @NonNull
  public final android.widget.TextView tvContactPhone;

  @NonNull
  public final android.widget.TextView tvCountryOfRegistration;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvDifferenceType;

  @NonNull
  public final android.widget.TextView tvEmptyHint;

  @NonNull
  public final android.widget.TextView tvManagementModel;

  @NonNull
  public final android.widget.TextView tvMaximumLeverage;

  @NonNull
  public final android.widget.TextView tvMinimumDeposit;

  @NonNull
  public final android.widget.TextView tvPlatformServer;

  @NonNull
  public final android.widget.TextView tvPlatformSoftware;

  /**
   * Each argument is stored in the field of the same name. viewBrief comes first because the
   * subclass takes it from array slot 1, ahead of the plain views in slots 2 to 20. Many
   * parameters share the TextView type, so swapping two of them would still compile but would
   * point fields at the wrong views.
   */
  protected SocialFragmentBriefIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding viewBrief, android.widget.ImageView ivBriefIntro, android.widget.LinearLayout llBusinnes, android.widget.LinearLayout llHistory, android.widget.LinearLayout llPlatformServer, android.widget.TextView tvBriefIntroDesc, android.widget.TextView tvCompany, android.widget.TextView tvCompanyCount, android.widget.TextView tvContactAddress, android.widget.TextView tvContactEmail, android.widget.TextView tvContactPhone, android.widget.TextView tvCountryOfRegistration, android.widget.TextView tvCreateTime, android.widget.TextView tvDifferenceType, android.widget.TextView tvEmptyHint, android.widget.TextView tvManagementModel, android.widget.TextView tvMaximumLeverage, android.widget.TextView tvMinimumDeposit, android.widget.TextView tvPlatformServer, android.widget.TextView tvPlatformSoftware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBrief = viewBrief;
    this.ivBriefIntro = ivBriefIntro;
    this.llBusinnes = llBusinnes;
    this.llHistory = llHistory;
    this.llPlatformServer = llPlatformServer;
    this.tvBriefIntroDesc = tvBriefIntroDesc;
    this.tvCompany = tvCompany;
    this.tvCompanyCount = tvCompanyCount;
    this.tvContactAddress = tvContactAddress;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvCountryOfRegistration = tvCountryOfRegistration;
    this.tvCreateTime = tvCreateTime;
    this.tvDifferenceType = tvDifferenceType;
    this.tvEmptyHint = tvEmptyHint;
    this.tvManagementModel = tvManagementModel;
    this.tvMaximumLeverage = tvMaximumLeverage;
    this.tvMinimumDeposit = tvMinimumDeposit;
    this.tvPlatformServer = tvPlatformServer;
    this.tvPlatformSoftware = tvPlatformSoftware;
  }

  /**
   * Inflates detached: there is no parent and no attaching, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.social_fragment_brief_introduction and returns its
    // binding, which the cast narrows to this type.
    return (SocialFragmentBriefIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brief_introduction, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the root view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialFragmentBriefIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brief_introduction, root, attachToRoot, bindingComponent);
  }

  /**
   * Builds the binding over a view tree already inflated from this layout rather than inflating
   * again.
   */
  public static SocialFragmentBriefIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBriefIntroductionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which layout's binding to create for the given view.
    return (SocialFragmentBriefIntroductionBinding)bind(bindingComponent, view, R.layout.social_fragment_brief_introduction);
  }
}
