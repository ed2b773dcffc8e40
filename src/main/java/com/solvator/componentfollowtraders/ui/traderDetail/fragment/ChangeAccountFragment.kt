/*
 * Two-tab pager screen, a trading accounts tab backed by AccountListFragment and a history
 * snapshot tab backed by HistorySnapshotFragment, each fed a list passed in the arguments. This
 * fragment registers itself as the click listener of both children and forwards every selection to
 * its own listener, so a host only needs to wire to this fragment. newInstance stores the tab
 * index under "type", the accounts under "data" and the snapshots under "account"; initViews reads
 * them, builds the indicator, pager and children, then selects the requested tab. The close image
 * finishes the hosting activity.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle

import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.setupPagerIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentChangeAccountBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

import net.lucode.hackware.magicindicator.ViewPagerHelper

class ChangeAccountFragment : MFragment<EPresenter, FragmentChangeAccountBinding>(),
  AccountListFragment.OnTraderItemClickListener,
  HistorySnapshotFragment.OnTraderItemClickListener {

  interface OnTraderItemClickListener {

    fun onTraderItemClickListener(
        item: ChangeAccountItemViewModel<UserAccountsModel>,
        position: Int
    )
  }

  /**
   * Receives selections from either tab; while null they are dropped.
   */
  var listener: OnTraderItemClickListener? = null

  companion object {

    /**
     * @param accountList  account list
     * @param snapshotList snapshot list
     */
    fun newInstance(
      accountList: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>?,
      snapshotList: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>?,
      type: Int
    ): ChangeAccountFragment {
      val fragment = ChangeAccountFragment()
      val arg = Bundle()
      // The account list goes under "data" and the snapshot list under "account", the keys
      // initViews reads back.
      arg.putInt("type", type)
      arg.putSerializable("data", accountList)
      arg.putSerializable("account", snapshotList)
      fragment.arguments = arg
      return fragment
    }
  }

  override fun injectComponent(component: FragmentComponent) {
    component.inject(this)
  }

  fun registerListener(listener: OnTraderItemClickListener) {
    this.listener = listener
  }

  override fun onTraderItemClickListener(
      item: ChangeAccountItemViewModel<UserAccountsModel>,
      position: Int
  ) {
    // With no listener registered the selection is ignored.
    val listener = this.listener ?: return
    listener.onTraderItemClickListener(item, position)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_change_account
  }

  override fun initViews() {
    // Both lists must be non-null despite the nullable newInstance parameters: a null stored value
    // makes these casts throw.
    val accountList = arguments?.getSerializable("data") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
    val snapshotList = arguments?.getSerializable("account") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
    // The tab index, 0 when "type" is absent.
    val tabIndex = arguments?.getInt("type",0)
    val mTitles = listOf(
        ResUtils.getString2(R.string.trade_account), ResUtils.getString2(
            R.string.followtraders_history_snapshot
        )
    )
    // The lambda's index becomes the pager's current item, so the title order must match the
    // fragment order built below.
    setupPagerIndicator(
        mActivity,
        mBinding.MagicIndicator,
        mBinding.Viewpager,
        mTitles,
        ResUtils.getDimension2(R.dimen.text_size_17),
        0.0f,
        true,
        false
    ) {
      mBinding.Viewpager.currentItem = it
    }

    val fragment1 = AccountListFragment.newInstance(accountList)
    val fragment2 = HistorySnapshotFragment.newInstance(snapshotList)
    // The two children expose differently named registration methods but take this same fragment
    // as listener.
    fragment1.registerItemClickListener(this)
    fragment2.setOnTraderItemClickListener(this)
    // Child fragments restored by the pager are reused instead of the new ones, so wire them too.
    childFragmentManager.fragments.forEach {
      when (it) {
        is AccountListFragment -> it.registerItemClickListener(this)
        is HistorySnapshotFragment -> it.setOnTraderItemClickListener(this)
      }
    }
    val fragments = listOf(fragment1, fragment2)
    mBinding.Viewpager.adapter =
        SimpleFragmentPagerAdapter(childFragmentManager, fragments, mTitles)
    // Binds the indicator to the pager so swiping the pager also moves the indicator.
    ViewPagerHelper.bind(mBinding.MagicIndicator, mBinding.Viewpager)

    mBinding.ImageView.setOnClickListener {
      mActivity.finish()
    }

    // Runs after the adapter is set so the page exists; for example, type 1 opens the snapshot
    // tab.
    if (tabIndex != null){
      mBinding.Viewpager.currentItem = tabIndex
    }
  }

  override fun initEventAndData() {

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
