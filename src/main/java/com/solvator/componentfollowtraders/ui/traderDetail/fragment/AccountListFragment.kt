/*
 * Shows a vertical, single-selection list of account view models passed in through the fragment
 * arguments, and reports each newly selected account to a registered listener. newInstance stores
 * the list under "data"; initViews copies it into accountList and hands that same list to the
 * adapter, so selection flags changed in the click handler are what the adapter redraws. A
 * listener must be registered before clicks are handled; until then the click handler returns
 * without changing any selection.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ChangeAccountDialogAdapter
import com.solvator.componentfollowtraders.databinding.LayoutReyclerviewBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

class AccountListFragment : MFragment<EPresenter, LayoutReyclerviewBinding>() {

  var itemClickListener: OnTraderItemClickListener? = null
  /**
   * The adapter receives this exact list, so it is refilled in place with clear and addAll.
   */
  private var accountList: MutableList<ChangeAccountItemViewModel<UserAccountsModel>> =
      mutableListOf()

  private var adapter: ChangeAccountDialogAdapter? = null

  interface OnTraderItemClickListener {

    fun onTraderItemClickListener(
        item: ChangeAccountItemViewModel<UserAccountsModel>,
        position: Int
    )
  }

  companion object {

    /**
     * The list is stored as a Serializable under "data", the key initViews reads back.
     */
    fun newInstance(
      accountList: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
    ): AccountListFragment {
      val accountListFragment = AccountListFragment()
      val args = Bundle()
      args.putSerializable("data", accountList)
      accountListFragment.arguments = args
      return accountListFragment
    }
  }

  override fun injectComponent(component: FragmentComponent) {
    component.inject(this)
  }

  fun registerItemClickListener(listener: OnTraderItemClickListener) {
    this.itemClickListener = listener
  }

  override fun getLayoutId(): Int {
    return R.layout.layout_reyclerview
  }

  override fun initViews() {
    // The fragment must be created through newInstance: missing arguments or a missing "data"
    // entry make this cast throw.
    val list = arguments?.getSerializable("data") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
    accountList.clear()
    accountList.addAll(list)
    val manager = LinearLayoutManager(mActivity)
    manager.orientation = LinearLayoutManager.VERTICAL
    mBinding.recyclerView.layoutManager = manager
    adapter = ChangeAccountDialogAdapter(accountList)
    mBinding.recyclerView.adapter = adapter
    adapter?.setOnItemClickListener { _, _, position ->
      if (itemClickListener == null) {
        return@setOnItemClickListener
      }
      // The position indexes accountList directly, which matches the adapter's order because the
      // adapter was built from this list.
      val viewModel = accountList[position]
      // Single selection: only a newly selected item clears the others and is reported
      if (!viewModel.isSelected) {
        accountList.forEach {
          it.isSelected = false
        }
        viewModel.isSelected = true
        // Two rows change at once, so every row is redrawn; for example, tapping row 2 while row 0
        // is selected clears row 0, sets row 2, then reports row 2 with position 2.
        adapter?.notifyDataSetChanged()
        itemClickListener?.onTraderItemClickListener(viewModel, position)
      }
    }
  }

  override fun initEventAndData() {

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
