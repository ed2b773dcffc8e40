/*
 * Declares the Dagger component that fills the @Inject fields of the user module's fragments. Its
 * only dependency is ActivityComponent, so it sees just that component's provision methods (the
 * three API interfaces) plus classes with @Inject constructors. ComponentHelper builds one
 * instance on top of the shared ActivityComponent, and MFragment.initInject hands it to
 * subclasses.
 */
package com.solvator.componentuser.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentuser.ui.fragment.accountDetail.MAMAccountFragment
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionDetailFragment
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarFilterFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarSettingFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment
import com.solvator.componentuser.ui.fragment.mineFragment.NewMineFragment
import com.solvator.componentuser.ui.fragment.mineFragment.VarietyThemeFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [
        (ActivityComponent::class)
    ]
)
interface FragmentComponent {

    fun inject(followStarCommissionFragment: FollowStarCommissionFragment)

    fun inject(followStarFilterFragment: FollowStarFilterFragment)

    fun inject(followStarIMUserFragment: FollowStarIMUserFragment)

    fun inject(followStarSettingFragment: FollowStarSettingFragment)

    fun inject(followStarTeamProfileFragment: FollowStarTeamProfileFragment)

    fun inject(followStarTradingFragment: FollowStarTradingFragment)

    fun inject(mineFragment: NewMineFragment)

    fun inject(varietyThemeFragment: VarietyThemeFragment)

    fun inject(mamAccountFragment: MAMAccountFragment)

    fun inject(accountExceptionDetailFragment: AccountExceptionDetailFragment)

    fun inject(accountExceptionFragment: AccountExceptionFragment)

}
