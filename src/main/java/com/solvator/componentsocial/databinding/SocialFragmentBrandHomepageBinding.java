/*
 * Holds typed references to the thirteen views of the brand homepage layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Each public
 * factory without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component. That twin asks ViewDataBinding to inflate or bind the layout, which yields an
 * instance of the concrete subclass that fills these fields. The fields are final and set once in
 * the constructor, so a binding keeps pointing at the views it was built with.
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
 * Views of social_fragment_brand_homepage.
 */
public abstract class SocialFragmentBrandHomepageBinding extends ViewDataBinding {
  /**
   * The root view of the layout. The field shares the name bind with the static factories below;
   * Java keeps fields and methods in separate namespaces, so binding.bind is this view while
   * bind(view) builds a binding.
   */
  @NonNull
  public final com.solvator.componentsocial.widget.BrandLinearLayout bind;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCommentInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeadView;

  @NonNull
  public final com.solvator.basiclib.widget.im.FindTeamView findTeamView;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final com.solvator.widget.materialratingbar.MaterialRatingBar rbRating;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewComment;

  @NonNull
  public final android.widget.TextView tvCommentCount;

  @NonNull
  public final android.widget.TextView tvCommentForm;

  @NonNull
  public final android.widget.TextView tvCommentHint;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvToComment;

  @NonNull
  public final com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the subclass
   * passes zero. The views arrive already cast, in the order of this parameter list rather than
   * the layout's slot order.
   */
  protected SocialFragmentBrandHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentsocial.widget.BrandLinearLayout bind, androidx.constraintlayout.widget.ConstraintLayout clCommentInfo, androidx.constraintlayout.widget.ConstraintLayout clHeadView, com.solvator.basiclib.widget.im.FindTeamView findTeamView, net.lucode.hackware.magicindicator.MagicIndicator indicator, com.solvator.widget.materialratingbar.MaterialRatingBar rbRating, androidx.recyclerview.widget.RecyclerView recyclerViewComment, android.widget.TextView tvCommentCount, android.widget.TextView tvCommentForm, android.widget.TextView tvCommentHint, android.widget.TextView tvScore, android.widget.TextView tvToComment, com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.clCommentInfo = clCommentInfo;
    this.clHeadView = clHeadView;
    this.findTeamView = findTeamView;
    this.indicator = indicator;
    this.rbRating = rbRating;
    this.recyclerViewComment = recyclerViewComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentForm = tvCommentForm;
    this.tvCommentHint = tvCommentHint;
    this.tvScore = tvScore;
    this.tvToComment = tvToComment;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SocialFragmentBrandHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was registered through
    // DataBindingUtil.setDefaultComponent, or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back detached and gets layout
    // params only when the caller adds it to a container.
    return (SocialFragmentBrandHomepageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_homepage, null, false, bindingComponent);
  }

  @NonNull
  public static SocialFragmentBrandHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated root is added to root, yet the returned binding still
    // wraps the layout's own root view, not root.
    return (SocialFragmentBrandHomepageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_homepage, root, attachToRoot, bindingComponent);
  }

  /**
   * view must be the root of a view tree inflated from social_fragment_brand_homepage, because the
   * layout id passed below tells ViewDataBinding which binding to build.
   */
  public static SocialFragmentBrandHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandHomepageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This resolves to the inherited static ViewDataBinding.bind(Object, View, int) rather than
    // the overloads here, since the component comes first and there are three arguments.
    return (SocialFragmentBrandHomepageBinding)bind(bindingComponent, view, R.layout.social_fragment_brand_homepage);
  }
}
