/*
 * Holds four views of the social_activity_brand_operation_management layout as final fields and
 * gives inflate and bind entry points for that layout id. The fields are set once through the
 * protected constructor, which SocialActivityBrandOperationManagementBindingImpl calls with views
 * cast from its slot array. That subclass keeps the root layout in its own private field rather
 * than here. Overloads without a component fetch DataBindingUtil's default one and forward to
 * their deprecated twins.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.componentsocial.R;

public abstract class SocialActivityBrandOperationManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TableViewItem itemCertification;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, and the Impl passes slots 3, 4, 1 and 2 in that order for
   * imageBack, itemCertification, rlTitle and tvTitle.
   */
  protected SocialActivityBrandOperationManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, TableViewItem itemCertification,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.itemCertification = itemCertification;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with DataBindingUtil's default component. root may be null, in which case nothing is
   * attached.
   */
  @NonNull
  public static SocialActivityBrandOperationManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandOperationManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SocialActivityBrandOperationManagementBinding>inflateInternal(inflater, R.layout.social_activity_brand_operation_management, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static SocialActivityBrandOperationManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandOperationManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialActivityBrandOperationManagementBinding>inflateInternal(inflater, R.layout.social_activity_brand_operation_management, null, false, component);
  }

  public static SocialActivityBrandOperationManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base bind result, a general ViewDataBinding for this layout id, to this type.
   */
  @Deprecated
  public static SocialActivityBrandOperationManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialActivityBrandOperationManagementBinding)bind(component, view, R.layout.social_activity_brand_operation_management);
  }
}
