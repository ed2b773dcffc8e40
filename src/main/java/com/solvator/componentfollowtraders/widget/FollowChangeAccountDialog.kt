/*
 * A bottom-sheet dialog that lists follow accounts in a RecyclerView and passes every tapped item
 * to listener. Unlike a selection-aware list, it does not check which item is selected. The data
 * setter only forwards a new list once onCreate has created the adapter. Before that point the
 * list is simply held, and onCreate copies it into a new adapter. The layout is inflated lazily on
 * first access, which happens in onCreate.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.solvator.basiclib.expand.view.onClick
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.FollowChangeAccountAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersUserDialogChangeAccountBinding
import com.solvator.componentfollowtraders.viewModel.FollowChangeAccountBean
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class FollowChangeAccountDialog(context: Context):QMUIBottomSheet(context){

    var data:List<FollowChangeAccountBean> = emptyList()
        set(value) {
            field = value
            // Until onCreate runs, adapter is uninitialized, and reading it would throw, so the
            // list is only stored here.
            if (this@FollowChangeAccountDialog::adapter.isInitialized) {
                adapter.setNewData(field.toMutableList())
            }
        }

    private val mBinding: FollowtradersUserDialogChangeAccountBinding by lazy { DataBindingUtil.inflate<FollowtradersUserDialogChangeAccountBinding>(LayoutInflater.from(context), R.layout.followtraders_user_dialog_change_account, null, false) }

    /**
     * This is public but only set in onCreate, so reading it from outside before the dialog is
     * shown throws.
     */
    lateinit var adapter: FollowChangeAccountAdapter

    constructor(context: Context, data:List<FollowChangeAccountBean>): this(context){
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.ivChangeAccountCancel.onClick { dismiss() }
        adapter = FollowChangeAccountAdapter(data.toMutableList())
        mBinding.changeAccountRv.layoutManager = LinearLayoutManager(context)
        mBinding.changeAccountRv.adapter = adapter

        adapter.setOnItemClickListener { adapter, _, position ->
            if (listener == null) {
                return@setOnItemClickListener
            }
            // The tapped position indexes data, so data and the adapter's list must stay in step.
            val accountItemViewModel = data[position]
                listener?.onItemClick(accountItemViewModel)

        }
        // This runs once, after setup. Taps do not trigger a redraw here.
        adapter.notifyDataSetChanged()
    }

    var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: FollowChangeAccountBean)
    }
}
