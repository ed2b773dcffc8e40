/*
 * Holds typed references to the views of the social_fragment_found layout: app bar, coordinator
 * and swipe-refresh containers, a banner RecyclerView, an indicator, a ViewPager, and a topic area
 * made of four numbered sets of name, description and Group. Static factories either inflate the
 * layout or bind an already inflated view, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the library call and cast.
 * The binding only stores these references; connecting the indicator to the pager, or the refresh
 * layout to its content, is left to the code that uses them.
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
 * Views of social_fragment_found, in the order SocialFragmentFoundBindingImpl hands them over.
 */
public abstract class SocialFragmentFoundBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView foundBanner;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator foundIndicator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout foundTopic;

  @NonNull
  public final android.widget.TextView foundTopicDesc1;

  @NonNull
  public final android.widget.TextView foundTopicDesc2;

  @NonNull
  public final android.widget.TextView foundTopicDesc3;

  @NonNull
  public final android.widget.TextView foundTopicDesc4;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once, so
   * each numbered topic set can be shown or hidden through its Group rather than view by view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group foundTopicGroup1;

  @NonNull
  public final androidx.constraintlayout.widget.Group foundTopicGroup2;

  @NonNull
  public final androidx.constraintlayout.widget.Group foundTopicGroup3;

  @NonNull
  public final androidx.constraintlayout.widget.Group foundTopicGroup4;

  @NonNull
  public final android.widget.TextView foundTopicName1;

  @NonNull
  public final android.widget.TextView foundTopicName2;

  @NonNull
  public final android.widget.TextView foundTopicName3;

  @NonNull
  public final android.widget.TextView foundTopicName4;

  @NonNull
  public final android.widget.TextView foundTopicTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager foundViewpager;

  @NonNull
  public final android.widget.ImageView imgTopicTitle;

  /**
   * Declared as a plain View, so only general View operations such as visibility or layout
   * parameters are available on it without a cast.
   */
  @NonNull
  public final android.view.View spacing;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each argument lands in the field of the same name, and _localFieldCount goes to
   * ViewDataBinding unchanged. Subclasses must supply the views in exactly this order, because
   * many parameters share a type (four Groups, ten TextViews) and a swap among them would compile
   * but wire fields to the wrong views.
   */
  protected SocialFragmentFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.recyclerview.widget.RecyclerView foundBanner, net.lucode.hackware.magicindicator.MagicIndicator foundIndicator, androidx.constraintlayout.widget.ConstraintLayout foundTopic, android.widget.TextView foundTopicDesc1, android.widget.TextView foundTopicDesc2, android.widget.TextView foundTopicDesc3, android.widget.TextView foundTopicDesc4, androidx.constraintlayout.widget.Group foundTopicGroup1, androidx.constraintlayout.widget.Group foundTopicGroup2, androidx.constraintlayout.widget.Group foundTopicGroup3, androidx.constraintlayout.widget.Group foundTopicGroup4, android.widget.TextView foundTopicName1, android.widget.TextView foundTopicName2, android.widget.TextView foundTopicName3, android.widget.TextView foundTopicName4, android.widget.TextView foundTopicTitle, androidx.viewpager.widget.ViewPager foundViewpager, android.widget.ImageView imgTopicTitle, android.view.View spacing, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.foundBanner = foundBanner;
    this.foundIndicator = foundIndicator;
    this.foundTopic = foundTopic;
    this.foundTopicDesc1 = foundTopicDesc1;
    this.foundTopicDesc2 = foundTopicDesc2;
    this.foundTopicDesc3 = foundTopicDesc3;
    this.foundTopicDesc4 = foundTopicDesc4;
    this.foundTopicGroup1 = foundTopicGroup1;
    this.foundTopicGroup2 = foundTopicGroup2;
    this.foundTopicGroup3 = foundTopicGroup3;
    this.foundTopicGroup4 = foundTopicGroup4;
    this.foundTopicName1 = foundTopicName1;
    this.foundTopicName2 = foundTopicName2;
    this.foundTopicName3 = foundTopicName3;
    this.foundTopicName4 = foundTopicName4;
    this.foundTopicTitle = foundTopicTitle;
    this.foundViewpager = foundViewpager;
    this.imgTopicTitle = imgTopicTitle;
    this.spacing = spacing;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Inflates detached, with no parent and no attaching, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static SocialFragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.social_fragment_found and returns its binding, which the
    // cast narrows to this type.
    return (SocialFragmentFoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_found, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the root view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SocialFragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes the parent and the attach choice through to inflateInternal together with the given
    // component.
    return (SocialFragmentFoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_found, root, attachToRoot, bindingComponent);
  }

  /**
   * Builds the binding from a view tree already inflated from this layout instead of inflating it
   * again.
   */
  public static SocialFragmentFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentFoundBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which layout's binding to create for the given view.
    return (SocialFragmentFoundBinding)bind(bindingComponent, view, R.layout.social_fragment_found);
  }
}
