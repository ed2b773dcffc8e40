/*
 * Gives typed access to the ten id-bearing views of activity_photoselector. The inflate methods
 * inflate that layout, and the bind methods wrap a view already inflated from it, both through
 * ViewDataBinding and cast to this type. Overloads without a binding component pass
 * DataBindingUtil's default. The fields are final and assigned once by the protected constructor,
 * which a subclass calls with the views it has looked up.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

/**
 * Views of activity_photoselector, the photo grid with its album list and bottom bar.
 */
public abstract class ActivityPhotoselectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView bottombarNumberText;

  @NonNull
  public final TextView bottombarPreviewText;

  @NonNull
  public final FrameLayout selectDirLayout;

  /**
   * Both recyclers share one type, so only the field name tells this one apart from
   * selectPhotosRecycler.
   */
  @NonNull
  public final RecyclerView selectDirRecycler;

  @NonNull
  public final RecyclerView selectPhotosRecycler;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run in the same order as the fields. Several share a type, with two ImageViews,
   * two RecyclerViews and four TextViews, so passing two of them swapped still compiles but wires
   * the wrong view to a field.
   */
  protected ActivityPhotoselectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, TextView bottombarNumberText, TextView bottombarPreviewText, FrameLayout selectDirLayout, RecyclerView selectDirRecycler, RecyclerView selectPhotosRecycler, TextView sureText, ImageView titleImage, LinearLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottombarNumberText = bottombarNumberText;
    this.bottombarPreviewText = bottombarPreviewText;
    this.selectDirLayout = selectDirLayout;
    this.selectDirRecycler = selectDirRecycler;
    this.selectPhotosRecycler = selectPhotosRecycler;
    this.sureText = sureText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityPhotoselectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photoselector, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityPhotoselectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photoselector, root, attachToRoot, bindingComponent);
  }

  public static ActivityPhotoselectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoselectorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding returned for activity_photoselector to this type.
    return (ActivityPhotoselectorBinding)bind(bindingComponent, view, R.layout.activity_photoselector);
  }
}
