/*
 * Typed access to the one text view of the widget_user_score_show_markview layout. Each inflate
 * and bind overload ends in a base ViewDataBinding call that carries this layout's id, and the
 * result is cast to this abstract type. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of widget_user_score_show_markview.
 */
public abstract class WidgetUserScoreShowMarkviewBinding extends ViewDataBinding {
  /**
   * Non-null because the subclass constructor passes the view found under tv_content.
   */
  @NonNull
  public final TextView tvContent;

  protected WidgetUserScoreShowMarkviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (WidgetUserScoreShowMarkviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_user_score_show_markview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WidgetUserScoreShowMarkviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_user_score_show_markview, null, false, bindingComponent);
  }

  public static WidgetUserScoreShowMarkviewBinding bind(@NonNull View view) {
    // Binds views that already exist, for example ones inflated elsewhere from this same layout,
    // instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetUserScoreShowMarkviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WidgetUserScoreShowMarkviewBinding)bind(bindingComponent, view, R.layout.widget_user_score_show_markview);
  }
}
