/*
 * Wraps the user_fragment_mine_login layout in an abstract holder that exposes its text views, the
 * market row, the swipe refresh container and a nested binding for the included header layout. The
 * constructor registers that nested binding as contained, tying it to this parent. The static
 * inflate and bind overloads resolve to inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.componentuser.R;

public abstract class UserFragmentMineLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnText;

  @NonNull
  public final LinearLayout personMarket;

  @NonNull
  public final TextView marketPriceText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Child binding of the included user_headerview_login layout; the header's views are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final UserHeaderviewLoginBinding headerBinding;

  /**
   * The views and the child binding are resolved before this call, and their order must match what
   * the subclass passes.
   */
  protected UserFragmentMineLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView learnText, LinearLayout personMarket,
      TextView marketPriceText, SwipeRefreshLayout swipeRefreshLayout,
      UserHeaderviewLoginBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnText = learnText;
    this.personMarket = personMarket;
    this.marketPriceText = marketPriceText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.headerBinding = headerBinding;
    // Registers the header binding as contained in this one, so rebind requests from the header
    // are routed through this parent.
    setContainedBinding(this.headerBinding);
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static UserFragmentMineLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserFragmentMineLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentMineLoginBinding>inflateInternal(inflater, R.layout.user_fragment_mine_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static UserFragmentMineLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserFragmentMineLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentMineLoginBinding>inflateInternal(inflater, R.layout.user_fragment_mine_login, null, false, component);
  }

  /**
   * The view must have been inflated from user_fragment_mine_login.
   */
  public static UserFragmentMineLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserFragmentMineLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of this layout id.
    return (UserFragmentMineLoginBinding)bind(component, view, R.layout.user_fragment_mine_login);
  }
}
