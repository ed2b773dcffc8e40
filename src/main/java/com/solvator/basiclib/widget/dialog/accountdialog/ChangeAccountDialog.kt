package com.solvator.basiclib.widget.dialog.accountdialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel

/**
 * A bottom sheet listing the accounts to switch to; a tapped row goes to the item click
 * listener, which decides whether to dismiss.
 */
class ChangeAccountDialog(context: Context, private val data: List<ChangeAccountItemViewModel<AccountListModel>>) :
        QMUIBottomSheet(context) {

    interface OnItemClickListener {
        fun onItemClick(item: ChangeAccountItemViewModel<AccountListModel>)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LimitHeightRecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = ChangeAccountAdapter(data)
        adapter.setOnItemClickListener { _, _, position ->
            itemClickListener?.onItemClick(data[position])
        }
        list.adapter = adapter
        addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
