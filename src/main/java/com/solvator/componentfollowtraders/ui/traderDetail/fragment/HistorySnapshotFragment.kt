/*
 * Lists history-snapshot accounts and reports which one the user picks. The host builds the
 * fragment with newInstance, which stores the list in the arguments bundle. initViews copies that
 * list into accountList and shows an empty-text view when it has no items; otherwise it binds the
 * list to a vertical RecyclerView through HistoricalSnapshotAdapter. A tap leaves exactly one
 * account selected and forwards it to the registered OnTraderItemClickListener.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.HistoricalSnapshotAdapter
import com.solvator.componentfollowtraders.databinding.LayoutReyclerviewBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

/**
 * 历史快照账号列表
 */

class HistorySnapshotFragment : MFragment<EPresenter, LayoutReyclerviewBinding>() {


    private var adapter: HistoricalSnapshotAdapter? = null


    private var traderItemClickListener: OnTraderItemClickListener? = null

    /**
     * The adapter is given this same list object, so selection flags changed here appear on screen
     * after notifyDataSetChanged.
     */
    private var accountList = mutableListOf<ChangeAccountItemViewModel<UserAccountsModel>>()

    interface OnTraderItemClickListener {
        /**
         * 选择历史快照的账号时
         * @param item 新的账号数据
         * @param position 新的账号position
         */
        fun onTraderItemClickListener(item: ChangeAccountItemViewModel<UserAccountsModel>, position: Int)
    }


    companion object {
        /**
         * The list travels as a Serializable under the key "account", which initViews reads back,
         * so instances should be created through this method.
         */
        fun newInstance(accountListHistory: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>): HistorySnapshotFragment {
            return HistorySnapshotFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("account", accountListHistory)
                }
            }
        }
    }


    fun getTraderItemClickListener(): OnTraderItemClickListener? {
        return traderItemClickListener
    }

    /**
     * Accepts null, which turns off item handling because the click handler returns early when no
     * listener is set.
     */
    fun setTraderItemClickListener(traderItemClickListener: OnTraderItemClickListener?) {
        this.traderItemClickListener = traderItemClickListener
    }

    fun setOnTraderItemClickListener(listener: OnTraderItemClickListener) {
        this.traderItemClickListener = listener
    }


    override fun injectComponent(builder: FragmentComponent) {
        builder.inject(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_reyclerview
    }

    override fun initEventAndData() {

    }

    override fun initViews() {
        // Reads the list saved by newInstance; the cast to a non-null list needs that argument to
        // be present.
        val snapshootHistory: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>> = arguments?.getSerializable("account") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
        // Clearing before addAll keeps entries from piling up if initViews runs again.
        accountList.clear()
        accountList.addAll(snapshootHistory!!)
        mBinding.let {
            if (accountList.isEmpty()) {
                it.recyclerView.visibility = View.GONE
                it.tvHistorcalEmpty.visibility = View.VISIBLE
            } else {
                it.recyclerView.visibility = View.VISIBLE
                it.tvHistorcalEmpty.visibility=View.GONE
                val linearLayoutManager = LinearLayoutManager(mActivity)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                it.recyclerView.layoutManager = linearLayoutManager
                adapter = HistoricalSnapshotAdapter(accountList)

                it.recyclerView.adapter = adapter
                // Taps are ignored when no listener is set or when the tapped account is already
                // selected, so the callback fires only when the selection changes.
                adapter?.setOnItemClickListener { _, _, position ->
                    if (traderItemClickListener == null) return@setOnItemClickListener
                    val item:ChangeAccountItemViewModel<UserAccountsModel> = accountList[position]
                    if (!item.isSelected) {
                        // Every flag is cleared first so only the tapped item stays selected. For
                        // example, with A selected and B tapped at position 1, A becomes false and
                        // B true, the list redraws, and the listener gets (B, 1); tapping B again
                        // does nothing.
                        accountList.forEach { accountItem->
                            accountItem.isSelected = false
                        }
                        item.isSelected = true
                        adapter?.notifyDataSetChanged()
                        traderItemClickListener?.onTraderItemClickListener(item,position)
                    }
                }
            }
        }

    }

}
