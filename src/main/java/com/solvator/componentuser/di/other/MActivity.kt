/*
 * Base for injected activities. initInject hands the shared ActivityComponent to the subclass's
 * inject, which should call the ActivityComponent overload for its own class so that Dagger fills
 * mPresenter with the concrete presenter type before generatePresenter is asked.
 */
package com.solvator.componentuser.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>(), IView {

    @Inject
    lateinit var mPresenter: P

    // Returns null until the presenter has been injected
    override fun generatePresenter(): P? {
        return if (this::mPresenter.isInitialized) mPresenter else null
    }

    override fun initInject() {
        inject(ComponentHelper.activityComponent)
    }

    abstract fun inject(activityComponent: ActivityComponent)

}
