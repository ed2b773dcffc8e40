/*
 * Lets the user reorder a vertical list by dragging rows up or down, but only while logged in,
 * with swiping off and long-press not starting a drag. Each move is passed to ItemMoveListener,
 * which decides whether it happens, and drag start and end are reported to ItemSelectedListener.
 * While a row is dragged it gets a grey background and side margins, and clearView puts back white
 * and zero margins. Each drawn frame limits the vertical offset so the first row after the headers
 * cannot go up and the last row before the footers cannot go down.
 */
package com.solvator.componenttrade.widget.helper

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R

class TradeTouchHelperCallback : ItemTouchHelper.Callback() {

    interface ItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
        fun onSwapped(): Boolean
        fun resetSwapped()
        fun getHeaderCounts(): Int
        fun getFooterCounts(): Int
    }

    interface ItemSelectedListener {
        fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
        fun onClearView()
    }

    var itemMoveListener: ItemMoveListener? = null
    var itemSelectedListener: ItemSelectedListener? = null
    /**
     * Both positions are recomputed on every drawn frame in limitSwipeOffset, so values set from
     * outside are overwritten.
     */
    var headerPosition = 0
    var footerPosition = 0
    /**
     * When true, footerPosition equals headerPosition, so the header branch always matches first
     * and no row is stopped from moving down.
     */
    var noFooter = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags: Int
        val swipeFlags = 0
        // Logged-out users get zero flags, so no drag can start; swipe flags are always zero.
        dragFlags = if (!UserManager.isLoggedIn()) {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
        return dragFlags or swipeFlags
    }

    // 在不需要侧滑或者拖拽动作可以直接禁止
    override fun isItemViewSwipeEnabled() = false

    // 禁用长按拖拽
    override fun isLongPressDragEnabled() = false

    fun bindItemMoveListener(itemMoveListener: ItemMoveListener){
        this.itemMoveListener = itemMoveListener
    }

    fun bindItemSelectedListener(itemSelectedListener: ItemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rows of different view types never swap; returning false leaves the dragged row where it
        // is.
        if(viewHolder.itemViewType != target.itemViewType){
            return false
        }
        // The listener's answer tells ItemTouchHelper whether the move happened; a listener must
        // be bound before any drag, because the result is unwrapped with !!.
        return itemMoveListener?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)!!
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        itemSelectedListener?.onSelectedChanged(viewHolder, actionState)
        // Only the drag state restyles the row; in the idle state viewHolder can be null and
        // nothing is changed.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list)?.setBackgroundColor(
                ResUtils.getColor(
                    R.color.color_f4f4f4
                )
            )
            // Margins are set on the row's own layout params and assigned back, which insets the
            // lifted row from both sides.
            val params = viewHolder?.itemView?.layoutParams as RecyclerView.LayoutParams
            params.leftMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            params.rightMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            viewHolder.itemView.layoutParams = params
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        itemSelectedListener?.onClearView()
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list)!!.setBackgroundColor(
            ResUtils.getColor(
                R.color.white
            )
        )
        // Undoes the drag styling, whether or not the row moved.
        val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        viewHolder.itemView.layoutParams = params
    }


    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only dY is limited; dX is passed through unchanged.
        super.onChildDraw(
            c, recyclerView, viewHolder, dX, limitSwipeOffset(recyclerView, viewHolder, dY), actionState, isCurrentlyActive
        )
    }

    private fun limitSwipeOffset(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, dY: Float): Float{
        val manager = recyclerView.layoutManager
        var swipeOffset = dY
        if(manager is LinearLayoutManager && manager.orientation == LinearLayoutManager.VERTICAL){
            // The layout position is used because it is the row's place on screen during the drag.
            val position = holder.layoutPosition
            headerPosition = itemMoveListener?.getHeaderCounts() ?: 0
            // Example: with 10 items and 1 footer, footerPosition is 10 - 1 - 1 = 8.
            footerPosition = if (!noFooter) {
                (recyclerView.adapter?.itemCount
                    ?: 0) - 1 - (itemMoveListener?.getFooterCounts() ?: 0)
            } else {
                headerPosition
            }
            // 第一项不能上移
            if (position == headerPosition) {
                if (swipeOffset < 0) {
                    swipeOffset = 0F
                }
            } else if (position == footerPosition && swipeOffset > 0 ) {
                swipeOffset = 0F  // 最后一项不能下移
            }
        }
        return swipeOffset
    }
}
