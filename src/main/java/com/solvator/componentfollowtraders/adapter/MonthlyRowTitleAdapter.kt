/*
 * Supplies the first column of a monthly table, with one text cell per string in items, bound by
 * position. Width and padding are fixed once per holder when it is created, so binding only swaps
 * the text. Items are never changed after construction, so the row count stays fixed.
 */
package com.solvator.componentfollowtraders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * @description: 月份表格 行标题第一列
 */
class MonthlyRowTitleAdapter(var context: Context, private val items: List<String>) : RecyclerView.Adapter<MonthlyRowTitleAdapter.ItemHolder>() {
    override fun onBindViewHolder(viewHolder: MonthlyRowTitleAdapter.ItemHolder, position: Int) {
        viewHolder.titleView.text = items[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MonthlyRowTitleAdapter.ItemHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_monthly_profit_title, viewGroup, false)
        return ItemHolder(view)
    }

    override fun getItemCount() = items.size

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView = itemView.findViewById<View>(R.id.tv_item) as TextView

        init {
            // Each row title is a quarter of UIUtil.getScreenWidth(context) wide, e.g. 1080 gives 270. This
            // matches the column width the header uses for three or more titles.
            titleView.layoutParams.width = (UIUtil.getScreenWidth(context) * 1.0 / (4)).toInt()
            // Only the left padding is set, and this call also resets any top, right or bottom
            // padding from the layout file.
            titleView.setPadding(ResUtils.getDimension2(R.dimen.x40).toInt(), 0, 0, 0)
            // The width was changed on the existing layoutParams object rather than through
            // setLayoutParams, so a layout pass is requested explicitly.
            titleView.requestLayout()
        }
    }
}
