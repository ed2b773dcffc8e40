/*
 * Typed access to the views of chat_followme_activity_choose_chat_contact, which holds a
 * HeaderView, a search row with an EditText and clear image, a search RecyclerView, a
 * MagicIndicator and a ViewPager. Static factories bind an existing tree or inflate the layout
 * through ViewDataBinding.bind or inflateInternal, using this layout's id. The library returns the
 * concrete subclass, whose constructor passes the found views in to fill the final fields.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ChatFollowmeActivityChooseChatContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearImage;

  /**
   * Unlike a binding that keeps its root private, this one exposes the root ConstraintLayout as a
   * public field, and the subclass fills it through this constructor from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout searchAtFollowmeLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView titleOfSearchRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in layout order; each is
   * stored once in a final field.
   */
  protected ChatFollowmeActivityChooseChatContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearImage, ConstraintLayout rootLayout, View divider,
      HeaderView headerView, LinearLayout searchAtFollowmeLayout, EditText searchEdit,
      LinearLayout searchLayout, RecyclerView searchRecyclerView, MagicIndicator tabLayout,
      TextView titleOfSearchRecyclerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearImage = clearImage;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.headerView = headerView;
    this.searchAtFollowmeLayout = searchAtFollowmeLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.tabLayout = tabLayout;
    this.titleOfSearchRecyclerView = titleOfSearchRecyclerView;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static ChatFollowmeActivityChooseChatContactBinding bindViewWithComponent(
      @NonNull View _rootView, @Nullable Object _bindingComponent) {
    // _rootView must be the root of a tree inflated from this layout, since bind chooses the
    // binding class by this layout id.
    return (ChatFollowmeActivityChooseChatContactBinding)bind(_bindingComponent, _rootView, R.layout.chat_followme_activity_choose_chat_contact);
  }

  public static ChatFollowmeActivityChooseChatContactBinding bindView(@NonNull View _rootView) {
    return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFollowmeActivityChooseChatContactBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot,
      @Nullable Object _bindingComponent) {
    // With a non-null _root and _attachToRoot false, _root only provides layout params; with true,
    // the inflated tree is also added to it.
    return (ChatFollowmeActivityChooseChatContactBinding)inflateInternal(_inflater, R.layout.chat_followme_activity_choose_chat_contact, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChatFollowmeActivityChooseChatContactBinding inflateViewAttached(
      @NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflateViewAttachedWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFollowmeActivityChooseChatContactBinding inflateViewWithComponent(
      @NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // Inflates without a parent or attach, so the caller places the returned root, for example as
    // an activity's content.
    return (ChatFollowmeActivityChooseChatContactBinding)inflateInternal(_inflater, R.layout.chat_followme_activity_choose_chat_contact, null, false, _bindingComponent);
  }

  @NonNull
  public static ChatFollowmeActivityChooseChatContactBinding inflateView(
      @NonNull LayoutInflater _inflater) {
    // Shortest entry point: inflation with the default component and no parent.
    return inflateViewWithComponent(_inflater, DataBindingUtil.getDefaultComponent());
  }
}
