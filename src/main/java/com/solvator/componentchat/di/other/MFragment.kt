/*
 * Fragment version of the activity base: initInject passes the shared fragment component to the
 * subclass hook that injects mPresenter, and generatePresenter hands that presenter to the parent
 * class.
 */
package com.solvator.componentchat.di.other

import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.helper.ComponentHelper

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

/**
 * has mvp && dagger base fragment
 */
abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {

    @Inject
    lateinit var mPresenter: P

    abstract fun injectComponent(fragmentComponent: FragmentComponent)

    override fun initInject() {
        injectComponent(ComponentHelper.fragmentComponent)
    }

    override fun generatePresenter(): P? {
        // Null means no presenter was injected, because reading the unset lateinit directly would
        // throw.
        return if (this::mPresenter.isInitialized) mPresenter else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
