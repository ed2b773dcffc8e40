/*
 * Holds typed references to the eight views of social_fragment_tradenotes and offers static ways
 * to get an instance. The inflate overloads build the view tree from the layout resource, and the
 * bind overloads wrap a tree that is already inflated. Each convenience overload fills in
 * DataBindingUtil's default component and forwards to a Deprecated overload that takes the
 * component explicitly; that overload calls ViewDataBinding and casts the result to this type. The
 * constructor is protected and the class abstract, so every instance is a subclass reached through
 * those calls.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of social_fragment_tradenotes.
 */
public abstract class SocialFragmentTradenotesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final android.widget.LinearLayout rvTitleLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tradenotesRv;

  @NonNull
  public final android.widget.TextView tvAllSymbol;

  @NonNull
  public final android.widget.TextView tvHosttest;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in the alphabetical order of the field names, and the subclass shown passes its
   * bindings slots 1 to 8 in that same order. Reordering one side without the other assigns views
   * to the wrong fields.
   */
  protected SocialFragmentTradenotesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, android.widget.FrameLayout headerContainer, android.widget.LinearLayout rvTitleLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView tradenotesRv, android.widget.TextView tvAllSymbol, android.widget.TextView tvHosttest, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.rvTitleLayout = rvTitleLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradenotesRv = tradenotesRv;
    this.tvAllSymbol = tvAllSymbol;
    this.tvHosttest = tvHosttest;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SocialFragmentTradenotesBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentTradenotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a detached tree whose root gets no layout params
    // from a parent, so the caller must add it to a container.
    return (SocialFragmentTradenotesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_tradenotes, null, false, bindingComponent);
  }

  @NonNull
  public static SocialFragmentTradenotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentTradenotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When root is non-null it supplies the root's layout params; attachToRoot true also adds the
    // tree to it.
    return (SocialFragmentTradenotesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_tradenotes, root, attachToRoot, bindingComponent);
  }

  public static SocialFragmentTradenotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentTradenotesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding type to create for this view; the cast then
    // narrows the result to this class.
    return (SocialFragmentTradenotesBinding)bind(bindingComponent, view, R.layout.social_fragment_tradenotes);
  }
}
