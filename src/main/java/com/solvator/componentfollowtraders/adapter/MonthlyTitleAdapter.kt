/*
 * Supplies the header row of a monthly table, with one text cell per string in items. Cell widths
 * depend on how many titles there are and are set once per holder. On a 1080-wide screen, one
 * title gets 810, two get 405 each, and three or more get 270 each. One, two or three cells thus
 * span three quarters of the screen, beside the quarter-wide row-title column.
 */
package com.solvator.componentfollowtraders.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvator.componentfollowtraders.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * @description: 月份表格 头部
 */

class MonthlyTitleAdapter(var context: Context,private val items:List<String>): RecyclerView.Adapter<MonthlyTitleAdapter.ItemHolder>(){

    override fun onBindViewHolder(viewHolder: ItemHolder, position: Int) {
        viewHolder.titleView.text = items[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_monthly_top_title, viewGroup, false)
        return ItemHolder(view)
    }

    override fun getItemCount() = items.size

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView = itemView.findViewById<View>(R.id.tv_item) as TextView

        init {
            val layoutParams = titleView.layoutParams
            // With an empty list the layout's own width and gravity are left unchanged.
            if (items.isNotEmpty()) {
                when (items.size) {
                    1 -> {
                        // A single title is 810 wide on a 1080 screen, with a right padding of
                        // 270. The centered text therefore sits in the middle of the leftmost 540.
                        layoutParams.width = (UIUtil.getScreenWidth(context) * 1.0 * (3)/(4)).toInt()
                        titleView.setPadding(0, 0,  (UIUtil.getScreenWidth(context) * 1.0 / (4)).toInt(), 0)
                        titleView.gravity = Gravity.CENTER
                    }
                    2 -> {
                        // Two titles split the three quarters evenly: 1080 * 3 / 8 = 405 each.
                        layoutParams.width = (UIUtil.getScreenWidth(context) * 1.0 * (3)/(8)).toInt()
                        titleView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }
                    else -> {
                        // With three or more titles each cell matches the quarter-width row
                        // titles, so only three fit in the three quarters beside the row-title
                        // column.
                        layoutParams.width = (UIUtil.getScreenWidth(context) * 1.0 / (4)).toInt()
                        titleView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }
                }
                // The width was changed in place on layoutParams, so a layout pass is requested
                // explicitly.
                titleView.requestLayout()
            }
        }
    }
}
