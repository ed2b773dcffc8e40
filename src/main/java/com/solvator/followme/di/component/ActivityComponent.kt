/*
 * Dagger component, scoped per activity and built on top of AppComponent, that fills the @Inject
 * fields of the main service and of the app's screens and dialog activities; each inject overload
 * targets one concrete class, so a new screen that injects a presenter needs its own overload
 * here.
 */
package com.solvator.followme.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.followme.service.MainService
import com.solvator.followme.ui.SplashActivity
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity
import com.solvator.followme.ui.guide.GuideActivity
import com.solvator.followme.ui.guide.WelcomeLoginActivity
import com.solvator.followme.ui.mainFragment.MainFragmentActivity
import dagger.Component

/**
 * 类的介绍：Activity的Component
 */
@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent {

    /**
     * 注入Service
     */
    fun inject(mainService: MainService)

    /**
     * 注入功能界面1
     */
    fun inject(activity: SplashActivity)

    /**
     * 注入功能界面
     */
    fun inject(activity: GuideActivity)

    fun inject(activity: WelcomeLoginActivity)
    fun inject(activity: MainFragmentActivity)

    /**
     * Dialog-style activities are injected through the same component as full screens.
     */
    fun inject(activity: BrandListPopActivity)
    fun inject(activity: GlobalCommonDialogActivity)
    fun inject(activity: UserGiftDialogActivity)
}
