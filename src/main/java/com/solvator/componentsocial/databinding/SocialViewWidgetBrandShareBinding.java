/*
 * Holds typed references to the two views of the social_view_widget_brand_share layout: a
 * RecyclerView and a TextView, plus static ways to inflate or bind it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 * Those forms pass R.layout.social_view_widget_brand_share to ViewDataBinding, which creates the
 * subclass that sets both fields through the protected constructor.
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
 * Views of social_view_widget_brand_share.
 */
public abstract class SocialViewWidgetBrandShareBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView userShareWidgetId;

  /**
   * Stores both views unchanged in final fields. _localFieldCount is handed straight to the base
   * class.
   */
  protected SocialViewWidgetBrandShareBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView userShareWidgetId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.userShareWidgetId = userShareWidgetId;
  }

  @NonNull
  public static SocialViewWidgetBrandShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewWidgetBrandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // null and false leave attaching getRoot() to the caller.
    return (SocialViewWidgetBrandShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_widget_brand_share, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewWidgetBrandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot true adds the inflated view to it at once. null with false acts
    // like the one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewWidgetBrandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialViewWidgetBrandShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_widget_brand_share, root, attachToRoot, bindingComponent);
  }

  public static SocialViewWidgetBrandShareBinding bind(@NonNull View view) {
    // Uses the default component, and the view should be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewWidgetBrandShareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the binding found for the view belongs to
    // social_view_widget_brand_share.
    return (SocialViewWidgetBrandShareBinding)bind(bindingComponent, view, R.layout.social_view_widget_brand_share);
  }
}
