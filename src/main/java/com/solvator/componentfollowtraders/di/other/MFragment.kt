/*
 * Fragment counterpart of MActivity: initInject passes the shared FragmentComponent to the
 * subclass, which must call an inject overload for mPresenter to be set, and generatePresenter
 * hands the result to the parent class.
 */
package com.solvator.componentfollowtraders.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.helper.ComponentHelper
import javax.inject.Inject

/**
 * 封装了通用注入的基类
 */
abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {


    /**
     * 配置当前类的依赖注入
     */
    abstract fun injectComponent(component: FragmentComponent)

    @Inject
    lateinit var mPresenter: P

    override fun initInject() {
        injectComponent(ComponentHelper.fragmentComponent)
    }


    override fun generatePresenter(): P? {
        // Returns null rather than throwing when the subclass skipped injection, since reading an
        // unset lateinit property raises UninitializedPropertyAccessException.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
