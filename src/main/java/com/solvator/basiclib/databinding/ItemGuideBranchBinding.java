/*
 * Gives the guide branch item layout a binding type with an icon ImageView and two TextView
 * fields, final and set once by the protected constructor. Callers obtain it through the static
 * inflate methods, which inflate R.layout.item_guide_branch, or bind, which wraps a view already
 * inflated from it. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated versions.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of item_guide_branch, one branch entry of the main guide: icon, title and info.
 */
public abstract class ItemGuideBranchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final TextView guideInfo;

  @NonNull
  public final TextView guideTitle;

  /**
   * Fields are stored as passed, in the order guideIcon, guideInfo, guideTitle, with no null
   * check.
   */
  protected ItemGuideBranchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView guideIcon, TextView guideInfo, TextView guideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideIcon = guideIcon;
    this.guideInfo = guideInfo;
    this.guideTitle = guideTitle;
  }

  @NonNull
  public static ItemGuideBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemGuideBranchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_branch, null, false, bindingComponent);
  }

  @NonNull
  public static ItemGuideBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the item take layout params from it; attachToRoot decides whether it
    // is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemGuideBranchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_branch, root, attachToRoot, bindingComponent);
  }

  public static ItemGuideBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideBranchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library returns this layout's binding for the given id.
    return (ItemGuideBranchBinding)bind(bindingComponent, view, R.layout.item_guide_branch);
  }
}
