package com.solvator.followme.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import dagger.Component

/**
 * 类的介绍：Fragment的Component
 */
@FragmentScope
@Component(dependencies = [ActivityComponent::class])
interface FragmentComponent {}
