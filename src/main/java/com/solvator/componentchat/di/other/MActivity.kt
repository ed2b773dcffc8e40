/*
 * Base activity whose initInject passes the shared activity component to a subclass hook that
 * injects mPresenter, which generatePresenter then hands to the parent class.
 */
package com.solvator.componentchat.di.other

import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.helper.ComponentHelper

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

/**
 *  mvp && dagger base Activity
 */
abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>() {

    @Inject
    lateinit var mPresenter: P

    abstract fun injectComponent(activityComponent: ActivityComponent)

    override fun initInject() {
        injectComponent(ComponentHelper.activityComponent)
    }

    override fun generatePresenter(): P? {
        // Returns null when the subclass did not inject mPresenter, because reading an unset
        // lateinit would throw.
        return if (this::mPresenter.isInitialized) mPresenter else null
    }

}
