/*
 * Holds typed references to the views of the activity_brand_list_dialog layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its sibling. That sibling hands the layout id to the ViewDataBinding helpers. The object
 * returned is a concrete subclass whose constructor fills these final fields.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.followme.R;

public abstract class ActivityBrandListDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEnterHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the concrete
   * subclass passes 0; the views arrive already looked up and are only stored here.
   */
  protected ActivityBrandListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, TextView tvEnterHint, TextView tvHint,
      TextView tvKnow, TextView tvListTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvEnterHint = tvEnterHint;
    this.tvHint = tvHint;
    this.tvKnow = tvKnow;
    this.tvListTitle = tvListTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // left unattached for the caller to add.
    return (ActivityBrandListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brand_list_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityBrandListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brand_list_dialog, root, attachToRoot, bindingComponent);
  }

  public static ActivityBrandListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandListDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from activity_brand_list_dialog; the cast relies on the binding
    // registered for that layout id.
    return (ActivityBrandListDialogBinding)bind(bindingComponent, view, R.layout.activity_brand_list_dialog);
  }
}
