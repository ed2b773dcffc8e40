/*
 * Holds the seventeen typed view fields of header_comment_detail. Each field is set once by the
 * protected constructor from a view the implementation class has already located and cast. The
 * static factories either inflate the layout through ViewDataBinding.inflateInternal or bind an
 * existing root through ViewDataBinding.bind. Overloads without a component argument insert
 * DataBindingUtil's default component and defer to the deprecated overloads.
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
 * Views of header_comment_detail.
 */
public abstract class HeaderCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.textview.SuperExpandTextView commentContent;

  @NonNull
  public final android.widget.TextView commentDelete;

  /**
   * A LinearLayout, distinct from the ConstraintLayout in subCommentLayout and from the other two
   * LinearLayouts, replyLayout and replyTitleLayout.
   */
  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final android.widget.TextView commentReply;

  @NonNull
  public final android.widget.TextView commentTime;

  @NonNull
  public final android.widget.TextView commentTranslate;

  /**
   * The layout holds two RecyclerViews: this one, mapped from image_recyclerview, and
   * recyclerView, mapped from recycler_view. Each needs its own adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageRecyclerview;

  @NonNull
  public final android.widget.TextView praiseCount;

  @NonNull
  public final android.widget.ImageView praiseImg;

  /**
   * Mapped from recycler_view, the same id name used in fragment_tradenotes_praiselist. Each
   * binding resolves it only inside its own layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout replyLayout;

  @NonNull
  public final android.widget.LinearLayout replyTitleLayout;

  @NonNull
  public final android.widget.TextView replyTotal;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout subCommentLayout;

  @NonNull
  public final android.widget.ImageView userIcon;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.ImageView userRole;

  /**
   * Parameters arrive in the same order as the implementation's bindings slots 1 to 17. Several
   * neighbouring parameters share a type, such as the TextViews in slots 4 to 6, so swapping two
   * of them would compile but wire the wrong view.
   */
  protected HeaderCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.textview.SuperExpandTextView commentContent, android.widget.TextView commentDelete, android.widget.LinearLayout commentLayout, android.widget.TextView commentReply, android.widget.TextView commentTime, android.widget.TextView commentTranslate, androidx.recyclerview.widget.RecyclerView imageRecyclerview, android.widget.TextView praiseCount, android.widget.ImageView praiseImg, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout replyLayout, android.widget.LinearLayout replyTitleLayout, android.widget.TextView replyTotal, androidx.constraintlayout.widget.ConstraintLayout subCommentLayout, android.widget.ImageView userIcon, android.widget.TextView userName, android.widget.ImageView userRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.commentDelete = commentDelete;
    this.commentLayout = commentLayout;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.commentTranslate = commentTranslate;
    this.imageRecyclerview = imageRecyclerview;
    this.praiseCount = praiseCount;
    this.praiseImg = praiseImg;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
    this.replyTitleLayout = replyTitleLayout;
    this.replyTotal = replyTotal;
    this.subCommentLayout = subCommentLayout;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userRole = userRole;
  }

  @NonNull
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned view is detached and its root layout_
    // attributes are dropped.
    return (HeaderCommentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_comment_detail, null, false, bindingComponent);
  }

  @NonNull
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters and, when attachToRoot is true, also receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HeaderCommentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_comment_detail, root, attachToRoot, bindingComponent);
  }

  public static HeaderCommentDetailBinding bind(@NonNull View view) {
    // Uses the default component for the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCommentDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // If the view already carries a binding, that one is returned. Otherwise the view must be the
    // root of header_comment_detail.
    return (HeaderCommentDetailBinding)bind(bindingComponent, view, R.layout.header_comment_detail);
  }
}
