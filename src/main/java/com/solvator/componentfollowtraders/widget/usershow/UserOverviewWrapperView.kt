/*
 * A ConstraintLayout that inflates a vertical list of TradeInfoItemBean rows, fills it from a
 * UserOverviewModel and refreshes one profit row on demand. The adapter is built around the same
 * items list this view keeps. setData therefore refills that list in place and redraws everything.
 * updateProfit edits the single typeThree bean and asks for a redraw of just that row.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.TradeInfoBottomSheetAdapter
import com.solvator.componentfollowtraders.databinding.LayoutOverviewListBinding
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import kotlin.math.abs

class UserOverviewWrapperView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var overviewModel: UserOverviewModel? = null
    private var binding: LayoutOverviewListBinding
    /**
     * Shared by reference with the adapter, so it must be cleared and refilled, never replaced, or
     * the adapter would keep showing the old list.
     */
    private var items = ArrayList<TradeInfoItemBean>()
    private var adapter: TradeInfoBottomSheetAdapter? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_overview_list, this, true)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter = TradeInfoBottomSheetAdapter(items)
        binding.recyclerview.layoutManager = linearLayoutManager
        // A zero change duration makes each notifyItemChanged redraw instantly, with no change
        // animation.
        binding.recyclerview.itemAnimator?.changeDuration = 0
        binding.recyclerview.adapter = adapter
    }

    // Colours the profit of the signal item green, red or neutral by its sign
    fun updateProfit(response: SignalEventResponse?) {
        // Only the first typeThree row is updated. If there is none, for example before setData,
        // the call does nothing.
        val infoItemBean = items.firstOrNull {
            it.itemType == TradeInfoItemBean.typeThree
        }
        if (infoItemBean != null) {
            // A missing response, signal, asset or profit counts as 0.00 and so takes the neutral
            // colour branch.
            val profit = response?.newSocketSignalResponse?.getAsset()?.profit?:0.00
            val builder: SpannableStringBuilder =
                if (profit > 0.00) {
                    SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit, 12)).setForegroundColor(ResUtils.getColor(R.color.color_1fbb95)).create()
                } else if (profit < 0.00) {
                    // A negative profit prints a red "-" followed by the formatted absolute value,
                    // also red. For example, -12.5 is written as "-" plus the formatting of 12.5.
                    SpanUtils()
                        .append("-").setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                        .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(profit), 12))
                        .setForegroundColor(ResUtils.getColor(R.color.color_eb4654)).create()
                } else {
                    SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit, 12)).setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                }
            infoItemBean.content = builder
            // Posted to the list's message queue, so the row index is looked up, and the redraw
            // requested, on a later pass.
            binding.recyclerview.post {
                adapter?.notifyItemChanged(items.indexOf(infoItemBean))
            }
        }
    }

    fun setData(userOverviewModel: UserOverviewModel){
        overviewModel = userOverviewModel
        items.clear()
        // If the model has no items, the list stays empty and the adapter shows nothing.
        items.addAll(overviewModel?.items?: emptyList())
        adapter?.notifyDataSetChanged()
    }
}
