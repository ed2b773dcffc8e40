/*
 * Base activity that injects its presenter through the shared ActivityComponent when the parent
 * class calls initInject, leaving the choice of inject overload to the subclass.
 */
package com.solvator.componentfollowtraders.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.helper.ComponentHelper
import javax.inject.Inject

/**
 * 封装了通用注入的基类
 */
abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>() {
    /**
     * 配置当前类的依赖注入
     */
    abstract fun injectComponent(component: ActivityComponent)

    @Inject
    lateinit var mPresenter: P

    override fun initInject() {
        injectComponent(ComponentHelper.activityComponent)
    }


    override fun generatePresenter(): P? {
        // Checks isInitialized so that an activity whose injectComponent does not inject yields
        // null instead of throwing UninitializedPropertyAccessException.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

}
