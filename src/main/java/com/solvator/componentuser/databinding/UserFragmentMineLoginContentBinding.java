/*
 * Keeps typed, non-null handles to the views of the signed-in Mine content. These are six text
 * views, two MineLockView containers, the root ConstraintLayout, a NestedScrollView and the nested
 * binding of the included header. Because the header is held as its own binding, its views are
 * reached through headerBinding's typed fields rather than looked up by id. A subclass finds the
 * views and passes them to the protected constructor, which sets each final field once after
 * handing the binding component, root and field count to ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in user_fragment_mine_login_content, the included header as headerBinding.
 */
public abstract class UserFragmentMineLoginContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView bindPhoneTip;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final com.solvator.componentuser.widget.MineLockView containerOrder;

    /**
     * A binding, not a view: the header's own views are read as headerBinding's fields.
     */
    @NonNull
    public final com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding headerBinding;

    @NonNull
    public final TextView dealdataTextV;

    @NonNull
    public final com.solvator.componentuser.widget.MineLockView followContainer;

    @NonNull
    public final TextView followgaurdTextV;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView statementTextV;

    @NonNull
    public final TextView strategyTextV;

    @NonNull
    public final TextView tradingsettingTextV;

    /**
     * Argument order must follow the field order. The six TextView parameters, and the two
     * MineLockView ones, are interchangeable to the compiler, so a swap would compile and bind the
     * wrong view.
     */
    protected UserFragmentMineLoginContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindPhoneTip, ConstraintLayout rootLayout, com.solvator.componentuser.widget.MineLockView containerOrder, com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding headerBinding, TextView dealdataTextV, com.solvator.componentuser.widget.MineLockView followContainer, TextView followgaurdTextV, NestedScrollView scrollContent, TextView statementTextV, TextView strategyTextV, TextView tradingsettingTextV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindPhoneTip = bindPhoneTip;
        this.rootLayout = rootLayout;
        this.containerOrder = containerOrder;
        this.headerBinding = headerBinding;
        this.dealdataTextV = dealdataTextV;
        this.followContainer = followContainer;
        this.followgaurdTextV = followgaurdTextV;
        this.scrollContent = scrollContent;
        this.statementTextV = statementTextV;
        this.strategyTextV = strategyTextV;
        this.tradingsettingTextV = tradingsettingTextV;
    }
}
