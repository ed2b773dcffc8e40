/*
 * Gives injected fragments default tab and back-to-top callbacks, so subclasses override only what
 * they use: empty tab strings, a no-op backToTop, and scroll-to-top reported as always allowed.
 */
package com.solvator.componentfollowtraders.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.mvp.base.IPresenter

abstract class UserShowBaseFragment<P : IPresenter, B : ViewDataBinding> : MFragment<P, B>(),
    BackToTopCallBack, TabCallback {

    override fun getTabTitle(): String {
        return ""
    }

    override fun getTabContent(): String {
        return ""
    }

    override fun getTab(): String {
        return ""
    }

    override fun backToTop() {

    }

    override fun isCanScrollToTop(): Boolean {
        return true
    }

}
