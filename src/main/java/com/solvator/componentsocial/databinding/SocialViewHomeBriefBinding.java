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
 * Views of social_view_home_brief.
 */
public abstract class SocialViewHomeBriefBinding extends ViewDataBinding {
  protected SocialViewHomeBriefBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SocialViewHomeBriefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_home_brief, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialViewHomeBriefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_home_brief, root, attachToRoot, bindingComponent);
  }

  public static SocialViewHomeBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewHomeBriefBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialViewHomeBriefBinding)bind(bindingComponent, view, R.layout.social_view_home_brief);
  }
}
