package com.solvator.componentchat.di.component

import com.solvator.basiclib.di.scope.FragmentScope

import dagger.Component

/**
 * The module's fragments take no injected members, so the component has no inject methods.
 */
@FragmentScope
@Component(dependencies = [ActivityComponent::class])
interface FragmentComponent
