package com.solvator.basiclib.di.scope

import javax.inject.Scope

/**
 * Dagger scope of objects living as long as one Fragment.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
