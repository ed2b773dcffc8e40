/*
 * Declares the Dagger component that is assembled from AppModule and NetworkModule. Callers use
 * its getters to reach the application, API clients, business objects and Gson. The two inject
 * methods fill @Inject members of the app and the web activity. Because the component is
 * @Singleton, AppModule's @Singleton providers give one shared instance per component.
 */
package com.solvator.basiclib.di.component

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.di.module.AppModule
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.inter.AuthBusiness
import com.solvator.basiclib.net.api.inter.CommonBusiness
import com.solvator.basiclib.net.api.inter.ConfigBusiness
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.webview.NormalWebActivity
import com.google.gson.Gson

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, NetworkModule::class))
interface AppComponent {
    fun followMeApplication(): FollowMeApp

    /**
     * Members injection writes into an existing object, so it must run before that object reads
     * its injected fields.
     */
    fun inject(followMeApp: FollowMeApp)
    fun inject(activity: NormalWebActivity)

    /**
     * AppModule does not provide FollowStarApi, SocialApi or JsApi.
     */
    fun followStarApi(): FollowStarApi

    fun socialApi(): SocialApi
    fun jsApi(): JsApi

    /**
     * Each business getter resolves to the AppModule provider that returns the matching Impl
     * class.
     */
    fun authBusiness(): AuthBusiness

    fun configBusiness(): ConfigBusiness

    fun tradeBusiness(): TradeBusiness

    fun userBusiness(): UserBusiness

    fun serviceFeeBusiness(): ServiceFeeBusiness

    fun microBlogBusiness(): MicroBlogBusiness

    fun commonBusiness(): CommonBusiness
    /**
     * Json 解析类
     */
    fun gson(): Gson
}
