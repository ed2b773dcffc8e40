/*
 * Gives typed access to six views of the activity_search_selected_symbol layout: a title, a back
 * image, a search row with its edit field, an empty-state text and a RecyclerView. The protected
 * constructor stores them in public final fields, in the order a subclass supplies. The inflate
 * and bind overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * those that pass R.layout.activity_search_selected_symbol to ViewDataBinding.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componenttrade.R;

public abstract class ActivitySearchSelectedSymbolBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * The views arrive by position. titleTextView and emptyTextView share the TextView type, so
   * swapping their order would exchange them without any error.
   */
  protected ActivitySearchSelectedSymbolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextView, ImageView backImageView,
      LinearLayout searchLayout, TextView emptyTextView, RecyclerView recyclerView,
      EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.backImageView = backImageView;
    this.searchLayout = searchLayout;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  /**
   * A non-null root provides layout parameters for the inflated root, and attachToRoot true also
   * adds it to root.
   */
  @NonNull
  public static ActivitySearchSelectedSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivitySearchSelectedSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchSelectedSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchSelectedSymbolBinding>inflateInternal(inflater, R.layout.activity_search_selected_symbol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchSelectedSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySearchSelectedSymbolBinding>inflateInternal(inflater, R.layout.activity_search_selected_symbol, null, false, component);
  }

  /**
   * For a view already inflated from activity_search_selected_symbol, using the default component.
   */
  public static ActivitySearchSelectedSymbolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchSelectedSymbolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only while the view comes from the layout whose id is passed
    // here.
    return (ActivitySearchSelectedSymbolBinding)bind(component, view, R.layout.activity_search_selected_symbol);
  }
}
