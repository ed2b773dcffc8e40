/*
 * Base activity that fills its presenter through the shared ActivityComponent and hands it to the
 * web-activity base; subclasses choose which inject overload to call, and may start SDKs before
 * the screen is created.
 */
package com.solvator.followme.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.helper.ComponentHelper
import javax.inject.Inject

/**
 * 类的介绍：BaseActivity
 * 注入介绍：该Activity内的所有presenter，只允许MVP的P层使用@Inject注入
 */
abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P,B>() {

    @Inject
    lateinit var mPresenter: P

    override fun initInject() {
        injectComponent(ComponentHelper.activityComponent)
    }

    /**
     * Starts the SDKs the screen needs, before the screen is created; the splash screen starts the app's.
     */
    open fun initSdks() {}

    override fun initBeforeCreate() {
        super.initBeforeCreate()
        initSdks()
    }

    abstract fun injectComponent(activityComponent: ActivityComponent)

    /**
     * Returns null instead of throwing when the subclass's inject call left mPresenter unset, for
     * example on a screen with no injected presenter.
     */
    override fun generatePresenter(): P? {
        return if (::mPresenter.isInitialized) mPresenter else null
    }

}
