/*
 * Declares the typed views of the choose-URL screen, three RadioButtons, a RadioGroup and a
 * header, and the static helpers that inflate or bind the user_activity_choose_url layout. A
 * subclass finds the views and passes them positionally to the protected constructor. The
 * inflateLayout calls go through ViewDataBinding.inflateInternal and the bindView calls go through
 * bind; the overloads without a component argument use DataBindingUtil's default.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * Each field is final and set once; the root container is not exposed.
 */
public abstract class UserActivityChooseUrlBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton chooseUrlDebug;
    @NonNull
    public final RadioButton chooseUrlPersonal;
    @NonNull
    public final RadioButton chooseUrlRelease;
    @NonNull
    public final RadioGroup chooseUrlRg;
    @NonNull
    public final HeaderView urlTitle;

    /**
     * The order is debug, personal, release, group, header; the subclass must match it.
     */
    protected UserActivityChooseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton chooseUrlDebug, RadioButton chooseUrlPersonal, RadioButton chooseUrlRelease, RadioGroup chooseUrlRg, HeaderView urlTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseUrlDebug = chooseUrlDebug;
        this.chooseUrlPersonal = chooseUrlPersonal;
        this.chooseUrlRelease = chooseUrlRelease;
        this.chooseUrlRg = chooseUrlRg;
        this.urlTitle = urlTitle;
    }

    @NonNull
    public static UserActivityChooseUrlBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityChooseUrlBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; when attachToRoot is true, the layout joins root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityChooseUrlBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the URL layout and returns its binding, cast to this type.
        return (UserActivityChooseUrlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_choose_url, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityChooseUrlBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent and no attach mean the root's layout params from a parent are not applied.
        return (UserActivityChooseUrlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_choose_url, null, false, dataBindingComponent);
    }

    public static UserActivityChooseUrlBinding bindView(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityChooseUrlBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        // bind creates the binding for this layout id over the view.
        return (UserActivityChooseUrlBinding)bind(dataBindingComponent, view, R.layout.user_activity_choose_url);
    }
}
