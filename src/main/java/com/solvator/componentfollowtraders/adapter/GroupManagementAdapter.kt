/*
 * Lists groups by name and lets the user reorder them by long-pressing a row and dragging it with
 * an ItemTouchHelper. The touch helper callback reports each drag step through onItemMove, which
 * swaps the entries in dataList and notifies the move. attachTouchHelper must be called first, or
 * a long press only vibrates.
 */
package com.solvator.componentfollowtraders.adapter

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.widget.helper.TradeTouchHelperCallback
import java.util.Collections

class GroupManagementAdapter(var dataList: MutableList<GetGroupListResponse>, context: Context) :
    BaseQuickAdapter<GetGroupListResponse, BaseViewHolder>(R.layout.item_group_management, dataList), TradeTouchHelperCallback.ItemMoveListener {
    private var itemTouchHelper: ItemTouchHelper? = null
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swapping keeps dataList in the displayed order as long as each reported move is between
        // neighbouring positions; returning true accepts the move.
        Collections.swap(dataList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    fun attachTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper
    }

    override fun convert(holder: BaseViewHolder, item: GetGroupListResponse) {
        holder.setText(R.id.tv_group_name, item.groupName)
        // Routes taps on the edit icon to the adapter's child click listener.
        holder.addOnClickListener(R.id.iv_edite)
        val clTradeMain = holder.getView<ConstraintLayout>(R.id.cl_item_trade_main_new_list)
        clTradeMain.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                // context must be an Activity or this cast throws; returning false leaves the long
                // click unconsumed.
                VibratorUtil.Vibrate(context as Activity, 70)
                itemTouchHelper?.startDrag(holder)
                return false
            }
        })
    }
}
