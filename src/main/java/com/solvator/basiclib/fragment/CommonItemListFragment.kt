/*
 * Shows a list of CommonItemListViewModel rows with a cancel button and reports the user's choice
 * or cancel through OnItemSelectListener. newInstance stores the rows in the arguments under
 * "datas". onCreateView copies them into items and builds the adapter over that same list, so a
 * click position indexes items directly. Rows are only highlighted by isSelected here and are
 * never changed.
 */
package com.solvator.basiclib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.custom.CommonItemListViewModel
import com.solvator.quickadapter.AdapterWrap

class CommonItemListFragment : BaseFragment<EPresenter>() {

    companion object {

        /**
         * The rows go into the arguments bundle, so they survive the system recreating the
         * fragment; onCreateView reads them back under the same "datas" key.
         */
        fun newInstance(datas: ArrayList<CommonItemListViewModel>): CommonItemListFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList("datas", datas)
            val followOrderFragment = CommonItemListFragment()
            followOrderFragment.arguments = bundle
            return followOrderFragment
        }

    }


    private var recyclerView: RecyclerView? = null

    private var cancelView: TextView? = null

    /**
     * Set by the host; while it is null, item taps and the cancel button do nothing.
     */
    var listener: OnItemSelectListener? = null

    private var adapter: RecyclerViewAdapter? = null

    /**
     * Backing list shared with the adapter, refilled in place so the adapter keeps pointing at it.
     */
    private var items = mutableListOf<CommonItemListViewModel>()


    private fun initAdapter() {
        adapter = RecyclerViewAdapter(items)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(false)
        // position comes from the adapter, whose data is items itself, so items[position] is the
        // tapped row.
        adapter?.setOnItemClickListener { _, _, position ->
            listener?.onItemSelected(items[position])
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_common_item_list, container, false)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        cancelView = contentView.findViewById(R.id.tv_cancel)
        // Clearing first keeps a rebuilt view from appending the rows twice; missing arguments
        // leave the list empty.
        items.clear()
        items.addAll((arguments?.getParcelableArrayList("datas") ?: arrayListOf()))
        initAdapter()
        cancelView?.setOnClickListener {
            listener?.onCancel()
        }
        return contentView
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): EPresenter? = null

    interface OnItemSelectListener {

        fun onItemSelected(commonItemListViewModel: CommonItemListViewModel)

        fun onCancel()
    }

    inner class RecyclerViewAdapter (data: List<CommonItemListViewModel>) : AdapterWrap<CommonItemListViewModel, BaseViewHolder>(R.layout.item_recyclerview_common_item_list, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: CommonItemListViewModel) {
            holder.setText(R.id.tv_content, item.title)
            // isSelected picks one of two color resources; the title text is set either way.
            if (item.isSelected) {
                holder.setTextColor(R.id.tv_content, ResUtils.getColor(R.color.color_ff6200))
            } else {
                holder.setTextColor(R.id.tv_content, ResUtils.getColor(R.color.color_333333))
            }
        }
    }

}
