/*
 * Binding for the activity_get_my_attention layout, which exposes a ConstraintLayout and a plain
 * View. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_get_my_attention, and both bind overloads end in ViewDataBinding.bind with the
 * same id. The subclass passes both views to the protected constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

@SuppressWarnings("all")
public abstract class ActivityGetMyAttentionBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 0, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View viewBg;

  /**
   * The argument order is the root first, then viewBg. Their types differ, so a swap would not
   * compile.
   */
  protected ActivityGetMyAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.viewBg = viewBg;
  }

  /**
   * Inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the next one take an explicit component. The non-deprecated forms pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetMyAttentionBinding>inflateInternal(inflater, R.layout.activity_get_my_attention, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetMyAttentionBinding>inflateInternal(inflater, R.layout.activity_get_my_attention, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating a new one.
   */
  public static ActivityGetMyAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetMyAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from activity_get_my_attention.
    return (ActivityGetMyAttentionBinding)bind(component, view, R.layout.activity_get_my_attention);
  }
}
