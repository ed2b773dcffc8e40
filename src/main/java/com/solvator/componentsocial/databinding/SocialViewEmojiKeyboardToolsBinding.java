/*
 * Holds typed references to the twelve views of the social_view_emoji_keyboard_tools layout, along
 * with static inflate and bind entry points for that layout. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms pass
 * R.layout.social_view_emoji_keyboard_tools to ViewDataBinding, which creates the concrete
 * subclass that in turn fills the fields through the protected constructor. Besides eight
 * ImageViews, the views include one TextView, a LinearLayout, a plain View and the indicator and
 * pager pair.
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
 * Views of social_view_emoji_keyboard_tools.
 */
public abstract class SocialViewEmojiKeyboardToolsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView atPersonImageV;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.LinearLayout emojiBackGround;

  @NonNull
  public final android.widget.ImageView emojiImage;

  @NonNull
  public final android.widget.ImageView forwardImageV;

  @NonNull
  public final android.widget.ImageView letterImageV;

  @NonNull
  public final android.widget.ImageView moreImageV;

  @NonNull
  public final android.widget.ImageView pictureImage;

  @NonNull
  public final android.widget.TextView sendLongBlogTextV;

  @NonNull
  public final android.widget.ImageView undoImageV;

  /**
   * MagicIndicator comes from the net.lucode.hackware.magicindicator library, apart from the
   * androidx ViewPager below. This class only holds both references and links nothing between
   * them.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator viewEmojiItemIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewEmojiItemViewpager;

  /**
   * Stores all twelve views unchanged in their same-named final fields. _localFieldCount is handed
   * straight to the base class.
   */
  protected SocialViewEmojiKeyboardToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView atPersonImageV, android.view.View divider, android.widget.LinearLayout emojiBackGround, android.widget.ImageView emojiImage, android.widget.ImageView forwardImageV, android.widget.ImageView letterImageV, android.widget.ImageView moreImageV, android.widget.ImageView pictureImage, android.widget.TextView sendLongBlogTextV, android.widget.ImageView undoImageV, net.lucode.hackware.magicindicator.MagicIndicator viewEmojiItemIndicator, androidx.viewpager.widget.ViewPager viewEmojiItemViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atPersonImageV = atPersonImageV;
    this.divider = divider;
    this.emojiBackGround = emojiBackGround;
    this.emojiImage = emojiImage;
    this.forwardImageV = forwardImageV;
    this.letterImageV = letterImageV;
    this.moreImageV = moreImageV;
    this.pictureImage = pictureImage;
    this.sendLongBlogTextV = sendLongBlogTextV;
    this.undoImageV = undoImageV;
    this.viewEmojiItemIndicator = viewEmojiItemIndicator;
    this.viewEmojiItemViewpager = viewEmojiItemViewpager;
  }

  @NonNull
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root stays detached and has no parent layout parameters
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // null and false here mean the caller attaches getRoot() to a parent on its own.
    return (SocialViewEmojiKeyboardToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_emoji_keyboard_tools, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated view to that root right away. A null
    // root with false is the same as the one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialViewEmojiKeyboardToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_emoji_keyboard_tools, root, attachToRoot, bindingComponent);
  }

  public static SocialViewEmojiKeyboardToolsBinding bind(@NonNull View view) {
    // Uses the default component. The passed view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewEmojiKeyboardToolsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the binding resolved for the view belongs to
    // social_view_emoji_keyboard_tools.
    return (SocialViewEmojiKeyboardToolsBinding)bind(bindingComponent, view, R.layout.social_view_emoji_keyboard_tools);
  }
}
