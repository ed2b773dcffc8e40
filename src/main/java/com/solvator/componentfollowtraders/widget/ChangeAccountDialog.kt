/*
 * A bottom-sheet dialog that lists the user's accounts in a RecyclerView and reports which one the
 * user taps. The list can be supplied before or after the dialog is shown: the data setter only
 * reaches the adapter once onCreate has built it, and onCreate otherwise starts the adapter from
 * whatever data holds then. Taps go through the adapter's click callback, which looks up the item
 * in data and passes it to listener. The cancel view dismisses the dialog.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.solvator.basiclib.expand.view.onClick
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ChangeAccountDialogAdapter
import com.solvator.componentfollowtraders.databinding.WidgetChangeAccountBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class ChangeAccountDialog(context: Context) : QMUIBottomSheet(context) {

    private var layoutId = R.layout.widget_change_account
    var data: List<ChangeAccountItemViewModel<UserAccountsModel>> = emptyList()
        set(value) {
            field = value
            // Before onCreate the adapter does not exist yet, so the new list is only stored here
            // and onCreate picks it up later.
            if (this@ChangeAccountDialog::adapter.isInitialized) {
                // The adapter gets its own mutable copy, so changes the adapter makes do not touch
                // data.
                adapter.setNewData(field.toMutableList())
            }
        }

    /**
     * The layout is inflated on first access, in onCreate. It reads layoutId at that point, so
     * a custom layoutId must be set before the dialog is shown.
     */
    private val mBinding: WidgetChangeAccountBinding by lazy { DataBindingUtil.inflate<WidgetChangeAccountBinding>(LayoutInflater.from(context), layoutId, null, false) }

    private lateinit var adapter: ChangeAccountDialogAdapter

    constructor(context: Context, data: List<ChangeAccountItemViewModel<UserAccountsModel>>, layoutId: Int) : this(context) {
        this.data = data
        this.layoutId = layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.changeAccountCancel.onClick { dismiss() }
        // The adapter starts from a copy of data as it stands when the dialog is created.
        adapter = ChangeAccountDialogAdapter(data.toMutableList())
        mBinding.changeAccountRv.layoutManager = LinearLayoutManager(context)
        mBinding.changeAccountRv.adapter = adapter

        adapter.setOnItemClickListener { adapter, _, position ->
            if (listener == null) {
                return@setOnItemClickListener
            }
            // The position is used as an index into data, so data must keep the same order as the
            // adapter's list.
            val accountItemViewModel = data[position]
            // Tapping the account that is already selected is ignored. Otherwise the listener runs
            // first and then every row is redrawn, so any selection change the listener makes
            // becomes visible.
            if (!accountItemViewModel.isSelected) {
                listener?.onItemClick(accountItemViewModel)
                adapter.notifyDataSetChanged()
            }
        }

    }

    var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: ChangeAccountItemViewModel<UserAccountsModel>)
    }
}
