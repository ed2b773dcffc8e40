/*
 * A base fragment that gets its presenter through Dagger field injection from the shared
 * FragmentComponent. Each subclass makes the inject call itself.
 */
package com.solvator.componenttrade.di.other

import androidx.databinding.ViewDataBinding

import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.helper.ComponentHelper

import javax.inject.Inject

abstract class MFragment<P: IPresenter,B: ViewDataBinding> : M_WebFragment<P,B>(){
    @Inject
    lateinit var mPresenter:P

    /**
     * Returns null, instead of raising an uninitialized-property error, if no inject call has set
     * mPresenter.
     */
    override fun generatePresenter(): P? {
        return if(::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        injectFragmentComponent(ComponentHelper.fragmentComponent)
    }

    abstract fun injectFragmentComponent(fragmentComponent: FragmentComponent)
}
