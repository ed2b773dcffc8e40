/*
 * Typed references to the twelve views of the brand introduction layout, plus static factories
 * that inflate that layout or bind a view already inflated from it. The two plain inflate methods
 * and bind each forward to a deprecated variant that takes an explicit component, passing
 * DataBindingUtil's default component. Those variants call ViewDataBinding.inflateInternal or bind
 * with the generic type given, so no cast is needed. The concrete subclass fills every field once
 * in its constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.richeditor.RichEditor;

public abstract class SocialFragmentBrandIntroBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIntro;

  /**
   * Despite its prefix this field is a LinearLayout, matching the cast in the subclass.
   */
  @NonNull
  public final LinearLayout clTranslate;

  @NonNull
  public final FrameLayout flIntro;

  @NonNull
  public final LinearLayout llIntroEmpty;

  @NonNull
  public final LinearLayout llRecyclerView;

  /**
   * The root of the layout; the subclass passes slot 0 here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvIntro;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerTitle;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final RichEditor webView;

  /**
   * The parameter order differs from the layout's slot order, so each argument in the subclass
   * names its own slot.
   */
  protected SocialFragmentBrandIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clIntro, LinearLayout clTranslate, FrameLayout flIntro,
      LinearLayout llIntroEmpty, LinearLayout llRecyclerView, NestedScrollView scrollView,
      RecyclerView rvIntro, TextView tvDisclaimer, TextView tvDisclaimerTitle,
      TextView tvTranslate, View viewDivider, RichEditor webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIntro = clIntro;
    this.clTranslate = clTranslate;
    this.flIntro = flIntro;
    this.llIntroEmpty = llIntroEmpty;
    this.llRecyclerView = llRecyclerView;
    this.scrollView = scrollView;
    this.rvIntro = rvIntro;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
    this.tvTranslate = tvTranslate;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  @NonNull
  public static SocialFragmentBrandIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: inflating with a null parent and no attach leaves container layout
    // params unset until the caller adds the view.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandIntroBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, while the returned binding still
    // refers to the layout root.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandIntroBinding inflateWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type directly.
    return ViewDataBinding.<SocialFragmentBrandIntroBinding>inflateInternal(inflater, R.layout.social_fragment_brand_intro, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandIntroBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandIntroBinding>inflateInternal(inflater, R.layout.social_fragment_brand_intro, null, false, component);
  }

  public static SocialFragmentBrandIntroBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from social_fragment_brand_intro, because the
    // layout id passed below tells ViewDataBinding which binding to build.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandIntroBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandIntroBinding>bind(component, view, R.layout.social_fragment_brand_intro);
  }
}
