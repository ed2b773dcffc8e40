/*
 * Gives typed fields for the activity_main_fragment layout: a RelativeLayout root, a pager, a
 * divider line, a bottom tab layout, and a floating action layout with its button. Static
 * factories inflate that layout or bind a view already built from it. The short overloads supply
 * DataBindingUtil's default component and call the deprecated forms, which go through
 * ViewDataBinding with the layout id. The instance returned is a concrete subclass that passes the
 * mapped views into this class's constructor.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.followme.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

public abstract class ActivityMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabLayout bottomTabLayout;

  @NonNull
  public final DividerLine line;

  @NonNull
  public final RapidFloatingActionButton rfab;

  @NonNull
  public final RapidFloatingActionLayout rfal;

  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final NoTouchScrollViewpager viewpager;

  /**
   * Only stores the views it is given; the subclass must pass them in exactly this order.
   */
  protected ActivityMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTabLayout bottomTabLayout, DividerLine line, RapidFloatingActionButton rfab,
      RapidFloatingActionLayout rfal, RelativeLayout viewRoot,
      NoTouchScrollViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabLayout = bottomTabLayout;
    this.line = line;
    this.rfab = rfab;
    this.rfal = rfal;
    this.viewRoot = viewRoot;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root stays detached and has no parent layout params.
    return (ActivityMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_fragment, root, attachToRoot, bindingComponent);
  }

  public static ActivityMainFragmentBinding bind(@NonNull View view) {
    // Adds the default component and goes through the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a view whose layout is activity_main_fragment; the result is cast to this
    // type.
    return (ActivityMainFragmentBinding)bind(bindingComponent, view, R.layout.activity_main_fragment);
  }
}
