/*
 * Asks for FILL gravity for the content frame and binds the inflated layout into mBinding with
 * data binding, so subclasses reach their views through mBinding once the first show has built the
 * content.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** a full screen popup whose layout is bound into mBinding */
public class FullScreenPopupView<B extends ViewDataBinding> extends BasePopupView {

    protected B mBinding;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.FILL;
    }

    @Override
    protected void onImplViewInflated(View implView) {
        mBinding = DataBindingUtil.bind(implView);
    }
}
