/*
 * Exposes the eleven named views of activity_user_show_page as final, non-null fields of a
 * ViewDataBinding: an AppBarLayout, a ViewPager, a UserInfoWrapperView, four ImageViews and four
 * TextViews. Callers get an instance from an inflate overload, which builds the tree from the
 * layout resource, or from bind, which wraps a tree already inflated. The overloads without a
 * component forward to their deprecated twins with DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills every field through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of activity_user_show_page.
 */
public abstract class ActivityUserShowPageBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.TextView btnChangePage;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivBgPlaceholder;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.TextView titleBar;

  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final android.widget.TextView tvNickname;

  /**
   * The subclass casts the view found at user_info_view to this package's UserInfoWrapperView, so
   * the layout must declare that exact type there.
   */
  @NonNull
  public final com.solvator.componentfollowtraders.widget.usershow.UserInfoWrapperView userInfoView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The views arrive in alphabetical order of field name; neighbours such as ivBack, ivBg,
   * ivBgPlaceholder and ivShare share a type, so swapping two arguments still compiles and leaves
   * fields pointing at the wrong views.
   */
  protected ActivityUserShowPageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, android.widget.TextView btnChangePage, android.widget.ImageView ivBack, android.widget.ImageView ivBg, android.widget.ImageView ivBgPlaceholder, android.widget.ImageView ivShare, android.widget.TextView titleBar, android.widget.TextView tvIndex, android.widget.TextView tvNickname, com.solvator.componentfollowtraders.widget.usershow.UserInfoWrapperView userInfoView, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnChangePage = btnChangePage;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBgPlaceholder = ivBgPlaceholder;
    this.ivShare = ivShare;
    this.titleBar = titleBar;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
    this.userInfoView = userInfoView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters for the top view.
    return (ActivityUserShowPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_show_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The tree is inflated with no parent and not attached, so the caller adds the returned root
    // to a hierarchy itself.
    return (ActivityUserShowPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_show_page, null, false, bindingComponent);
  }

  public static ActivityUserShowPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserShowPageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding the base class builds, and the cast assumes the view was
    // inflated from activity_user_show_page.
    return (ActivityUserShowPageBinding)bind(bindingComponent, view, R.layout.activity_user_show_page);
  }
}
