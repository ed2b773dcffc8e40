/*
 * Wraps an inflated view_chart_diy_tools and exposes nine of its views as typed fields: the text
 * buttons, the line-type button with its icon and label, the colour button and the tool list. A
 * binding comes from an inflate overload or from bind on an existing root. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * call ViewDataBinding with R.layout.view_chart_diy_tools and cast the result. The root
 * LinearLayout is not a field here; it is reached only through getRoot().
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of view_chart_diy_tools: the tool list and the buttons of the chart drawing bar.
 */
public abstract class ViewChartDiyToolsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView drawTextButton;

  @NonNull
  public final android.widget.LinearLayout lineTypeButton;

  @NonNull
  public final android.widget.ImageView lineTypeIcon;

  @NonNull
  public final android.widget.TextView lineTypeText;

  /**
   * Typed as the library's DrawableCenterTextView, so the view with id select_color_button must be
   * that class or a subclass of it for the subclass cast to succeed.
   */
  @NonNull
  public final com.solvator.basiclib.widget.textview.DrawableCenterTextView selectColorButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectRecyclerView;

  @NonNull
  public final android.widget.TextView shareButton;

  /**
   * Parameters are in the same order as the fields. The subclass passes 0 for _localFieldCount
   * because it observes nothing.
   */
  protected ViewChartDiyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelButton, android.widget.TextView closeButton, android.widget.TextView drawTextButton, android.widget.LinearLayout lineTypeButton, android.widget.ImageView lineTypeIcon, android.widget.TextView lineTypeText, com.solvator.basiclib.widget.textview.DrawableCenterTextView selectColorButton, androidx.recyclerview.widget.RecyclerView selectRecyclerView, android.widget.TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.drawTextButton = drawTextButton;
    this.lineTypeButton = lineTypeButton;
    this.lineTypeIcon = lineTypeIcon;
    this.lineTypeText = lineTypeText;
    this.selectColorButton = selectColorButton;
    this.selectRecyclerView = selectRecyclerView;
    this.shareButton = shareButton;
  }

  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The caller adds getRoot() to a container, and
    // the XML root's layout params apply only then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewChartDiyToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_chart_diy_tools, null, false, bindingComponent);
  }

  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent during inflation; with false the
    // parent only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewChartDiyToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_chart_diy_tools, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of a view_chart_diy_tools hierarchy; the cast happens in the
   * deprecated overload.
   */
  public static ViewChartDiyToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartDiyToolsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewChartDiyToolsBinding)bind(bindingComponent, view, R.layout.view_chart_diy_tools);
  }
}
