/*
 * Holds the MagicIndicator and ViewPager of fragment_user_show_account and provides the static
 * inflate and bind factories for that layout. The inflate forms without a component forward to the
 * deprecated overloads with DataBindingUtil's default component, and those call
 * ViewDataBinding.inflateInternal with this layout's id. bind forwards the same way to
 * ViewDataBinding.bind. No wiring between indicator and pager happens here.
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
 * Views of fragment_user_show_account.
 */
public abstract class FragmentUserShowAccountBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  protected FragmentUserShowAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator indicator, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast to this abstract type, so the binding built for this layout must be a
    // subclass of it.
    return (FragmentUserShowAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_show_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserShowAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_show_account, null, false, bindingComponent);
  }

  public static FragmentUserShowAccountBinding bind(@NonNull View view) {
    // The view is expected to be a root already inflated from fragment_user_show_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserShowAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserShowAccountBinding)bind(bindingComponent, view, R.layout.fragment_user_show_account);
  }
}
