/*
 * Holds one ActivityComponent and one FragmentComponent for the process. Each is built on first
 * access from BaseComponentHelper.appComponent, which must already be set by then.
 */
package com.solvator.componenttrade.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.component.DaggerActivityComponent
import com.solvator.componenttrade.di.component.DaggerFragmentComponent
import com.solvator.componenttrade.di.component.FragmentComponent

object ComponentHelper{
    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls build only one
     * component.
     */
    private val activityComponentLazy:Lazy<ActivityComponent> = lazy {
        DaggerActivityComponent.builder().setAppComponent(BaseComponentHelper.appComponent).build()
    }
    private val fragmentComponentLazy:Lazy<FragmentComponent> = lazy {
        DaggerFragmentComponent.builder().setAppComponent(BaseComponentHelper.appComponent).build()
    }

    val activityComponent:ActivityComponent
        get() = activityComponentLazy.value
    val fragmentComponent:FragmentComponent
        get() = fragmentComponentLazy.value

}
