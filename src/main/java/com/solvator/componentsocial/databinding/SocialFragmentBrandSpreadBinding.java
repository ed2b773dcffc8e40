/*
 * Exposes seventeen views of social_fragment_brand_spread as final non-null fields: the root
 * scroll view plus each view that carries an id. Static factories either inflate the layout or
 * bind a view already inflated from it. The protected constructor only copies the views it is
 * handed into the fields, so the subclass decides which mapped view lands in which field.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.social_fragment_brand_spread.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandSpreadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNetTop;

  @NonNull
  public final ConstraintLayout clSpread;

  @NonNull
  public final FrameLayout flSpread;

  @NonNull
  public final LinearLayout llSpreadEmpty;

  @NonNull
  public final LinearLayout llSpreadServer;

  /**
   * This is the root of the layout; the implementation takes it from slot 0.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Taken from slot 16, the index mapped to R.id.rv_spread.
   */
  @NonNull
  public final RecyclerView rvSpread;

  @NonNull
  public final TextView tvNetStability;

  @NonNull
  public final TextView tvNetStabilityHint;

  @NonNull
  public final TextView tvNetStabilityTitle;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvSpreadServer;

  @NonNull
  public final TextView tvSpreadTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDividerServer;

  @NonNull
  public final View viewDividerSymbol;

  /**
   * Parameters are grouped by view type and sorted by name within each type, not by slot. The
   * implementation must pass them in exactly this order; for example, clNetTop comes from slot 1
   * but the next parameter, clSpread, from slot 7.
   */
  protected SocialFragmentBrandSpreadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNetTop, ConstraintLayout clSpread,
      FrameLayout flSpread, LinearLayout llSpreadEmpty, LinearLayout llSpreadServer,
      NestedScrollView scrollView, RecyclerView rvSpread, TextView tvNetStability,
      TextView tvNetStabilityHint, TextView tvNetStabilityTitle, TextView tvSpread,
      TextView tvSpreadServer, TextView tvSpreadTitle, TextView tvSymbol, TextView tvUpdateTime,
      View viewDividerServer, View viewDividerSymbol) {
    // _localFieldCount is the number of observed fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clNetTop = clNetTop;
    this.clSpread = clSpread;
    this.flSpread = flSpread;
    this.llSpreadEmpty = llSpreadEmpty;
    this.llSpreadServer = llSpreadServer;
    this.scrollView = scrollView;
    this.rvSpread = rvSpread;
    this.tvNetStability = tvNetStability;
    this.tvNetStabilityHint = tvNetStabilityHint;
    this.tvNetStabilityTitle = tvNetStabilityTitle;
    this.tvSpread = tvSpread;
    this.tvSpreadServer = tvSpreadServer;
    this.tvSpreadTitle = tvSpreadTitle;
    this.tvSymbol = tvSymbol;
    this.tvUpdateTime = tvUpdateTime;
    this.viewDividerServer = viewDividerServer;
    this.viewDividerSymbol = viewDividerSymbol;
  }

  /**
   * With a parent, the XML root's layout params are resolved against it; attachToRoot true also
   * adds the inflated tree to it.
   */
  @NonNull
  public static SocialFragmentBrandSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument stands in for a cast on whatever binding the library creates for this
    // layout id.
    return ViewDataBinding.<SocialFragmentBrandSpreadBinding>inflateInternal(inflater, R.layout.social_fragment_brand_spread, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static SocialFragmentBrandSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandSpreadBinding>inflateInternal(inflater, R.layout.social_fragment_brand_spread, null, false, component);
  }

  /**
   * Only a view inflated from social_fragment_brand_spread fits, because the layout id selects the
   * binding.
   */
  public static SocialFragmentBrandSpreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandSpreadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandSpreadBinding)bind(component, view, R.layout.social_fragment_brand_spread);
  }
}
