/*
 * Shows a QMUI bottom sheet that lists TraderBottomSheetViewModel items in a RecyclerView and
 * passes taps on unselected items to a listener. The layout is inflated with data binding the
 * first time onCreate reads binding, and only the secondary constructor sets layoutId. The data
 * list can be replaced at any time: before onCreate it is only stored, and afterwards the setter
 * pushes it into the existing adapter.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.componentfollowtraders.adapter.TraderBottomSheetDialogAdapter
import com.solvator.componentfollowtraders.databinding.WidgetTraderChangeDialogBinding
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class TraderBottomSheetDialog(context: Context) : QMUIBottomSheet(context) {

    interface OnItemClickListener {
        fun onItemClick(item: TraderBottomSheetViewModel)
    }

    /**
     * Both values are stored before onCreate, so the data setter skips the adapter, which does not
     * exist yet.
     */
    constructor(context: Context, data: MutableList<TraderBottomSheetViewModel>, layoutId: Int) :
            this(context) {
        this.data = data
        this.layoutId = layoutId
    }


    var listener: OnItemClickListener? = null
    private lateinit var adapter: TraderBottomSheetDialogAdapter
    /**
     * The isInitialized check guards the lateinit read, so replacing the list before onCreate only
     * stores it.
     */
    var data: MutableList<TraderBottomSheetViewModel> = mutableListOf()
        set(value) {
            field = value
            if (this::adapter.isInitialized) {
                adapter.setNewData(value)
            }
        }
    private var layoutId: Int = 0


    /**
     * Inflation waits until first access so that it uses the layoutId stored by the secondary
     * constructor; no parent is given, and setContentView attaches the root.
     */
    private val bindingLazy: Lazy<WidgetTraderChangeDialogBinding> =
            lazy {
                DataBindingUtil.inflate<WidgetTraderChangeDialogBinding>(
                        LayoutInflater.from(context),
                        layoutId, null, false
                )
            }

    private val binding: WidgetTraderChangeDialogBinding get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.changeAccountCancel.setOnClick {
            dismiss()
        }

        // The adapter gets whatever list data holds at this moment; later assignments reach it
        // only through the data setter.
        adapter = TraderBottomSheetDialogAdapter(data)
        binding.changeAccountRv.layoutManager = LinearLayoutManager(context)
        binding.changeAccountRv.adapter = adapter

        // position indexes data, which matches the rows only while every replacement goes through
        // the setter; taps are dropped while listener is null.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (listener == null) return@setOnItemClickListener

            val item = data[position]
            // the already selected entry is not reported again
            if (!item.isSelect) {
                listener?.onItemClick(item)
                // All rows are redrawn after the listener returns, so any model changes it made
                // become visible.
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }

}
