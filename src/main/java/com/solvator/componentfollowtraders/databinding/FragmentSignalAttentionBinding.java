/*
 * Holds typed references to fourteen views of the fragment_signal_attention layout. They include
 * two ConstraintLayouts, a RecyclerView inside a SwipeRefreshLayout, several TextViews, two
 * ImageViews and a plain View. Static inflate and bind overloads are the only ways to obtain an
 * instance. Each one ends in ViewDataBinding, which creates the concrete subclass for this layout
 * id and fills all final fields through the constructor. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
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
 * Views of fragment_signal_attention.
 */
public abstract class FragmentSignalAttentionBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so it stays tied to the view
   * tree this binding was created with.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParent;

  @NonNull
  public final android.widget.TextView groupOfEmpty;

  /**
   * ivChangeGroup and ivDeleteSignal are ImageViews, while ivFollowAccount, despite the same
   * prefix, is typed as a TextView.
   */
  @NonNull
  public final android.widget.ImageView ivChangeGroup;

  @NonNull
  public final android.widget.ImageView ivDeleteSignal;

  @NonNull
  public final android.widget.TextView ivFollowAccount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * tvEmptyDo, tvEmptyTitle and tvEmptyTitleHint are three separate TextViews, taken from slots 1,
   * 8 and 9 of the implementation's table.
   */
  @NonNull
  public final android.widget.TextView tvEmptyDo;

  @NonNull
  public final android.widget.TextView tvEmptyTitle;

  @NonNull
  public final android.widget.TextView tvEmptyTitleHint;

  @NonNull
  public final android.widget.TextView tvGroupName;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * viewItem is typed only as View, so any subclass-specific call needs a cast.
   */
  @NonNull
  public final android.view.View viewItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 0. The fourteen views must be given in field declaration order, from
   * clHeader to viewItem. A view inserted out of that order would be assigned to the wrong field
   * whenever the types match, for example one TextView in place of another.
   */
  protected FragmentSignalAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clHeader, androidx.constraintlayout.widget.ConstraintLayout clParent, android.widget.TextView groupOfEmpty, android.widget.ImageView ivChangeGroup, android.widget.ImageView ivDeleteSignal, android.widget.TextView ivFollowAccount, androidx.recyclerview.widget.RecyclerView recyclerview, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView tvEmptyDo, android.widget.TextView tvEmptyTitle, android.widget.TextView tvEmptyTitleHint, android.widget.TextView tvGroupName, android.widget.TextView tvName, android.view.View viewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clParent = clParent;
    this.groupOfEmpty = groupOfEmpty;
    this.ivChangeGroup = ivChangeGroup;
    this.ivDeleteSignal = ivDeleteSignal;
    this.ivFollowAccount = ivFollowAccount;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyDo = tvEmptyDo;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyTitleHint = tvEmptyTitleHint;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
    this.viewItem = viewItem;
  }

  @NonNull
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentSignalAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signal_attention, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root view stays detached and gets no parent layout
    // parameters.
    return (FragmentSignalAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signal_attention, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_signal_attention layout. The base class
   * resolves the binding for that layout id, and the result is cast to this type.
   */
  public static FragmentSignalAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(View), but with an explicit component, which may be null.
   */
  @Deprecated
  public static FragmentSignalAttentionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSignalAttentionBinding)bind(bindingComponent, view, R.layout.fragment_signal_attention);
  }
}
