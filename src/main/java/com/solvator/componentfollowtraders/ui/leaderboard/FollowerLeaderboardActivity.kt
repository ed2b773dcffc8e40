/*
 * Shows a follower leaderboard by placing an InvestorListFragment in the leaderboard_fragment
 * container, and can be opened through its router path. initView links the title bar's back button
 * to onBackPressed and then adds the fragment.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityFollowerLeaderboardBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.ui.InvestorListFragment

@Route(path = "/followtraders/follower_leaderboard", name = "")
class FollowerLeaderboardActivity : MActivity<EPresenter, FollowtradersActivityFollowerLeaderboardBinding>(){
    companion object {
        fun navigate(context: Context? = null) {
            ARouter.getInstance()
                .build("/followtraders/follower_leaderboard")
                .navigation(context)
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_follower_leaderboard
    }

    override fun initView() {
        mBinding.titleBar.setOnBackClickListener {
            onBackPressed()
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container instead of stacking a new one on
        // top.
        fragmentTransaction.replace(R.id.leaderboard_fragment, InvestorListFragment())
        // The transaction is not added to the back stack, so pressing back closes the activity
        // instead of removing the fragment.
        fragmentTransaction.commit()
    }

}
