/*
 * Holds one ActivityComponent and one FragmentComponent for the whole process, each created on
 * first access; the fragment component depends on the activity component, which in turn depends on
 * the library's app component.
 */
package com.solvator.followme.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.component.DaggerActivityComponent
import com.solvator.followme.di.component.DaggerFragmentComponent
import com.solvator.followme.di.component.FragmentComponent

/**
 * 涉及页面的Component辅助类，负责component创建
 */
object ComponentHelper {
    /**
     * 单实例创建ActivityComponent
     */
    val activityComponent: ActivityComponent by lazy {
        DaggerActivityComponent.builder()
                .appComponent(BaseComponentHelper.appComponent)
                .build()
    }
    /**
     * 单实例创建FragmentComponent
     */
    val fragmentComponent: FragmentComponent by lazy {
        // Reading this first also builds activityComponent, so both properties share one activity
        // component instance.
        DaggerFragmentComponent.builder()
                .activityComponent(activityComponent)
                .build()
    }
}
