/*
 * Declares the typed view fields of the change-nickname screen and the static helpers that inflate
 * or bind the user_activity_change_nickname layout. A subclass locates the eight views and passes
 * them to the protected constructor, which stores each once. The inflateLayout calls route to
 * ViewDataBinding.inflateInternal and the bindView calls route to bind, with DataBindingUtil's
 * default component filled in when none is given. Unlike several sibling screens, the root
 * ConstraintLayout is a public field here.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.widget.Button;
import com.solvator.widget.input.InputView;

/**
 * The fields are final and annotated non-null, set only by the constructor; the root container is
 * exposed as rootLayout alongside the child views.
 */
public abstract class UserActivityChangeNicknameBinding extends ViewDataBinding {
    @NonNull
    public final HeaderView header;
    @NonNull
    public final TextView inputSize;
    @NonNull
    public final TextView nickChange;
    @NonNull
    public final InputView nickInput;
    @NonNull
    public final Button nickNext;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    /**
     * The arguments are positional: the subclass must pass the header first and the root layout
     * sixth, matching this signature.
     */
    protected UserActivityChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView header, TextView inputSize, TextView nickChange, InputView nickInput, Button nickNext, ConstraintLayout rootLayout, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.inputSize = inputSize;
        this.nickChange = nickChange;
        this.nickInput = nickInput;
        this.nickNext = nickNext;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static UserActivityChangeNicknameBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // No parent and no attach; this goes through the component overload below.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityChangeNicknameBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument form; a true attachToRoot adds the
        // view to root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityChangeNicknameBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the nickname layout and returns its binding, cast to this type.
        return (UserActivityChangeNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_change_nickname, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityChangeNicknameBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no parent layout
        // params.
        return (UserActivityChangeNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_change_nickname, null, false, dataBindingComponent);
    }

    public static UserActivityChangeNicknameBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout, this uses the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityChangeNicknameBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        // bind creates this layout's binding over the given view.
        return (UserActivityChangeNicknameBinding)bind(dataBindingComponent, view, R.layout.user_activity_change_nickname);
    }
}
