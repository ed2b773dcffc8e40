/*
 * Holds the eleven views of the brand comment fragment layout, among them a rating bar with its
 * count and hint texts, a tab indicator and a NoScrollViewPager. It gives static inflate and bind
 * overloads for R.layout.social_fragment_brand_comment. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones, which call the base class's
 * inflateInternal or bind and cast the result.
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
 * Views of social_fragment_brand_comment.
 */
public abstract class SocialFragmentBrandCommentBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.componentsocial.widget.BrandLinearLayout brandLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCommentInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeadView;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final com.solvator.widget.materialratingbar.MaterialRatingBar rbRating;

  @NonNull
  public final android.widget.TextView tvCommentHint;

  @NonNull
  public final android.widget.TextView tvCommentRating;

  @NonNull
  public final android.widget.TextView tvRatingCount;

  @NonNull
  public final android.widget.TextView tvRecommendCount;

  @NonNull
  public final android.widget.TextView tvToComment;

  @NonNull
  public final com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager;

  /**
   * Parameters run in the same order as the fields, alphabetical by name, so a subclass must pass
   * its views in that order.
   */
  protected SocialFragmentBrandCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentsocial.widget.BrandLinearLayout brandLayout, androidx.constraintlayout.widget.ConstraintLayout clCommentInfo, androidx.constraintlayout.widget.ConstraintLayout clHeadView, net.lucode.hackware.magicindicator.MagicIndicator indicator, com.solvator.widget.materialratingbar.MaterialRatingBar rbRating, android.widget.TextView tvCommentHint, android.widget.TextView tvCommentRating, android.widget.TextView tvRatingCount, android.widget.TextView tvRecommendCount, android.widget.TextView tvToComment, com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLayout = brandLayout;
    this.clCommentInfo = clCommentInfo;
    this.clHeadView = clHeadView;
    this.indicator = indicator;
    this.rbRating = rbRating;
    this.tvCommentHint = tvCommentHint;
    this.tvCommentRating = tvCommentRating;
    this.tvRatingCount = tvRatingCount;
    this.tvRecommendCount = tvRecommendCount;
    this.tvToComment = tvToComment;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SocialFragmentBrandCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which is null unless one
    // was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return (SocialFragmentBrandCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_comment, null, false, bindingComponent);
  }

  @NonNull
  public static SocialFragmentBrandCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and receives the inflated view when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the return value is still this binding, not the parent.
    return (SocialFragmentBrandCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_comment, root, attachToRoot, bindingComponent);
  }

  public static SocialFragmentBrandCommentBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This three-argument call resolves to the inherited static ViewDataBinding.bind(Object, View,
    // int), not to this class's overloads, because neither of those takes three arguments.
    return (SocialFragmentBrandCommentBinding)bind(bindingComponent, view, R.layout.social_fragment_brand_comment);
  }
}
