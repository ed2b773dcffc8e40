/*
 * Holds one lazily built ActivityComponent and one lazily built FragmentComponent for the process,
 * both wired to BaseComponentHelper.appComponent; MActivity and MFragment read these in
 * initInject.
 */
package com.solvator.componentfollowtraders.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.component.DaggerActivityComponent
import com.solvator.componentfollowtraders.di.component.DaggerFragmentComponent
import com.solvator.componentfollowtraders.di.component.FragmentComponent

object ComponentHelper {

    /**
     * 全局 ActivityComponent 单例
     */
    val activityComponent: ActivityComponent by lazy {
        // lazy is synchronized by default, so the component is built once, on first access.
        // BaseComponentHelper.appComponent must already be usable at that point, and a later
        // replacement of it is never seen.
        DaggerActivityComponent.builder()
            .setAppComponent(BaseComponentHelper.appComponent)
            .build()
    }

    /**
     * 全局 FragmentComponent 单例
     */
    val fragmentComponent: FragmentComponent by lazy {
        DaggerFragmentComponent.newBuilder()
            .setAppComponent(BaseComponentHelper.appComponent)
            .build()
    }
}
