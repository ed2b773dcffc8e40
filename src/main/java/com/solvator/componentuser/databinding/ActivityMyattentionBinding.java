/*
 * Holds the single FrameLayout handle for the myattention layout. It sends every inflate and bind
 * overload to ViewDataBinding with R.layout.activity_myattention. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the FrameLayout
 * through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class ActivityMyattentionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The subclass passes bindings[0] here, so frameLayout is the layout's root view.
   */
  protected ActivityMyattentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityMyattentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyattentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyattentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityMyattentionBinding>inflateInternal(inflater, R.layout.activity_myattention, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyattentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyattentionBinding>inflateInternal(inflater, R.layout.activity_myattention, root, attachToRoot, component);
  }

  public static ActivityMyattentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyattentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_myattention.
    return (ActivityMyattentionBinding)bind(component, view, R.layout.activity_myattention);
  }
}
