/*
 * Binding type for the empty profit-rank layout, which exposes no views beyond the root and
 * declares no variables. Its static factories inflate that layout or bind a view already inflated
 * from it. The plain factories pass DataBindingUtil's default component to the deprecated
 * variants, which call ViewDataBinding with the layout id and an explicit type argument.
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

public abstract class SocialFragmentBrandProfitRankEmptyBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards the component, the root and the observable
   * count.
   */
  protected SocialFragmentBrandProfitRankEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialFragmentBrandProfitRankEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached, with no layout params from a
    // container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandProfitRankEmptyBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the root is added to parent; the binding still wraps the layout
    // root.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandProfitRankEmptyBinding inflateWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandProfitRankEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_profit_rank_empty, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandProfitRankEmptyBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandProfitRankEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_profit_rank_empty, null, false, component);
  }

  public static SocialFragmentBrandProfitRankEmptyBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from social_fragment_brand_profit_rank_empty. Since
    // this type has no view fields, the root is reached through getRoot.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandProfitRankEmptyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandProfitRankEmptyBinding>bind(component, view, R.layout.social_fragment_brand_profit_rank_empty);
  }
}
