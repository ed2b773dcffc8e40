/*
 * Holds typed references to twenty views of social_activity_brand_share and provides the factory
 * methods that build a binding for that layout. The inflate overloads inflate
 * R.layout.social_activity_brand_share through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. In both pairs, the method without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated one. A subclass locates the views and passes them, in parameter order, to the
 * protected constructor, which stores each in a final field.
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
 * Views of social_activity_brand_share, in the order SocialActivityBrandShareBindingImpl hands them over.
 */
public abstract class SocialActivityBrandShareBinding extends ViewDataBinding {
  /**
   * First of five ConstraintLayout fields; like every view field here, it is assigned once in the
   * constructor and cannot be reassigned.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFollowIncomingRank;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clIncomingRank;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clQrCode;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopInfo;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.LinearLayout llCommentInfo;

  /**
   * Declared with the MaterialRatingBar type from com.solvator.widget, so callers reach that
   * class's API without casting.
   */
  @NonNull
  public final com.solvator.widget.materialratingbar.MaterialRatingBar rbRating;

  /**
   * This class sets no adapter on either RecyclerView; whatever they display is supplied by code
   * that uses the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIncomingRank;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUserComment;

  @NonNull
  public final android.widget.TextView tvCommentForm;

  @NonNull
  public final android.widget.TextView tvCommentTitle;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvQrHint;

  @NonNull
  public final android.widget.TextView tvRankTitle;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvTopicName;

  /**
   * Parameters follow the fields' alphabetical order. Same-typed neighbours, such as the five
   * ConstraintLayouts or the seven TextViews, would still compile if swapped, so a caller must
   * keep this exact sequence or the fields end up pointing at the wrong views.
   */
  protected SocialActivityBrandShareBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clFollowIncomingRank, androidx.constraintlayout.widget.ConstraintLayout clIncomingRank, androidx.constraintlayout.widget.ConstraintLayout clQrCode, androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.constraintlayout.widget.ConstraintLayout clTopInfo, android.widget.ImageView ivAvatar, android.widget.ImageView ivBg, android.widget.ImageView ivLogo, android.widget.ImageView ivQrCode, android.widget.LinearLayout llCommentInfo, com.solvator.widget.materialratingbar.MaterialRatingBar rbRating, androidx.recyclerview.widget.RecyclerView rvIncomingRank, androidx.recyclerview.widget.RecyclerView rvUserComment, android.widget.TextView tvCommentForm, android.widget.TextView tvCommentTitle, android.widget.TextView tvIntro, android.widget.TextView tvQrHint, android.widget.TextView tvRankTitle, android.widget.TextView tvScore, android.widget.TextView tvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFollowIncomingRank = clFollowIncomingRank;
    this.clIncomingRank = clIncomingRank;
    this.clQrCode = clQrCode;
    this.clRoot = clRoot;
    this.clTopInfo = clTopInfo;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.llCommentInfo = llCommentInfo;
    this.rbRating = rbRating;
    this.rvIncomingRank = rvIncomingRank;
    this.rvUserComment = rvUserComment;
    this.tvCommentForm = tvCommentForm;
    this.tvCommentTitle = tvCommentTitle;
    this.tvIntro = tvIntro;
    this.tvQrHint = tvQrHint;
    this.tvRankTitle = tvRankTitle;
    this.tvScore = tvScore;
    this.tvTopicName = tvTopicName;
  }

  @NonNull
  public static SocialActivityBrandShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root detached, and LayoutInflater drops
    // the root element's XML layout params because no parent exists to build them.
    return (SocialActivityBrandShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_share, null, false, bindingComponent);
  }

  @NonNull
  public static SocialActivityBrandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialActivityBrandShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_share, root, attachToRoot, bindingComponent);
  }

  public static SocialActivityBrandShareBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from social_activity_brand_share instead of inflating a
    // new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityBrandShareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialActivityBrandShareBinding)bind(bindingComponent, view, R.layout.social_activity_brand_share);
  }
}
