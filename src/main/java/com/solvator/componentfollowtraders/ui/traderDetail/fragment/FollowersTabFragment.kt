/*
 * Hosts two child list fragments in one frame and switches between an all-accounts view and a
 * real-accounts view from two tab buttons. The arguments bundle carries a parcelable transfer
 * bean, which onCreate unpacks into userId, accountIndex and isTrader. onViewCreated picks up any
 * children the child manager restored by tag and then selects the all-accounts tab. updateTabState
 * colors the buttons and either adds a child under its tag or shows the existing one while hiding
 * the other. Each child is created only when its tab is first selected, so the real-accounts child
 * does not exist until that tab is tapped.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentFollowersTabBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

/**
 * 信号Fragment:跟单者
 */
class FollowersTabFragment : MFragment<EPresenter, FollowtradersFragmentFollowersTabBinding>() {

    /**
     * These defaults (-1, -1, null) stay in place when there are no arguments or the bean is
     * missing.
     */
    var userId = -1
    var accountIndex = -1
    var isTrader: Boolean? = null

    private var realAccountsFragment: Fragment? = null
    private var allAccountsFragment: Fragment? = null

    private var transferBean: TraderDetailTransferBean? = null

    companion object {
        fun newInstance(transferBean: TraderDetailTransferBean?): FollowersTabFragment {
            val followersTabFragment = FollowersTabFragment()
            val args = Bundle()
            // The key must match the one read back in onCreate.
            args.putParcelable("trader_detail_transfer_bean", transferBean)
            followersTabFragment.arguments = args
            return followersTabFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_followers_tab
    }

    override fun lazyLoad() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When the key is absent this yields null, and the apply block below is skipped.
            transferBean = it.getParcelable("trader_detail_transfer_bean")
            transferBean?.apply {
                this@FollowersTabFragment.userId = this.userId
                this@FollowersTabFragment.accountIndex = this.accountIndex
                this@FollowersTabFragment.isTrader = this.isTrader
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Children restored by the child manager are reused rather than added again.
        allAccountsFragment = childFragmentManager.findFragmentByTag("all_accounts")
        // Both lookups must run before updateTabState. Otherwise a restored child would look
        // absent and a second one would be added under the same tag.
        realAccountsFragment = childFragmentManager.findFragmentByTag("real_accounts")

        // 默认显示全部账户页面
        updateTabState(false)

        mBinding.allAccounts.setOnClickListener {
            updateTabState(false)
        }
        mBinding.realAccounts.setOnClickListener {
            updateTabState(true)
        }
    }

    /**
     * Each call marks exactly one button as selected and gives it the highlight color, with the
     * other in the plain color. Only the matching child is made visible.
     */
    private fun updateTabState(isRealAccount: Boolean) {
        mBinding.realAccounts.isSelected = isRealAccount
        mBinding.realAccounts.setTextColor(
            ResUtils.getColor(
                if (mBinding.realAccounts.isSelected) R.color.color_ff6200 else R.color.color_333333
            )
        )
        mBinding.allAccounts.isSelected = !isRealAccount
        mBinding.allAccounts.setTextColor(
            ResUtils.getColor(
                if (mBinding.allAccounts.isSelected) R.color.color_ff6200 else R.color.color_333333
            )
        )

        if (!isRealAccount) { // All Account
            if (allAccountsFragment == null) {
                // The flag is set on the bean just before the child is created; the real-accounts
                // child gets a copy of the bean (below), so each child keeps the value for its own tab.
                transferBean?.setRealAccount(false)
                allAccountsFragment = FollowersListFragment.newInstance(
                    transferBean
                )
                // Adding uses commit, while the show/hide branches use commitAllowingStateLoss.
                // Commit throws if it runs after the state has been saved.
                childFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, allAccountsFragment!!, "all_accounts").apply {
                        realAccountsFragment?.let {
                            hide(
                                it
                            )
                        }
                    }.commit()
            } else {
                childFragmentManager.beginTransaction()
                    .show(allAccountsFragment!!).apply {
                        realAccountsFragment?.let {
                            hide(
                                it
                            )
                        }
                    }.commitAllowingStateLoss()

            }

        } else {  // Real Account
            if (realAccountsFragment == null) {
                // A copy, so the flag set here leaves the all-accounts child's bean, read again when
                // that child is rebuilt, saying all accounts.
                val realBean = transferBean?.let { bean ->
                    Parcel.obtain().run {
                        bean.writeToParcel(this, 0)
                        setDataPosition(0)
                        TraderDetailTransferBean.CREATOR.createFromParcel(this).also { recycle() }
                    }
                }
                // With no bean this stays null, so the child receives a null bean in its
                // arguments.
                realBean?.setRealAccount(true)
                realAccountsFragment = FollowersListFragment.newInstance(realBean)
                childFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, realAccountsFragment!!, "real_accounts").apply {
                        allAccountsFragment?.let {
                            hide(
                                it
                            )
                        }
                    }
                    .commit()
            } else {
                // Tapping the tab that is already active comes here. Showing an already visible
                // child leaves it unchanged.
                childFragmentManager.beginTransaction()
                    .show(realAccountsFragment!!)
                    .apply {
                        allAccountsFragment?.let {
                            hide(
                                it
                            )
                        }
                    }
                    .commitAllowingStateLoss()
            }

        }

    }

    override fun initData() {

    }

    /**
     * The dependency component fills this fragment's injected members.
     */
    override fun injectComponent(appComponent: FragmentComponent) {
        appComponent.inject(this)
    }
}
