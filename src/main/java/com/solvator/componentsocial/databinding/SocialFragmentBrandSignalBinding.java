package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

/**
 * View holder for R.layout.social_fragment_brand_signal. The only view it exposes is the
 * RecyclerView, which the Impl takes from slot 0 of its bindings array.
 */
public abstract class SocialFragmentBrandSignalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected SocialFragmentBrandSignalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default binding component. Root and attachToRoot go straight to inflation, so a null
   * root leaves the tree without parent layout params.
   */
  @NonNull
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandSignalBinding>inflateInternal(inflater, R.layout.social_fragment_brand_signal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false.
   */
  @NonNull
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandSignalBinding>inflateInternal(inflater, R.layout.social_fragment_brand_signal, null, false, component);
  }

  /**
   * The view must be the root of this layout. The result is not marked non-null.
   */
  public static SocialFragmentBrandSignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandSignalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandSignalBinding)bind(component, view, R.layout.social_fragment_brand_signal);
  }
}
