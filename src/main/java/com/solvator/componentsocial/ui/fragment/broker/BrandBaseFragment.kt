/*
 * Requires each brand-page fragment built on MFragment to implement page tracking, refreshing and
 * scrolling back to the top.
 */
package com.solvator.componentsocial.ui.fragment.broker

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.componentsocial.di.other.MFragment

abstract class BrandBaseFragment<P : IPresenter, B : ViewDataBinding> : MFragment<P, B>() {

    abstract fun trackPage()

    abstract fun refreshPage()

    abstract fun backToTop()

}
