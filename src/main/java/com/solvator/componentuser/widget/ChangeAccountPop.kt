/*
 * Shows a bottom popup that lists accounts so the user can switch to another one. Callers chain
 * updateAccounts and setOnChooseListener. onCreate then builds the adapter from the stored
 * accounts and wires up the item and close clicks. Tapping an account that is not in use marks
 * only that one as in use, refreshes the rows and reports it to the listener. Any item tap, like
 * the close icon, dismisses the popup.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentuser.R
import com.solvator.componentuser.adapter.ChooseAccountPopAdapter

/**
 * 切换账户封装
 */
class ChangeAccountPop(context: Context) : BottomPopupView(context), View.OnClickListener {

    /**
     * Source for the adapter built in onCreate, and for the selection handler, which sets flags by
     * position in this list.
     */
    private var accountList: List<AccountManageItemViewModel<AccountListModel>> = listOf()
    private var closeIcon: ImageView? = null
    private var recyclerView: MaxHeightRecyclerView? = null
    private var adapter: ChooseAccountPopAdapter? = null
    private var chooseListener: OnClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_account
    }

    /**
     * Replaces the shown accounts and refreshes the list if it already exists.
     */
    fun updateAccounts(list: List<AccountManageItemViewModel<AccountListModel>>): ChangeAccountPop {
        this.accountList = list
        // Before onCreate the adapter is still null, so only the stored list changes, and onCreate
        // picks it up later.
        adapter?.setNewData(list as MutableList<AccountManageItemViewModel<AccountListModel>>)
        return this
    }

    /**
     * Sets the callback invoked when a different account is chosen.
     */
    fun setOnChooseListener(listener: OnClickListener): ChangeAccountPop {
        chooseListener = listener
        return this
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        closeIcon = findViewById(R.id.layout_iv_close)
        recyclerView = findViewById(R.id.layout_recclerview)

        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter gets a new list that holds the same item objects, so isUse changes made
        // through accountList show up in its rows.
        adapter = ChooseAccountPopAdapter(accountList.toMutableList())
        adapter?.apply {
            addChildClickViewIds(R.id.item_account_normal_contain)
            setOnItemChildClickListener { adapter, _, position ->
                // Only an account that is not already in use gets selected and reported
                if (!accountList[position].isUse) {
                    // Example: with three accounts and position 2 tapped, items 0 and 1 get isUse
                    // false and item 2 gets true, so exactly one stays marked.
                    accountList.forEachIndexed { index, accountListAccountManageItemViewModel ->
                        accountListAccountManageItemViewModel.isUse = position == index
                    }
                    adapter.notifyDataSetChanged()
                    chooseListener?.setOnChooseClickListener(accountList[position])
                }
                // Runs on every item tap, including a tap on the account already in use, which
                // reports nothing.
                dismiss()
            }
        }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter

        closeIcon?.setOnClickListener(this)
    }


    interface OnClickListener {
        fun setOnChooseClickListener(it: AccountManageItemViewModel<AccountListModel>)
    }
}
