/*
 * A base activity that gets its presenter by Dagger field injection from the shared
 * ActivityComponent. Each subclass makes the actual inject call.
 */
package com.solvator.componenttrade.di.other

import androidx.databinding.ViewDataBinding

import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.helper.ComponentHelper

import javax.inject.Inject

abstract class MActivity<P: IPresenter,B: ViewDataBinding> : M_WebActivity<P,B>(){
    @Inject
    lateinit var mPresenter:P

    /**
     * Returns null rather than throwing when mPresenter was never injected.
     */
    override fun generatePresenter(): P? {
        return if(::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        injectActivityComponent(ComponentHelper.activityComponent)
    }

    abstract fun injectActivityComponent(activityComponent: ActivityComponent)
}
