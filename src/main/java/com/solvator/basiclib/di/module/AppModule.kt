/*
 * Supplies the application and the business-layer implementations to AppComponent. Every provider
 * is @Singleton, so Dagger calls each one at most once per component and then reuses the result.
 * BaseComponentHelper builds a single component, which makes these instances app-wide. The
 * providers create objects with plain constructors and take no dependencies.
 */
package com.solvator.basiclib.di.module

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.net.api.impl.AuthBusinessImpl
import com.solvator.basiclib.net.api.impl.CommonBusinessImpl
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.AuthBusiness
import com.solvator.basiclib.net.api.inter.CommonBusiness
import com.solvator.basiclib.net.api.inter.ConfigBusiness
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val app: FollowMeApp) {
    /**
     * Returns the app passed to the constructor, so the module must be built with the live
     * application instance.
     */
    @Provides
    @Singleton
    fun followMeApplication(): FollowMeApp = app

    /**
     * To change what every AuthBusiness consumer receives, swap the Impl class here.
     */
    @Provides
    @Singleton
    fun authBusiness(): AuthBusiness = AuthBusinessImpl()

    @Provides
    @Singleton
    fun configBusiness(): ConfigBusiness = ConfigBusinessImpl()

    @Provides
    @Singleton
    fun tradeBusiness(): TradeBusiness = TradeBusinessImpl()

    @Provides
    @Singleton
    fun userBusiness(): UserBusiness = UserBusinessImpl()

    @Provides
    @Singleton
    fun serviceFeeBusiness(): ServiceFeeBusiness = ServiceFeeBussinessImpl()

    @Provides
    @Singleton
    fun microBlogBusiness(): MicroBlogBusiness = MicroBlogBusinessImpl()

    @Provides
    @Singleton
    fun commonBusiness(): CommonBusiness = CommonBusinessImpl()
}
