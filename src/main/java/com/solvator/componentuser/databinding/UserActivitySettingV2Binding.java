/*
 * Holds typed references to the views of the user_activity_setting_v2 layout, including an app
 * bar, a collapsing toolbar, a nested scroll view and 15 TableViewItem rows. It also offers static
 * factories that either inflate that layout or attach to an existing view. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.user_activity_setting_v2. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Since the class is abstract, a subclass must resolve the
 * views and pass them in the constructor's fixed order, which fills every final field once.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.StarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Fields are public, final and non-null. They stay fixed for the binding's lifetime, so holding
 * one after the layout is replaced keeps a reference to the old view.
 */
public abstract class UserActivitySettingV2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StarLayout starLayout;

  @NonNull
  public final TableViewItem tableItem1;

  @NonNull
  public final TableViewItem tableItem10;

  @NonNull
  public final TableViewItem tableItem11;

  @NonNull
  public final TableViewItem tableItem12;

  @NonNull
  public final TableViewItem tableItem13;

  @NonNull
  public final TableViewItem tableItem14;

  @NonNull
  public final TableViewItem tableItem15;

  @NonNull
  public final TableViewItem tableItem2;

  @NonNull
  public final TableViewItem tableItem3;

  @NonNull
  public final TableViewItem tableItem4;

  @NonNull
  public final TableViewItem tableItem5;

  @NonNull
  public final TableViewItem tableItem6;

  @NonNull
  public final TableViewItem tableItem7;

  @NonNull
  public final TableViewItem tableItem8;

  @NonNull
  public final TableViewItem tableItem9;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Parameter order differs from field declaration order and must match the order a subclass
   * passes views in. There are 15 TableViewItem, 7 ImageView and 7 TextView parameters, so a
   * misordered call compiles but binds the wrong view. For example, exchanging the tableItem1 and
   * tableItem2 arguments would compile yet swap the two rows. Adding a view means adding a field,
   * a parameter at the agreed position and an assignment here.
   */
  protected UserActivitySettingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TableViewItem tableItem1, TableViewItem tableItem2, TableViewItem tableItem3,
      AppBarLayout appBarLayout, ImageView imageView1, ImageView imageView2, TableViewItem tableItem4,
      CollapsingToolbarLayout collapsingToolbarLayout, TableViewItem tableItem5, View dividerView,
      BadgeView badgeView, ConstraintLayout rootLayout, TextView textView1,
      RelativeLayout relativeLayout1, StarLayout starLayout, TableViewItem tableItem6,
      HeaderView headerView, TableViewItem tableItem7, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, FrameLayout frameLayout, Button button, TextView textView2,
      ImageView imageView6, TableViewItem tableItem8, TableViewItem tableItem9,
      NestedScrollView scrollView, TableViewItem tableItem10, TableViewItem tableItem11,
      TableViewItem tableItem12, LinearLayout linearLayout, TableViewItem tableItem13,
      RelativeLayout relativeLayout2, DividerLine dividerLine, TextView textView3,
      TextView textView4, TextView textView5, TableViewItem tableItem14, ImageView imageView7,
      TableViewItem tableItem15, TextView textView6, TextView textView7) {
    // The base class needs the count of observable fields before anything registers a listener, so
    // this call must stay first.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments just copy the parameters. Each final field must be assigned exactly once on this
    // path, or the class does not compile.
    this.tableItem1 = tableItem1;
    this.tableItem2 = tableItem2;
    this.tableItem3 = tableItem3;
    this.appBarLayout = appBarLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.tableItem4 = tableItem4;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.tableItem5 = tableItem5;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.relativeLayout1 = relativeLayout1;
    this.starLayout = starLayout;
    this.tableItem6 = tableItem6;
    this.headerView = headerView;
    this.tableItem7 = tableItem7;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.frameLayout = frameLayout;
    this.button = button;
    this.textView2 = textView2;
    this.imageView6 = imageView6;
    this.tableItem8 = tableItem8;
    this.tableItem9 = tableItem9;
    this.scrollView = scrollView;
    this.tableItem10 = tableItem10;
    this.tableItem11 = tableItem11;
    this.tableItem12 = tableItem12;
    this.linearLayout = linearLayout;
    this.tableItem13 = tableItem13;
    this.relativeLayout2 = relativeLayout2;
    this.dividerLine = dividerLine;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tableItem14 = tableItem14;
    this.imageView7 = imageView7;
    this.tableItem15 = tableItem15;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public static UserActivitySettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so typical callers never handle component objects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects user_activity_setting_v2. With attachToRoot true and a non-null root,
    // the inflated hierarchy is added to root; with root null, its XML layout params have no
    // parent to resolve against.
    return ViewDataBinding.<UserActivitySettingV2Binding>inflateInternal(inflater, R.layout.user_activity_setting_v2, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, as needed when an activity passes the binding's root to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is not attached anywhere, so the caller must
    // add it to a container or window.
    return ViewDataBinding.<UserActivitySettingV2Binding>inflateInternal(inflater, R.layout.user_activity_setting_v2, null, false, component);
  }

  public static UserActivitySettingV2Binding bind(@NonNull View view) {
    // Builds a binding over a view that was already inflated from this layout, for example one
    // produced by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySettingV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library match the view to user_activity_setting_v2. The cast
    // narrows the general ViewDataBinding it returns to this type.
    return (UserActivitySettingV2Binding)bind(component, view, R.layout.user_activity_setting_v2);
  }
}
