/*
 * Shows a bottom popup with a list of protection records, or a no-record message when there are
 * none. Records are handed in through setRecords before the popup is created. onCreate reads them
 * once to choose which views are visible, fill in the count tip and attach the adapter. The close
 * icon dismisses the popup.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentuser.R
import com.solvator.componentuser.adapter.EquityRecordAdapter

class EquityRecordPop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var adapter: EquityRecordAdapter? = null
    private var closeIcon: ImageView? = null
    private var recyclerView: MaxHeightRecyclerView? = null

    private var tipText: TextView? = null
    private var emptyText: TextView? = null

    /**
     * One list that setRecords refills in place; onCreate passes this same list to the adapter.
     */
    private var records = mutableListOf<ProtectRecordResponse.ListBean>()

    /**
     * Replaces the records to show; takes effect when the popup is created.
     */
    fun setRecords(list: List<ProtectRecordResponse.ListBean>): EquityRecordPop {
        // Clearing first makes a repeated call replace the records rather than append to them; the
        // entries are copied, so later changes to the caller's list are not seen here.
        this.records.clear()
        this.records.addAll(list)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_equity_record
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
        tipText = findViewById(R.id.common_setting_tip)
        emptyText = findViewById(R.id.tv_no_record)

        // When empty, only the message shows; the tip and the list stay hidden and no adapter is
        // created.
        if (records.isEmpty()) {
            emptyText?.visibility = VISIBLE
            tipText?.visibility = GONE
            recyclerView?.visibility = GONE
        } else {

            emptyText?.visibility = GONE
            tipText?.visibility = VISIBLE
            recyclerView?.visibility = VISIBLE

            tipText?.let {
                // The record count fills the placeholder in the tip's format string.
                it.text = String.format(ResUtils.getString(R.string.user_equit_record_tip),records.size)
            }
            // Limit the list to 60% of the screen height
            recyclerView?.let {
                // Example: on a screen 2000 pixels tall, the list height is capped at 1200 pixels.
                it.setMaxHeight((ScreenUtils.getScreenHeight().toDouble() * 0.6).toInt())
            }

            recyclerView?.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = EquityRecordAdapter(records)
            recyclerView?.adapter = adapter

        }
        // Set in both branches so the popup can be closed whether or not there are records.
        closeIcon?.setOnClickListener(this)
    }

}
