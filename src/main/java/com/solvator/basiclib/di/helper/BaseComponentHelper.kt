/*
 * Holds the one app-wide AppComponent, built on first access.
 */
package com.solvator.basiclib.di.helper

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.component.DaggerAppComponent
import com.solvator.basiclib.di.module.AppModule
import com.solvator.basiclib.di.module.NetworkModule

object BaseComponentHelper {

    /**
     * The default lazy mode is synchronized, so the component is built once even on concurrent
     * first use. FollowMeApp.getInstance() must already return the app.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(AppModule(FollowMeApp.getInstance()))
            .networkModule(NetworkModule())
            .build()
    }
}
