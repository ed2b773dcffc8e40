/*
 * Base fragment that gets its presenter by injection: initInject passes the shared fragment
 * component to the subclass's injectComponent, and generatePresenter hands back mPresenter only
 * once it has been set.
 */
package com.solvator.componentsocial.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {
    /**
     * Receives the component for this instance; mPresenter stays unset until this injection
     * assigns it.
     */
    abstract fun injectComponent(component: FragmentComponent)

    @Inject
    lateinit var mPresenter: P

    // 注入前返回 null
    override fun generatePresenter(): P? {
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        // Fragments take fragmentComponent from the shared ComponentHelper.
        val component = ComponentHelper.fragmentComponent
        injectComponent(component)
    }
}
