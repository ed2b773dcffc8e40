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
 * Views of social_fragment_brief_introduction.
 */
public abstract class SocialFragmentBriefIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBriefIntro;

  @NonNull
  public final android.widget.LinearLayout llBusinnes;

  @NonNull
  public final android.widget.LinearLayout llPlatformServer;

  @NonNull
  public final android.widget.TextView tvBriefIntroDesc;

  @NonNull
  public final android.view.View viewBrief;

  protected SocialFragmentBriefIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBriefIntro, android.widget.LinearLayout llBusinnes, android.widget.LinearLayout llPlatformServer, android.widget.TextView tvBriefIntroDesc, android.view.View viewBrief) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBriefIntro = ivBriefIntro;
    this.llBusinnes = llBusinnes;
    this.llPlatformServer = llPlatformServer;
    this.tvBriefIntroDesc = tvBriefIntroDesc;
    this.viewBrief = viewBrief;
  }

  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SocialFragmentBriefIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brief_introduction, null, false, bindingComponent);
  }

  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialFragmentBriefIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brief_introduction, root, attachToRoot, bindingComponent);
  }

  public static SocialFragmentBriefIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBriefIntroductionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialFragmentBriefIntroductionBinding)bind(bindingComponent, view, R.layout.social_fragment_brief_introduction);
  }
}
