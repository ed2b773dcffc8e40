/*
 * Holds the typed view fields of header_user_main_complex, each set once by the protected
 * constructor. The field names match FragmentUserMainBinding, but topBlogLayout here is a
 * ConstraintLayout. Static factories inflate this layout or bind a view already inflated from it.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated overloads, which call ViewDataBinding.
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
 * Views of header_user_main_complex.
 */
public abstract class HeaderUserMainComplexBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.ad.AdvertiseView advertiseView;

  @NonNull
  public final com.solvator.basiclib.widget.im.FindTeamView findTeamView;

  /**
   * No link to viewpager is made in this class, so any pairing of indicator and pager happens
   * where the binding is used.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final com.solvator.widget.marquee.MarqueeView marqueeView;

  /**
   * Unlike FragmentUserMainBinding, where this field is a LinearLayout, here it is a
   * ConstraintLayout. Child layout parameters must therefore be ConstraintLayout ones.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topBlogLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * The order matches the implementation's bindings slots 1 to 6, and each parameter has a
   * distinct type, so a swap would not compile.
   */
  protected HeaderUserMainComplexBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.ad.AdvertiseView advertiseView, com.solvator.basiclib.widget.im.FindTeamView findTeamView, net.lucode.hackware.magicindicator.MagicIndicator indicator, com.solvator.widget.marquee.MarqueeView marqueeView, androidx.constraintlayout.widget.ConstraintLayout topBlogLayout, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiseView = advertiseView;
    this.findTeamView = findTeamView;
    this.indicator = indicator;
    this.marqueeView = marqueeView;
    this.topBlogLayout = topBlogLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the view is returned detached and its root layout_ attributes
    // are not applied.
    return (HeaderUserMainComplexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_user_main_complex, null, false, bindingComponent);
  }

  @NonNull
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the eventual container keeps the root's layout_ attributes. With attachToRoot true,
    // the view is also added to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HeaderUserMainComplexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_user_main_complex, root, attachToRoot, bindingComponent);
  }

  public static HeaderUserMainComplexBinding bind(@NonNull View view) {
    // Uses the default component for the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderUserMainComplexBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A binding already stored on the view by setRootTag is returned as is. Otherwise the view
    // must be the root of header_user_main_complex.
    return (HeaderUserMainComplexBinding)bind(bindingComponent, view, R.layout.header_user_main_complex);
  }
}
