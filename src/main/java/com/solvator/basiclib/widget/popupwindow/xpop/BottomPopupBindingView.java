/*
 * Binds the inflated layout into mBinding with data binding before the bottom popup's own inflate
 * handling runs, so onViewAddedFinish in a subclass already sees the binding.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** a bottom popup whose layout is bound into mBinding */
public class BottomPopupBindingView<B extends ViewDataBinding> extends BottomPopupView {

    protected B mBinding;

    public BottomPopupBindingView(Context context) {
        super(context);
    }

    @Override
    protected void onImplViewInflated(View implView) {
        mBinding = DataBindingUtil.bind(implView);
        super.onImplViewInflated(implView);
    }
}
