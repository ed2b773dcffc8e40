/*
 * Holds one lazily built ActivityComponent wired to the shared AppComponent and one
 * FragmentComponent built on top of it. Reading fragmentComponent first forces activityComponent
 * to be built, and BaseComponentHelper.appComponent must be ready by the first access.
 */
package com.solvator.componentuser.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.component.DaggerActivityComponent
import com.solvator.componentuser.di.component.DaggerFragmentComponent
import com.solvator.componentuser.di.component.FragmentComponent

object ComponentHelper {

    val activityComponent: ActivityComponent by lazy {
        DaggerActivityComponent
            .builder()
            .setAppComponent(BaseComponentHelper.appComponent)
            .build()
    }

    val fragmentComponent: FragmentComponent by lazy {
        DaggerFragmentComponent
            .builder()
            .setActivityComponent(activityComponent)
            .build()
    }

}
