/*
 * Gives typed access to the fragment_attention_root layout's MagicIndicator and ViewPager through
 * two final public fields. It also provides static factories that inflate that layout or bind a
 * view already inflated from it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the marked-deprecated overloads that take
 * one. Those overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_attention_root and cast the result to this class.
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
 * Views of fragment_attention_root.
 */
public abstract class FragmentAttentionRootBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Called only by a subclass with the two views already located in the layout. Both fields are
   * final and set once here.
   */
  protected FragmentAttentionRootBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the view is returned detached, and layout_ attributes on
    // its root element are not applied.
    return (FragmentAttentionRootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attention_root, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the given parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // If attachToRoot is true the view is added to root, but the binding, not root, is returned.
    return (FragmentAttentionRootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_attention_root, root, attachToRoot, bindingComponent);
  }

  public static FragmentAttentionRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionRootBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if view is the root of a fragment_attention_root layout.
    return (FragmentAttentionRootBinding)bind(bindingComponent, view, R.layout.fragment_attention_root);
  }
}
