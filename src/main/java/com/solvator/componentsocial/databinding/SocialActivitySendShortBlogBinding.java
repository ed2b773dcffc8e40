/*
 * Gives typed, non-null references to the views of the short-blog sending layout, and static
 * factories that create a binding either by inflating that layout or by wrapping a view that is
 * already inflated. Each factory without a binding component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which makes the library call and
 * the cast. The class is abstract, so the protected constructor is reached through a subclass,
 * which must pass the views in exactly the parameter order shown, because each argument is copied
 * into the field of the same name.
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
 * Views of social_activity_send_short_blog.
 */
public abstract class SocialActivitySendShortBlogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clScoreRating;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clScoreRecommend;

  @NonNull
  public final com.solvator.basiclib.widget.editText.EditTextWithSelection editBlog;

  @NonNull
  public final android.widget.FrameLayout flScore;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final com.solvator.componentsocial.widget.EmojiKeyBoardToolsView mEmojiKeyboardToolsView;

  @NonNull
  public final android.widget.Button mIvCancel;

  @NonNull
  public final android.widget.RadioGroup mRgRecommend;

  @NonNull
  public final com.solvator.componentsocial.widget.BlogLabelsView mTagListView;

  @NonNull
  public final com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout photoSelectorGridL;

  @NonNull
  public final android.widget.CheckBox rbRecommendNo;

  @NonNull
  public final android.widget.CheckBox rbRecommendYes;

  @NonNull
  public final android.widget.RatingBar rbScoreRating;

  @NonNull
  public final android.widget.TextView send;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvCommentRight;

  @NonNull
  public final android.widget.TextView tvScoreRatingTitle;

  @NonNull
  public final android.widget.TextView tvScoreRecommend;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; SocialActivitySendShortBlogBindingImpl
   * passes 0 because the layout observes no fields. The twenty view arguments arrive already cast,
   * so a view of the wrong type fails in the subclass, before this body runs.
   */
  protected SocialActivitySendShortBlogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clScoreRating, androidx.constraintlayout.widget.ConstraintLayout clScoreRecommend, com.solvator.basiclib.widget.editText.EditTextWithSelection editBlog, android.widget.FrameLayout flScore, android.widget.ImageView ivAvatar, com.solvator.componentsocial.widget.EmojiKeyBoardToolsView mEmojiKeyboardToolsView, android.widget.Button mIvCancel, android.widget.RadioGroup mRgRecommend, com.solvator.componentsocial.widget.BlogLabelsView mTagListView, com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout photoSelectorGridL, android.widget.CheckBox rbRecommendNo, android.widget.CheckBox rbRecommendYes, android.widget.RatingBar rbScoreRating, android.widget.TextView send, android.widget.TextView title, android.widget.TextView tvCommentRight, android.widget.TextView tvScoreRatingTitle, android.widget.TextView tvScoreRecommend, android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScoreRating = clScoreRating;
    this.clScoreRecommend = clScoreRecommend;
    this.editBlog = editBlog;
    this.flScore = flScore;
    this.ivAvatar = ivAvatar;
    this.mEmojiKeyboardToolsView = mEmojiKeyboardToolsView;
    this.mIvCancel = mIvCancel;
    this.mRgRecommend = mRgRecommend;
    this.mTagListView = mTagListView;
    this.photoSelectorGridL = photoSelectorGridL;
    this.rbRecommendNo = rbRecommendNo;
    this.rbRecommendYes = rbRecommendYes;
    this.rbScoreRating = rbScoreRating;
    this.send = send;
    this.title = title;
    this.tvCommentRight = tvCommentRight;
    this.tvScoreRatingTitle = tvScoreRatingTitle;
    this.tvScoreRecommend = tvScoreRecommend;
    this.tvUserName = tvUserName;
  }

  /**
   * Inflates the layout detached: this overload goes to the two-argument one with the default
   * component, which uses a null parent and attachToRoot false, so the caller must add the root
   * view to a hierarchy itself.
   */
  @NonNull
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.social_activity_send_short_blog and returns the binding
    // created for it, and the cast narrows that result to this type.
    return (SocialActivitySendShortBlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_send_short_blog, null, false, bindingComponent);
  }

  /**
   * Follows the usual LayoutInflater rule: with attachToRoot true the root view is added to root,
   * and with false root only supplies layout parameters.
   */
  @NonNull
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialActivitySendShortBlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_send_short_blog, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  public static SocialActivitySendShortBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySendShortBlogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which layout's binding to build over the existing view
    // tree.
    return (SocialActivitySendShortBlogBinding)bind(bindingComponent, view, R.layout.social_activity_send_short_blog);
  }
}
