/*
 * Holds references to the two views of the social_fragment_recommend layout, a RecyclerView and a
 * SwipeRefreshLayout, and offers static factories to inflate the layout or bind an existing view
 * to it. The overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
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
 * Views of social_fragment_recommend.
 */
public abstract class SocialFragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Both views arrive typed from a subclass and are stored as given; _localFieldCount is forwarded
   * unchanged.
   */
  protected SocialFragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recommendRv, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendRv = recommendRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static SocialFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SocialFragmentRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_recommend, null, false, bindingComponent);
  }

  @NonNull
  public static SocialFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialFragmentRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_recommend, root, attachToRoot, bindingComponent);
  }

  /**
   * Builds the binding from a view already inflated from this layout instead of inflating again.
   */
  public static SocialFragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentRecommendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialFragmentRecommendBinding)bind(bindingComponent, view, R.layout.social_fragment_recommend);
  }
}
