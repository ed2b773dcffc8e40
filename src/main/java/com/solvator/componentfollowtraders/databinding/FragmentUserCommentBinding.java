/*
 * Binding for the user comment layout, which exposes no child views, so its only role is to supply
 * the root view with a binding. Each factory without a component argument fetches
 * DataBindingUtil's default component and calls its deprecated twin. That twin hands
 * R.layout.fragment_user_comment to ViewDataBinding and casts the result.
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
 * Views of fragment_user_comment.
 */
public abstract class FragmentUserCommentBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; FragmentUserCommentBindingImpl passes 0 observable fields.
   */
  protected FragmentUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view.
   */
  @NonNull
  public static FragmentUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast depends on this layout id mapping to this binding class; another id would throw a
    // ClassCastException.
    return (FragmentUserCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_comment, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from the user comment layout.
   */
  public static FragmentUserCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserCommentBinding)bind(bindingComponent, view, R.layout.fragment_user_comment);
  }
}
