package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.im.FindTeamView;
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandLinearLayout;
import com.solvator.widget.materialratingbar.MaterialRatingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handle to the views of social_fragment_brand_homepage. Every field is a view from that
 * layout with an id, assigned once in the constructor.
 */
public abstract class SocialFragmentBrandHomepageBinding extends ViewDataBinding {
  @NonNull
  public final BrandLinearLayout brandLinearLayout;

  @NonNull
  public final ConstraintLayout clCommentInfo;

  @NonNull
  public final ConstraintLayout clCommentTop;

  @NonNull
  public final ConstraintLayout clHeadView;

  @NonNull
  public final FindTeamView findTeamView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentForm;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvToComment;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameter order must match the order of the casts in the implementing class. Two
   * ConstraintLayouts and six TextViews share types, so a swap still compiles but wires the wrong
   * view.
   */
  protected SocialFragmentBrandHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandLinearLayout brandLinearLayout, ConstraintLayout clCommentInfo,
      ConstraintLayout clCommentTop, ConstraintLayout clHeadView, FindTeamView findTeamView,
      MagicIndicator magicIndicator, MaterialRatingBar ratingBar, RecyclerView recyclerViewComment,
      TextView tvCommentCount, TextView tvCommentForm, TextView tvCommentHint,
      TextView tvCommentTitle, TextView tvScore, TextView tvToComment, View viewDivider,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLinearLayout = brandLinearLayout;
    this.clCommentInfo = clCommentInfo;
    this.clCommentTop = clCommentTop;
    this.clHeadView = clHeadView;
    this.findTeamView = findTeamView;
    this.magicIndicator = magicIndicator;
    this.ratingBar = ratingBar;
    this.recyclerViewComment = recyclerViewComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentForm = tvCommentForm;
    this.tvCommentHint = tvCommentHint;
    this.tvCommentTitle = tvCommentTitle;
    this.tvScore = tvScore;
    this.tvToComment = tvToComment;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes get no LayoutParams from a
   * container.
   */
  @NonNull
  public static SocialFragmentBrandHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies the root's LayoutParams even when attachToParent is false. With true, the root
   * is also added to parent.
   */
  @NonNull
  public static SocialFragmentBrandHomepageBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomepageBinding inflateWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandHomepageBinding>inflateInternal(inflater, R.layout.social_fragment_brand_homepage, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomepageBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandHomepageBinding>inflateInternal(inflater, R.layout.social_fragment_brand_homepage, null, false, component);
  }

  /**
   * view must be the root of an inflated social_fragment_brand_homepage layout, since the lookup
   * is by that layout id.
   */
  public static SocialFragmentBrandHomepageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandHomepageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandHomepageBinding>bind(component, view, R.layout.social_fragment_brand_homepage);
  }
}
