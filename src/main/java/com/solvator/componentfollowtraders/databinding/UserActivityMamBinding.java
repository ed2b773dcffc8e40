/*
 * Holds typed references to the views of the user_activity_mam layout: a top bar with a back icon,
 * a MagicIndicator, a single title and a right-side state label, plus a ViewPager. Static
 * factories inflate the layout or attach to an existing tree through the data binding runtime
 * using R.layout.user_activity_mam. The runtime supplies the concrete subclass, whose constructor
 * fills these six final fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class UserActivityMamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  /**
   * Nothing in this class links the indicator to mamViewPager; callers make that connection
   * themselves.
   */
  @NonNull
  public final MagicIndicator mamIndicator;
  @NonNull
  public final TextView tvRightState;
  @NonNull
  public final ConstraintLayout clTop;
  @NonNull
  public final ViewPager mamViewPager;
  @NonNull
  public final TextView tvSingleTitle;

  /**
   * The parameter order must match the subclass's super call. tvRightState and tvSingleTitle are
   * both TextView, so swapped arguments would compile and run but fill the wrong field.
   */
  protected UserActivityMamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MagicIndicator mamIndicator, TextView tvRightState,
      ConstraintLayout clTop, ViewPager mamViewPager, TextView tvSingleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mamIndicator = mamIndicator;
    this.tvRightState = tvRightState;
    this.clTop = clTop;
    this.mamViewPager = mamViewPager;
    this.tvSingleTitle = tvSingleTitle;
  }

  /**
   * With attachToRoot true the inflated views join root; with it false, root only provides layout
   * params.
   */
  @NonNull
  public static UserActivityMamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static UserActivityMamBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated tree of this layout instead of inflating a new one.
   */
  public static UserActivityMamBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityMamBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the runtime maps this layout id to this binding's concrete subclass.
    return (UserActivityMamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_mam, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityMamBinding inflateViewDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the method above, with a null parent and attachToRoot false.
    return (UserActivityMamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_mam, null, false, component);
  }

  @Deprecated
  public static UserActivityMamBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already stored on view, or creates one for this layout id.
    return (UserActivityMamBinding)bind(component, view, R.layout.user_activity_mam);
  }
}
