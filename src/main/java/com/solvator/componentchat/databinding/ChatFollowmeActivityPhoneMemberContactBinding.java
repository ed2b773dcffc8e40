/*
 * Typed access to the views of chat_followme_activity_phone_member_contact: a HeaderView, a search
 * row, a DividerLine, an authorization block with a button, a RecyclerView and a ProgressBar.
 * Static factories bind an existing tree or inflate the layout, and each path reaches
 * ViewDataBinding.bind or inflateInternal with this layout's id. The library builds the concrete
 * subclass, which finds the eleven views and passes them to the protected constructor to fill the
 * final fields. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ChatFollowmeActivityPhoneMemberContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout authorizationLayout;

  @NonNull
  public final ImageView clearImage;

  /**
   * The root ConstraintLayout is exposed here, so the subclass passes it in from slot 0 of its
   * mapped views rather than keeping a private copy.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DividerLine divider;

  /**
   * Bound from the view with id get_process; the field name and the id differ, so search for the
   * id when editing the layout.
   */
  @NonNull
  public final Button getProcessButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView titleOfSearchRecyclerView;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout's view order, so
   * callers must match each view to its position.
   */
  protected ChatFollowmeActivityPhoneMemberContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout authorizationLayout, ImageView clearImage,
      ConstraintLayout rootLayout, DividerLine divider, Button getProcessButton,
      HeaderView headerView, ProgressBar progress, RecyclerView recyclerView, EditText searchEdit,
      LinearLayout searchLayout, TextView titleOfSearchRecyclerView) {
    // The superclass keeps the root and component and sets up observer tracking sized by
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizationLayout = authorizationLayout;
    this.clearImage = clearImage;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.getProcessButton = getProcessButton;
    this.headerView = headerView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.titleOfSearchRecyclerView = titleOfSearchRecyclerView;
  }

  @Deprecated
  public static ChatFollowmeActivityPhoneMemberContactBinding bindViewWithComponent(
      @NonNull View _rootView, @Nullable Object _bindingComponent) {
    // _rootView must be a tree built from this layout, because bind resolves the binding class
    // from this layout id.
    return (ChatFollowmeActivityPhoneMemberContactBinding)bind(_bindingComponent, _rootView, R.layout.chat_followme_activity_phone_member_contact);
  }

  public static ChatFollowmeActivityPhoneMemberContactBinding bindView(@NonNull View _rootView) {
    return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFollowmeActivityPhoneMemberContactBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // _root, when given, supplies layout params for the new root; it also receives the tree only
    // if _attachToRoot is true.
    return (ChatFollowmeActivityPhoneMemberContactBinding)inflateInternal(_inflater, R.layout.chat_followme_activity_phone_member_contact, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChatFollowmeActivityPhoneMemberContactBinding inflateViewAttached(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflateViewAttachedWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFollowmeActivityPhoneMemberContactBinding inflateViewWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // No parent and no attach: the returned root stands alone until the caller adds it to a
    // container.
    return (ChatFollowmeActivityPhoneMemberContactBinding)inflateInternal(_inflater, R.layout.chat_followme_activity_phone_member_contact, null, false, _bindingComponent);
  }

  @NonNull
  public static ChatFollowmeActivityPhoneMemberContactBinding inflateView(
      @NonNull LayoutInflater _inflater) {
    // Convenience path that inflates with the default component and no parent.
    return inflateViewWithComponent(_inflater, DataBindingUtil.getDefaultComponent());
  }
}
