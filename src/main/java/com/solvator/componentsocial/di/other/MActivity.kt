/*
 * Base activity that gets its presenter by injection: initInject passes the shared activity
 * component to the subclass's injectComponent, and generatePresenter hands back mPresenter only
 * once it has been set.
 */
package com.solvator.componentsocial.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>() {

    @Inject
    lateinit var mPresenter: P

    /**
     * Receives the component for this instance; mPresenter stays unset until this injection
     * assigns it.
     */
    abstract fun injectComponent(component: ActivityComponent)

    // 注入前返回 null
    override fun generatePresenter(): P? {
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        // Activities take activityComponent from the shared ComponentHelper.
        val component = ComponentHelper.activityComponent
        injectComponent(component)
    }
}
