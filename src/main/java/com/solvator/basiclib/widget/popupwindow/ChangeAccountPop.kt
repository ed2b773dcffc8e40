/*
 * Bottom popup that lists accounts vertically and lets the user pick one. setNewData stores the
 * list and, once onCreate has built the adapter, also pushes it to the adapter; the adapter is
 * built from a copy of the stored list whose elements are the same objects. Tapping a row that is
 * not already in use marks it as the only one in use, refreshes the list and reports it to the
 * listener; any tap then dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView

/**
 * 改变跟单账户
 */
class ChangeAccountPop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var mRecyclerView: MaxHeightRecyclerView? = null
    private var mAdapter: ChooseAccountPopAdapter? = null
    private var mIvDismiss: ImageView? = null
    private var mListener :OnClickListener?=null
    private var mFollowerList: List<AccountManageItemViewModel<AccountListModel>> = emptyList()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_account
    }

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.layout_iv_close)
        mRecyclerView = findViewById(R.id.layout_recclerview)

        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = mLinearLayoutManager
        mAdapter = ChooseAccountPopAdapter(mFollowerList.toMutableList())
        // Because the adapter's list holds the same item objects, setting isUse on mFollowerList
        // shows in the adapter after notifyDataSetChanged. For example, tapping row 2 of three
        // sets isUse to false, false, true.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!mFollowerList[position].isUse) {
                mFollowerList.forEachIndexed { index, followerOrderListModel ->
                    followerOrderListModel.isUse = index == position
                }
                adapter.notifyDataSetChanged()
                mListener?.setOnChooseClickListener(mFollowerList[position])
            }
            // Tapping the row already in use skips the callback but still closes the popup.
            dismiss()
        }
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.adapter = mAdapter
        mIvDismiss?.setOnClickListener(this)
    }

    fun setOnSaveClickListener(listener:OnClickListener):ChangeAccountPop{
        mListener = listener
        return this
    }

    fun setNewData(list: List<AccountManageItemViewModel<AccountListModel>>):ChangeAccountPop{
        this.mFollowerList = list
        if (mAdapter != null){
            mAdapter?.setNewData(list as MutableList<AccountManageItemViewModel<AccountListModel>>)
        }
        return this
    }

    interface OnClickListener{
        fun  setOnChooseClickListener(it: AccountManageItemViewModel<AccountListModel>)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_iv_close -> {
                dismiss()
            }
        }
    }
}
