/*
 * Base for injected fragments. initInject passes the shared FragmentComponent to the subclass's
 * inject, which must call the FragmentComponent overload for its exact class so that Dagger fills
 * mPresenter with the matching presenter.
 */
package com.solvator.componentuser.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment<P: IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>(){

    @Inject
    lateinit var mPresenter: P

    // Returns null until the presenter has been injected
    override fun generatePresenter(): P? {
        return if (this::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        inject(ComponentHelper.fragmentComponent)
    }

    abstract fun inject(fragmentComponent: FragmentComponent)
}
