/*
 * Shows a bottom sheet that lists selectable accounts and reports the user's choice through
 * OnItemClickListener. Data can arrive through the secondary constructor or the data property at
 * any time. Before onCreate the data is only stored and is later used to build the adapter; after
 * onCreate the setter pushes a fresh mutable copy into the existing adapter. A tap is ignored when
 * no listener is set or when the tapped item is marked current. Otherwise the listener is told and
 * the list is redrawn.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SelectAccountDialogAdapter
import com.solvator.componentsocial.databinding.SocialDialogSelectAccountBinding
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter.SelectAcountBean
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SelectAccountDialog(context: Context) : QMUIBottomSheet(context) {

    constructor(context: Context, data:List<SelectAcountBean>) : this(context){
        this.data = data
    }

    var data: List<SelectAcountBean> = ArrayList()
        set(value) {
            field = value
            if (this::adapter.isInitialized) {
                adapter.setNewData(value.toMutableList())
            }
        }

    private lateinit var adapter: SelectAccountDialogAdapter

    var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }


    interface OnItemClickListener {
        fun onItemClick(item: SelectAcountBean, position: Int)
    }

    private val mBinding by lazy {
        DataBindingUtil.inflate<SocialDialogSelectAccountBinding>(
            LayoutInflater.from(context),
            R.layout.social_dialog_select_account,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated lazily here, the first time it is used, with no parent;
        // setContentView then attaches it to the sheet.
        setContentView(mBinding.root)

        mBinding.cancel.setOnClick {
            dismiss()
        }
        adapter = SelectAccountDialogAdapter(data.toMutableList())
        mBinding.selectAccountRv.layoutManager = LinearLayoutManager(context)
        mBinding.selectAccountRv.adapter = adapter

        adapter.setOnItemClickListener { adapter, _, position ->
            if (itemClickListener == null) {
                return@setOnItemClickListener
            }
            // The item is read from data, which the setter keeps in step with the adapter's list
            // by handing the adapter a copy on every assignment.
            val item = data[position]
            if (item.current) {
                return@setOnItemClickListener
            }
            itemClickListener?.onItemClick(item, position)

            // Every row is redrawn after the listener returns, so any item state the listener
            // changed becomes visible. This handler does not close the sheet.
            adapter.notifyDataSetChanged()
        }
    }
}
