/*
 * Wraps the user_fragment_account_exception layout in an abstract holder that exposes a
 * RecyclerView and two TextViews and declares no bindable variables. The concrete subclass comes
 * from ViewDataBinding.inflateInternal or bind, keyed by this layout id. The convenience overloads
 * fill in DataBindingUtil.getDefaultComponent() and then delegate to the overloads that take a
 * component.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.componentuser.R;

public abstract class UserFragmentAccountExceptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountExceptionRv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView accountManager;

  /**
   * The views are resolved before this call, and the final fields keep the same view objects for
   * the binding's lifetime.
   */
  protected UserFragmentAccountExceptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountExceptionRv, TextView titleText,
      TextView accountManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountExceptionRv = accountExceptionRv;
    this.titleText = titleText;
    this.accountManager = accountManager;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static UserFragmentAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserFragmentAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentAccountExceptionBinding>inflateInternal(inflater, R.layout.user_fragment_account_exception, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static UserFragmentAccountExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserFragmentAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentAccountExceptionBinding>inflateInternal(inflater, R.layout.user_fragment_account_exception, null, false, component);
  }

  /**
   * The view must have been inflated from user_fragment_account_exception.
   */
  public static UserFragmentAccountExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserFragmentAccountExceptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view belongs to this layout id.
    return (UserFragmentAccountExceptionBinding)bind(component, view, R.layout.user_fragment_account_exception);
  }
}
