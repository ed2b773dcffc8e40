/*
 * Holds typed references to six views of the activity_zxing_scan layout, including a SurfaceView,
 * a ViewfinderView from the com.king.zxing library and a ProgressBar stored in the field named
 * toast. It offers static factories to inflate that layout or wrap an existing view. Overloads
 * without a component fetch DataBindingUtil's default component and delegate to the overload that
 * takes one, which calls inflateInternal or ViewDataBinding.bind with this layout id. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores
 * each view.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.king.zxing.ViewfinderView;

public abstract class ActivityZxingScanBinding extends ViewDataBinding {

    @NonNull
    public final ImageView flashlight;

    @NonNull
    public final SurfaceView previewView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ProgressBar toast;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Views are stored in parameter order, so a subclass must pass them in exactly this sequence,
     * or a view of the same type ends up in the wrong field.
     */
    protected ActivityZxingScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView flashlight, SurfaceView previewView, ConstraintLayout rootLayout
        , TextView textView, ProgressBar toast, ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashlight = flashlight;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.toast = toast;
        this.viewfinderView = viewfinderView;
    }

    @NonNull
    public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityZxingScanBinding>inflateInternal(inflater, R.layout.activity_zxing_scan, null, false, bindingComponent);
    }

    /**
     * With attachToParent true, the root is added to parent; otherwise parent only supplies layout
     * parameters for the root.
     */
    @NonNull
    public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityZxingScanBinding>inflateInternal(inflater, R.layout.activity_zxing_scan, parent, attachToParent, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_zxing_scan, using the default component, and
     * casts the result to this type.
     */
    public static ActivityZxingScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZxingScanBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityZxingScanBinding)bind(bindingComponent, view, R.layout.activity_zxing_scan);
    }
}
