/*
 * Holds typed references to three TextViews and one ImageView from
 * followtraders_fragment_broker_intro, and offers static ways to obtain them. The inflate
 * overloads differ only in parent, attachment and component, and all of them reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads instead wrap a view that
 * is already inflated, and the overloads without a component argument fill in DataBindingUtil's
 * default one.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of followtraders_fragment_broker_intro.
 */
public abstract class FollowtradersFragmentBrokerIntroBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView createAccount;

  @NonNull
  public final android.widget.TextView createAccountHelp;

  @NonNull
  public final android.widget.ImageView imageHotline;

  /**
   * Fields are final and assigned once here, in the order the subclass passes them.
   */
  protected FollowtradersFragmentBrokerIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView content, android.widget.TextView createAccount, android.widget.TextView createAccountHelp, android.widget.ImageView imageHotline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.createAccount = createAccount;
    this.createAccountHelp = createAccountHelp;
    this.imageHotline = imageHotline;
  }

  @NonNull
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentBrokerIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_broker_intro, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, no attachment, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return (FollowtradersFragmentBrokerIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_broker_intro, null, false, bindingComponent);
  }

  public static FollowtradersFragmentBrokerIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentBrokerIntroBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Maps the view to its binding through this layout id; the view should be this layout's root.
    return (FollowtradersFragmentBrokerIntroBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_broker_intro);
  }
}
