/*
 * Holds typed references to 25 views of a blog image layout. They are five images with five plain
 * foreground Views, five tag images and a blogViewTagMore TextView, and a video block of two
 * images, a foreground image and two TextViews. Two ConstraintLayouts and two Guidelines complete
 * the set. The class has no inflate or bind factories, so an instance exists only through a
 * subclass calling the protected constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the blog image view layout (five images with foregrounds, tags, a video block and two guidelines).
 */
public abstract class SocialViewBlogImageViewBinding extends ViewDataBinding {
  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline blogViewHorizontal;

  @NonNull
  public final android.widget.ImageView blogViewImage1;

  @NonNull
  public final android.widget.ImageView blogViewImage2;

  @NonNull
  public final android.widget.ImageView blogViewImage3;

  @NonNull
  public final android.widget.ImageView blogViewImage4;

  @NonNull
  public final android.widget.ImageView blogViewImage5;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout blogViewParent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout blogViewRoot;

  @NonNull
  public final android.widget.ImageView blogViewTag1;

  @NonNull
  public final android.widget.ImageView blogViewTag2;

  @NonNull
  public final android.widget.ImageView blogViewTag3;

  @NonNull
  public final android.widget.ImageView blogViewTag4;

  @NonNull
  public final android.widget.ImageView blogViewTag5;

  @NonNull
  public final android.widget.TextView blogViewTagMore;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline blogViewVertical;

  @NonNull
  public final android.widget.ImageView blogViewVideoForeground;

  /**
   * The five foreground fields are typed as plain View, so callers get only View methods on them.
   */
  @NonNull
  public final android.view.View foregroundView1;

  @NonNull
  public final android.view.View foregroundView2;

  @NonNull
  public final android.view.View foregroundView3;

  @NonNull
  public final android.view.View foregroundView4;

  @NonNull
  public final android.view.View foregroundView5;

  /**
   * ivBlogVideo, ivBlogVideoPlay and blogViewVideoForeground are separate ImageViews, so each
   * keeps its own visibility and drawable.
   */
  @NonNull
  public final android.widget.ImageView ivBlogVideo;

  @NonNull
  public final android.widget.ImageView ivBlogVideoPlay;

  @NonNull
  public final android.widget.TextView tvVideoTime;

  @NonNull
  public final android.widget.TextView tvVideoTitle;

  /**
   * The 25 views are taken in the alphabetical order of the field names, not in screen order; for
   * example, blogViewTag5 comes before blogViewTagMore and blogViewVertical. A subclass that
   * passes them in another order assigns views to the wrong fields, and type checking cannot catch
   * a swap between arguments of the same type.
   */
  protected SocialViewBlogImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline blogViewHorizontal, android.widget.ImageView blogViewImage1, android.widget.ImageView blogViewImage2, android.widget.ImageView blogViewImage3, android.widget.ImageView blogViewImage4, android.widget.ImageView blogViewImage5, androidx.constraintlayout.widget.ConstraintLayout blogViewParent, androidx.constraintlayout.widget.ConstraintLayout blogViewRoot, android.widget.ImageView blogViewTag1, android.widget.ImageView blogViewTag2, android.widget.ImageView blogViewTag3, android.widget.ImageView blogViewTag4, android.widget.ImageView blogViewTag5, android.widget.TextView blogViewTagMore, androidx.constraintlayout.widget.Guideline blogViewVertical, android.widget.ImageView blogViewVideoForeground, android.view.View foregroundView1, android.view.View foregroundView2, android.view.View foregroundView3, android.view.View foregroundView4, android.view.View foregroundView5, android.widget.ImageView ivBlogVideo, android.widget.ImageView ivBlogVideoPlay, android.widget.TextView tvVideoTime, android.widget.TextView tvVideoTitle) {
    // _localFieldCount goes straight to ViewDataBinding; this class stores nothing beyond the view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.blogViewHorizontal = blogViewHorizontal;
    this.blogViewImage1 = blogViewImage1;
    this.blogViewImage2 = blogViewImage2;
    this.blogViewImage3 = blogViewImage3;
    this.blogViewImage4 = blogViewImage4;
    this.blogViewImage5 = blogViewImage5;
    this.blogViewParent = blogViewParent;
    this.blogViewRoot = blogViewRoot;
    this.blogViewTag1 = blogViewTag1;
    this.blogViewTag2 = blogViewTag2;
    this.blogViewTag3 = blogViewTag3;
    this.blogViewTag4 = blogViewTag4;
    this.blogViewTag5 = blogViewTag5;
    this.blogViewTagMore = blogViewTagMore;
    this.blogViewVertical = blogViewVertical;
    this.blogViewVideoForeground = blogViewVideoForeground;
    this.foregroundView1 = foregroundView1;
    this.foregroundView2 = foregroundView2;
    this.foregroundView3 = foregroundView3;
    this.foregroundView4 = foregroundView4;
    this.foregroundView5 = foregroundView5;
    this.ivBlogVideo = ivBlogVideo;
    this.ivBlogVideoPlay = ivBlogVideoPlay;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
  }
}
