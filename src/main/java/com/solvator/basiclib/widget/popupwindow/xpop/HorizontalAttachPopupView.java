/*
 * Centers the content frame and binds the inflated layout into mBinding with data binding.
 * mBinding stays null until the first show inflates the layout, and stays null when
 * getImplLayoutId returns zero.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** a popup shown beside its anchor, whose layout is bound into mBinding */
public class HorizontalAttachPopupView<B extends ViewDataBinding> extends BasePopupView {

    protected B mBinding;

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onImplViewInflated(View implView) {
        mBinding = DataBindingUtil.bind(implView);
    }
}
