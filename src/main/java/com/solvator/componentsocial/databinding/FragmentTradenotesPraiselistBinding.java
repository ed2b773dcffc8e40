/*
 * Holds the typed view field of fragment_tradenotes_praiselist and the static factories that
 * produce a binding. A factory either inflates the layout or wraps a view already inflated from
 * it. Each overload without a component argument supplies DataBindingUtil's default component and
 * passes on to its deprecated twin, which does the work through ViewDataBinding.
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
 * Views of fragment_tradenotes_praiselist.
 */
public abstract class FragmentTradenotesPraiselistBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the slot the implementation casts to RecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Protected, so only a subclass that has already located and cast the view can build one.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentTradenotesPraiselistBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false. The root's layout_ attributes are therefore
    // not applied, and the view comes back unattached.
    return (FragmentTradenotesPraiselistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tradenotes_praiselist, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentTradenotesPraiselistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tradenotes_praiselist, root, attachToRoot, bindingComponent);
  }

  public static FragmentTradenotesPraiselistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradenotesPraiselistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // DataBindingUtil returns the binding already stored on the view when one exists. Otherwise it
    // binds the view as the root of fragment_tradenotes_praiselist.
    return (FragmentTradenotesPraiselistBinding)bind(bindingComponent, view, R.layout.fragment_tradenotes_praiselist);
  }
}
