/*
 * Holds typed references to six views of the activity_entrance layout: a ConstraintLayout, a back
 * ImageView, a MagicIndicator, a NoScrollViewPager and two DividerLine views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_entrance, and both bind
 * overloads end in ViewDataBinding.bind with the same id. A subclass supplies the views through
 * the protected constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public abstract class ActivityEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aeClParent;

  @NonNull
  public final ImageView aeIvBack;

  /**
   * The indicator and the pager are separate fields, and nothing in this class links them; the
   * caller has to connect the two.
   */
  @NonNull
  public final MagicIndicator aeMiTablayout;

  @NonNull
  public final NoScrollViewPager aeViewpager;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final DividerLine dividerLine1;

  /**
   * dividerLine and dividerLine1 share a type, so swapping those two arguments would still compile
   * but would bind each field to the other view.
   */
  protected ActivityEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aeClParent, ImageView aeIvBack, MagicIndicator aeMiTablayout,
      NoScrollViewPager aeViewpager, DividerLine dividerLine, DividerLine dividerLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aeClParent = aeClParent;
    this.aeIvBack = aeIvBack;
    this.aeMiTablayout = aeMiTablayout;
    this.aeViewpager = aeViewpager;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot unchanged. With attachToRoot true, the inflated tree is added
   * to root.
   */
  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The other overloads pass DataBindingUtil.getDefaultComponent()
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEntranceBinding>inflateInternal(inflater, R.layout.activity_entrance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEntranceBinding>inflateInternal(inflater, R.layout.activity_entrance, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_entrance, using the default component.
   */
  public static ActivityEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast requires the view to come from
    // activity_entrance.
    return (ActivityEntranceBinding)bind(component, view, R.layout.activity_entrance);
  }
}
