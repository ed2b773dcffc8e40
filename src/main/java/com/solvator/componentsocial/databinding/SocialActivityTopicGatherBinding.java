/*
 * Gives typed access to the views of the social_activity_topic_gather layout. These include an app
 * bar inside a CoordinatorLayout, a collapsing toolbar, background and cover images, title texts,
 * back and share icons, a MagicIndicator paired with a ViewPager, and a discussion text. The
 * layout includes header_recyclerview_topic_gather, which is exposed as its own
 * HeaderRecyclerviewTopicGatherBinding rather than as a plain view. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout resource. The
 * constructor stores every view and links the included binding to this one.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componentsocial.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityTopicGatherBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView discussView;

  @NonNull
  public final MagicIndicator foundIndicator;

  @NonNull
  public final ViewPager foundViewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView openAccountDiscuss;

  @NonNull
  public final TextView openAccountTitle;

  @NonNull
  public final ConstraintLayout realTitle;

  /**
   * Nested binding for the included header layout. Its views are reached through this object, and
   * its pending state and lifecycle are driven by the parent subclass.
   */
  @NonNull
  public final HeaderRecyclerviewTopicGatherBinding headerRecyclerview;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The subclass supplies every view already cast, plus the nested binding. _localFieldCount is
   * forwarded to ViewDataBinding, and SocialActivityTopicGatherBindingImpl passes 1.
   */
  protected SocialActivityTopicGatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout, TextView discussView,
      MagicIndicator foundIndicator, ViewPager foundViewPager, ImageView ivBack,
      ImageView ivBackground, ImageView ivBackgroundCover, ImageView ivShare,
      TextView openAccountDiscuss, TextView openAccountTitle, ConstraintLayout realTitle,
      HeaderRecyclerviewTopicGatherBinding headerRecyclerview,
      CollapsingToolbarLayout collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.discussView = discussView;
    this.foundIndicator = foundIndicator;
    this.foundViewPager = foundViewPager;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundCover = ivBackgroundCover;
    this.ivShare = ivShare;
    this.openAccountDiscuss = openAccountDiscuss;
    this.openAccountTitle = openAccountTitle;
    this.realTitle = realTitle;
    this.headerRecyclerview = headerRecyclerview;
    // Sets this binding as the containing binding of the included one. A rebind requested by the
    // child is then routed through this parent instead of being scheduled on its own.
    setContainedBinding(this.headerRecyclerview);
    this.collapsingToolbar = collapsingToolbar;
  }

  @NonNull
  public static SocialActivityTopicGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTopicGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialActivityTopicGatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_topic_gather, null, false, component);
  }

  @NonNull
  public static SocialActivityTopicGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTopicGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SocialActivityTopicGatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_topic_gather, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a social_activity_topic_gather layout; bind picks the binding
   * class from that layout id.
   */
  public static SocialActivityTopicGatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityTopicGatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialActivityTopicGatherBinding)bind(component, view, R.layout.social_activity_topic_gather);
  }
}
