/*
 * Gives every row the same fixed top offset in pixels and zero on all other sides, overwriting
 * whatever outRect held before.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BrokerMembersItemDecoration(
    private val topOffset: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, topOffset, 0, 0)
    }
}
