/*
 * Holds the name, profit and lots text views of the profit lots title item layout and provides
 * static factories for it. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach the library bind call, each with R.layout.followtraders_item_profit_lots_title.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent().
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

import com.solvator.basiclib.widget.textview.SimpleSelectTextView;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersItemProfitLotsTitleBinding extends ViewDataBinding {
  @NonNull
  public final SimpleSelectTextView lotsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SimpleSelectTextView profitText;

  /**
   * lotsText and profitText have the same type, so swapping them in a caller would still compile.
   * The concrete subclass passes bindings[3] for lotsText and bindings[2] for profitText.
   */
  protected FollowtradersItemProfitLotsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleSelectTextView lotsText, TextView nameText,
      SimpleSelectTextView profitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotsText = lotsText;
    this.nameText = nameText;
    this.profitText = profitText;
  }

  @NonNull
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersItemProfitLotsTitleBinding>inflateInternal(inflater, R.layout.followtraders_item_profit_lots_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the item's root is returned unattached and
    // the caller must add it.
    return ViewDataBinding.<FollowtradersItemProfitLotsTitleBinding>inflateInternal(inflater, R.layout.followtraders_item_profit_lots_title, null, false, component);
  }

  public static FollowtradersItemProfitLotsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersItemProfitLotsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind returns ViewDataBinding, hence the cast. The view must come from this
    // layout, since the layout id is fixed here.
    return (FollowtradersItemProfitLotsTitleBinding)bind(component, view, R.layout.followtraders_item_profit_lots_title);
  }
}
