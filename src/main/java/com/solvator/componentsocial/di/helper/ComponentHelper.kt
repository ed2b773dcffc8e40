/*
 * Holds one lazily built instance of each component: reading fragmentComponent first builds
 * activityComponent, which reads BaseComponentHelper.appComponent, so that must be ready
 * beforehand.
 */
package com.solvator.componentsocial.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.component.DaggerActivityComponent
import com.solvator.componentsocial.di.component.DaggerFragmentComponent
import com.solvator.componentsocial.di.component.FragmentComponent

object ComponentHelper {
    val activityComponent: ActivityComponent by lazy {
        DaggerActivityComponent.builder().appComponent(BaseComponentHelper.appComponent).build() }
    /**
     * Default lazy synchronizes creation, so concurrent first reads still share one instance.
     */
    val fragmentComponent: FragmentComponent by lazy {
        DaggerFragmentComponent.builder().setActivityComponent(ComponentHelper.activityComponent).build() }
}
