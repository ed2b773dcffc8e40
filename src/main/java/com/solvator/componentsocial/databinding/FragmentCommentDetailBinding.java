/*
 * Gives typed access to the fragment_comment_detail layout through five final public fields. The
 * layout's views are three LinearLayouts, a RecyclerView and a TextView. Static factories create
 * an instance either by inflating R.layout.fragment_comment_detail or by binding an existing view.
 * Each overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to
 * the overload that takes one. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this class.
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
 * Views of fragment_comment_detail.
 */
public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
  /**
   * Separate from replyLayout and replyTitleLayout; all three are distinct LinearLayouts found by
   * their own ids.
   */
  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout replyLayout;

  @NonNull
  public final android.widget.LinearLayout replyTitleLayout;

  @NonNull
  public final android.widget.TextView replyTotal;

  /**
   * A subclass passes the five views in this exact order; swapping two LinearLayout arguments
   * would compile but assign the wrong views. Fields are final and set only here.
   */
  protected FragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout commentLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout replyLayout, android.widget.LinearLayout replyTitleLayout, android.widget.TextView replyTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
    this.replyTitleLayout = replyTitleLayout;
    this.replyTotal = replyTotal;
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached view: no parent, so the caller must attach it, and root-element layout_
    // attributes are not applied.
    return (FragmentCommentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag on, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root; the binding is still what comes back.
    return (FragmentCommentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_detail, root, attachToRoot, bindingComponent);
  }

  public static FragmentCommentDetailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on view being the root of a fragment_comment_detail layout.
    return (FragmentCommentDetailBinding)bind(bindingComponent, view, R.layout.fragment_comment_detail);
  }
}
