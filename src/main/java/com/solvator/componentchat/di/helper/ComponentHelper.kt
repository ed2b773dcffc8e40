/*
 * Holds shared Dagger components: the activity component is built from the app component, and the
 * fragment component is built from the activity component, so reading fragmentComponent first also
 * builds activityComponent.
 */
package com.solvator.componentchat.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.component.DaggerActivityComponent
import com.solvator.componentchat.di.component.DaggerFragmentComponent
import com.solvator.componentchat.di.component.FragmentComponent

object ComponentHelper {

    // Activity Component, built lazily on first use
    val activityComponent: ActivityComponent by lazy {
        // BaseComponentHelper.appComponent is read at this first access, so it must already be set
        // up by then.
        DaggerActivityComponent.builder()
                .appComponent(BaseComponentHelper.appComponent)
                .build()
    }

    // Fragment Component, depends on the Activity Component
    val fragmentComponent: FragmentComponent by lazy {
        DaggerFragmentComponent.builder().activityComponent(activityComponent).build()
    }
}
