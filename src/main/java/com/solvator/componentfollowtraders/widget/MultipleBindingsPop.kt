/*
 * A bottom popup that lists accounts from an unbind snap-list response, shown in a height-capped
 * vertical list. Tapping a row closes the popup and opens that account's trader detail screen.
 * Items are gathered with addItems, and the adapter is built over them in onCreate.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.MultipleBindingPopAdapter

class MultipleBindingsPop(context: Context) : BottomPopupView(context), View.OnClickListener {
    override fun getImplLayoutId(): Int = R.layout.layout_multiple_bindings

    private var ivClose: ImageView? = null
    private var recyclerView: LimitHeightRecyclerView? = null
    private var adapter: MultipleBindingPopAdapter? = null

    private var list: MutableList<UnbindSnaplistResponse.ListBean> = mutableListOf()

    /**
     * Appends instead of replacing, so repeated calls pile up duplicates. It never notifies the
     * adapter, so call it before the popup is created. It returns this for chaining.
     */
    fun addItems(list: List<UnbindSnaplistResponse.ListBean>): MultipleBindingsPop {
        this.list.addAll(list)
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.layout_iv_close)
        recyclerView = findViewById<LimitHeightRecyclerView>(R.id.recyclerView)
        ivClose?.setOnClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = MultipleBindingPopAdapter(list)
        recyclerView?.adapter = adapter
        // Row taps go through the adapter's child-click mechanism, which only reports views whose
        // ids are registered here.
        adapter?.addChildClickViewIds(R.id.cl_item_parent)
        adapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.cl_item_parent -> {
                    dismiss()
                    // The popup is dismissed first. Then the row at the tapped position supplies
                    // the user ID and account index, along with the fixed tab argument 1.
                    ActivityRouterHelper.openTraderDetailWithTab(context, list[position].userID.toInt(), list[position].accountIndex, 1)
                }
            }
        }
    }
}
