/*
 * An ItemTouchHelper callback that lets a RecyclerView's rows be dragged up and down, but only
 * while a user is logged in, and never swiped. Each move goes to moveListener, whose answer
 * decides whether the drag continues. onSelectedChanged highlights the dragged row and gives it
 * side margins when a drag starts. clearView undoes that styling once the interaction ends. Both
 * steps also report to selectedListener. Long-press dragging is off, so drags must be started by
 * the caller through ItemTouchHelper.startDrag.
 */
package com.solvator.componentfollowtraders.widget.helper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentfollowtraders.R

class TradeTouchHelperCallback : ItemTouchHelper.Callback() {

    /**
     * onMove returns this listener's result. It can be set directly or through
     * setItemMoveListener.
     */
    var moveListener: ItemMoveListener? = null
    var selectedListener: ItemSelectedListener? = null

    fun setItemMoveListener(itemMoveListener: ItemMoveListener) {
        moveListener = itemMoveListener
    }

    fun setItemSelectedListener(itemSelectedListener: ItemSelectedListener) {
        selectedListener = itemSelectedListener
    }

    /**
     * Left empty because the swipe flags are always zero, so ItemTouchHelper never starts a swipe.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    // Only logged-in users may drag items up and down; swiping is never allowed
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (!UserManager.isLoggedIn()) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags: Int =  ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * False means a long press does not begin a drag. Only an explicit startDrag call on the
     * attached ItemTouchHelper does.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }


    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

        // Passes the adapter positions of the dragged row and the row it is over. Returning true
        // tells ItemTouchHelper the move was applied, so it keeps tracking from the new spot.
        return moveListener?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)!!
    }

    // While dragging, the item gets a highlighted background and side margins
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The listener hears every state change, including the idle state, where viewHolder may be
        // null, before any restyling happens.
        selectedListener?.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list)?.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
            // The cast expects the item view's params to be RecyclerView.LayoutParams. Assigning
            // them back afterwards makes the view take the new margins.
            var layoutParams = viewHolder?.itemView?.layoutParams as RecyclerView.LayoutParams
            layoutParams.leftMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            layoutParams.rightMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            viewHolder.itemView.layoutParams = layoutParams
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        selectedListener?.onClearView()
        // Restores a white background and zero margins, reversing what onSelectedChanged applied
        // for the drag.
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list).setBackgroundColor(ResUtils.getColor(R.color.white))
        var layoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        viewHolder.itemView.layoutParams = layoutParams
    }

    interface ItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    }

    interface ItemSelectedListener {
        fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)

        fun onClearView()
    }
}
