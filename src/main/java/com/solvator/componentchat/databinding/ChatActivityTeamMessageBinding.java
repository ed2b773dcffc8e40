/*
 * Typed handle on the views of chat_activity_team_message, with static factories to bind an
 * existing tree or inflate the layout. Every factory reaches ViewDataBinding.bind or
 * inflateInternal with this layout's id, and the library returns the concrete subclass. That
 * subclass locates the seven views and passes them into the protected constructor. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variants.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public abstract class ChatActivityTeamMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final ImageView viewHeadTitleImage;

  @NonNull
  public final ImageView viewHeaderImageBack;

  @NonNull
  public final TextView viewHeaderTextMaintitle;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View viewRedPoint;

  /**
   * Each argument must already be the view from this layout's tree; the final fields keep those
   * references for as long as the binding lives.
   */
  protected ChatActivityTeamMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout messageFragmentContainer, TextView tvApply,
      TextView tvTop, ImageView viewHeadTitleImage, ImageView viewHeaderImageBack,
      TextView viewHeaderTextMaintitle, View viewRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageFragmentContainer = messageFragmentContainer;
    this.tvApply = tvApply;
    this.tvTop = tvTop;
    this.viewHeadTitleImage = viewHeadTitleImage;
    this.viewHeaderImageBack = viewHeaderImageBack;
    this.viewHeaderTextMaintitle = viewHeaderTextMaintitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Deprecated
  public static ChatActivityTeamMessageBinding bindViewWithComponent(@NonNull View _rootView,
      @Nullable Object _bindingComponent) {
    // Requires _rootView to be the root of a tree built from chat_activity_team_message, since
    // bind looks up the binding by this layout id.
    return (ChatActivityTeamMessageBinding)bind(_bindingComponent, _rootView, R.layout.chat_activity_team_message);
  }

  public static ChatActivityTeamMessageBinding bindView(@NonNull View _rootView) {
    return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatActivityTeamMessageBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // A non-null _root with _attachToRoot false only lends layout params to the new root; with
    // true, the inflated tree is added to _root.
    return (ChatActivityTeamMessageBinding)inflateInternal(_inflater, R.layout.chat_activity_team_message, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChatActivityTeamMessageBinding inflateViewAttached(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflateViewAttachedWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatActivityTeamMessageBinding inflateViewWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the returned root has no parent-derived layout params until it
    // is added somewhere.
    return (ChatActivityTeamMessageBinding)inflateInternal(_inflater, R.layout.chat_activity_team_message, null, false, _bindingComponent);
  }

  @NonNull
  public static ChatActivityTeamMessageBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateViewWithComponent(_inflater, DataBindingUtil.getDefaultComponent());
  }
}
