/*
 * Gives typed access to the views of the chat_activity_imp2_pmessage layout. It also offers static
 * factories that either bind a view tree that already exists or inflate the layout fresh. Each
 * factory ends in ViewDataBinding.bind or inflateInternal with this layout's id, and the library
 * then builds the concrete subclass. That subclass finds the views and hands them to the protected
 * constructor, which fills the final fields. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public abstract class ChatActivityImp2PmessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final ConstraintLayout relaHeaderAttention;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final ImageView viewHeadTitleImage;

  @NonNull
  public final ImageView viewHeaderImageBack;

  @NonNull
  public final TextView viewHeaderTextMaintitle;

  /**
   * Receives each view already cast to its declared type. The fields are final and assigned only
   * here, so each reference stays fixed to the view found at construction for the whole life of
   * the binding.
   */
  protected ChatActivityImp2PmessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRootContainer, LinearLayout messageFragmentContainer,
      ConstraintLayout relaHeaderAttention, TextView tvAttention, TextView tvTipsContent,
      TextView tvTipsTitle, TextView tvTop, ImageView viewHeadTitleImage,
      ImageView viewHeaderImageBack, TextView viewHeaderTextMaintitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRootContainer = llRootContainer;
    this.messageFragmentContainer = messageFragmentContainer;
    this.relaHeaderAttention = relaHeaderAttention;
    this.tvAttention = tvAttention;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTop = tvTop;
    this.viewHeadTitleImage = viewHeadTitleImage;
    this.viewHeaderImageBack = viewHeaderImageBack;
    this.viewHeaderTextMaintitle = viewHeaderTextMaintitle;
  }

  @Deprecated
  public static ChatActivityImp2PmessageBinding bindViewWithComponent(@NonNull View _rootView,
      @Nullable Object _bindingComponent) {
    // bind asks the library's mapper for the binding registered under this layout id and builds it
    // for _rootView, so _rootView must be the root of a tree inflated from this layout; the cast
    // only narrows the returned ViewDataBinding.
    return (ChatActivityImp2PmessageBinding)bind(_bindingComponent, _rootView, R.layout.chat_activity_imp2_pmessage);
  }

  public static ChatActivityImp2PmessageBinding bindView(@NonNull View _rootView) {
    return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatActivityImp2PmessageBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // When _root is given and _attachToRoot is false, _root only supplies layout params for the
    // new root and the tree is not added to it; with true, the tree is added to _root.
    return (ChatActivityImp2PmessageBinding)inflateInternal(_inflater, R.layout.chat_activity_imp2_pmessage, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChatActivityImp2PmessageBinding inflateViewAttached(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflateViewAttachedWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatActivityImp2PmessageBinding inflateViewWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // Passes a null parent and no attach, so the caller must place the returned root in a
    // container itself.
    return (ChatActivityImp2PmessageBinding)inflateInternal(_inflater, R.layout.chat_activity_imp2_pmessage, null, false, _bindingComponent);
  }

  @NonNull
  public static ChatActivityImp2PmessageBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateViewWithComponent(_inflater, DataBindingUtil.getDefaultComponent());
  }
}
