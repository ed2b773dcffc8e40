/*
 * Base fragment that fills its presenter from the one process-wide FragmentComponent and hands it
 * to the web-fragment base, in the same way as the activity base class.
 */
package com.solvator.followme.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.followme.di.component.FragmentComponent
import com.solvator.followme.di.helper.ComponentHelper
import javax.inject.Inject

/**
 * 类的介绍：用此作为上层Fragment
 * 注入介绍：该Fragment内的所有presenter，只允许MVP的P层使用@Inject注入
 */
abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P,B>() {
    @Inject
    lateinit var mPresenter: P
    /**
     * Returns null when no injection set mPresenter, since reading an unset lateinit property
     * would throw.
     */
    override fun generatePresenter(): P? {
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        injectComponent(ComponentHelper.fragmentComponent)
    }

    abstract fun injectComponent(fragmentComponent: FragmentComponent)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
