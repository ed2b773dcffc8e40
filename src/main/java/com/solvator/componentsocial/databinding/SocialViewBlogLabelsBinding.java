/*
 * Wraps an inflated social_view_blog_labels layout. It exposes a close image, four text views and
 * a RecyclerView as public final fields. Callers either inflate the layout through an inflate
 * overload or attach to a view inflated from it through bind. Any overload without a component
 * argument substitutes DataBindingUtil.getDefaultComponent() and calls the deprecated overload
 * that accepts one. The subclass locates the views and passes them to the protected constructor,
 * after which the fields never change.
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
 * Views of social_view_blog_labels.
 */
public abstract class SocialViewBlogLabelsBinding extends ViewDataBinding {
  /**
   * Every view field here is final and assigned only by the constructor below.
   */
  @NonNull
  public final android.widget.ImageView ivLableClose;

  @NonNull
  public final android.widget.TextView orderTextV;

  @NonNull
  public final android.widget.TextView recordTextV;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView symbolTextV;

  @NonNull
  public final android.widget.TextView topicTextV;

  /**
   * The parameters are in alphabetical order by field name, and the subclass casts must follow
   * that exact order, with the RecyclerView fourth. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected SocialViewBlogLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLableClose, android.widget.TextView orderTextV, android.widget.TextView recordTextV, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView symbolTextV, android.widget.TextView topicTextV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLableClose = ivLableClose;
    this.orderTextV = orderTextV;
    this.recordTextV = recordTextV;
    this.recyclerView = recyclerView;
    this.symbolTextV = symbolTextV;
    this.topicTextV = topicTextV;
  }

  @NonNull
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the result is a detached hierarchy whose root
    // layout attributes are not resolved against a parent.
    return (SocialViewBlogLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_labels, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged, so attachment behaves as LayoutInflater
    // defines it.
    return (SocialViewBlogLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_labels, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBlogLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogLabelsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from social_view_blog_labels, because the library
    // chooses the binding from this layout id.
    return (SocialViewBlogLabelsBinding)bind(bindingComponent, view, R.layout.social_view_blog_labels);
  }
}
