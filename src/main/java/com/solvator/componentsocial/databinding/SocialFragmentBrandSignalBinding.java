/*
 * Exposes the single RecyclerView of the social_fragment_brand_signal layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.social_fragment_brand_signal, so the data binding library picks the concrete binding
 * object. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Views of social_fragment_brand_signal.
 */
public abstract class SocialFragmentBrandSignalBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, which is the slot that holds the layout's root.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  protected SocialFragmentBrandSignalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the XML root's layout params are not resolved
    // against any container.
    return (SocialFragmentBrandSignalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_signal, null, false, bindingComponent);
  }

  /**
   * With a parent, the XML root's layout params are resolved against it; attachToRoot true also
   * adds the inflated tree to it.
   */
  @NonNull
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialFragmentBrandSignalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_signal, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from social_fragment_brand_signal, because the layout id tells the library
   * which binding to build.
   */
  public static SocialFragmentBrandSignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandSignalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialFragmentBrandSignalBinding)bind(bindingComponent, view, R.layout.social_fragment_brand_signal);
  }
}
