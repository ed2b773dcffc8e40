package com.solvator.basiclib.di.scope

import javax.inject.Scope

/**
 * Dagger scope of objects living as long as one Activity.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
