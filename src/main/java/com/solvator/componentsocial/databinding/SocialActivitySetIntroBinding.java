/*
 * Gives typed access to the views of the social_activity_set_intro layout: a HeaderView, a divider
 * View, a RichEditor and an EmojiKeyBoardToolsView. A binding comes from one of the static inflate
 * overloads, which create the layout, or from bind, which wraps an existing view. All of them
 * funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The subclass
 * finds the views and the constructor stores them in public final fields.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView;
import com.solvator.componentsocial.widget.richeditor.RichEditor;

public abstract class SocialActivitySetIntroBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final EmojiKeyBoardToolsView keyboardToolsView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RichEditor webView;

  /**
   * The view arguments come from the subclass, which has already cast them to these types.
   * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because nothing is
   * observed.
   */
  protected SocialActivitySetIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, EmojiKeyBoardToolsView keyboardToolsView, View viewDivider,
      RichEditor webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.keyboardToolsView = keyboardToolsView;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  @NonNull
  public static SocialActivitySetIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialActivitySetIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_intro, null, false, component);
  }

  @NonNull
  public static SocialActivitySetIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout params and the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SocialActivitySetIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_intro, root, attachToRoot, component);
  }

  public static SocialActivitySetIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySetIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast unless the view was inflated from social_activity_set_intro, since bind
    // resolves the binding class from that layout id.
    return (SocialActivitySetIntroBinding)bind(component, view, R.layout.social_activity_set_intro);
  }
}
