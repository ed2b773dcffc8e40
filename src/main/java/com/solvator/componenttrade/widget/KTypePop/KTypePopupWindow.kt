/*
 * A popup of check boxes for chart indicators. The ticked states live in selectState and carry
 * over from one show call to the next. Ticking MACD or RSI reports that type with its new state.
 * Ticking BOLL or any MA box instead reports one combined main-chart type, chosen from all six of
 * those states, so the listener learns which overlay to draw rather than which box changed.
 */
package com.solvator.componenttrade.widget.KTypePop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.componenttrade.R

/**
 * K线指标选择弹窗。selectState 依次为 MACD、RSI、BOLL、MA5、MA10、MA20、MA30、MA60 的勾选状态；
 * 每次勾选都通过 selectItemListener 回调对应的 K 线类型。
 */
class KTypePopupWindow(private val context: Context) : PopupWindow(context) {

    interface SelectItemListener {
        fun selectItem(type: KBaseChart.KLineType, isChecked: Boolean)
    }

    var selectItemListener: SelectItemListener? = null

    /**
     * The order must stay in step with the indexes used by the is...Selected getters and by
     * notifySelect: 0 MACD, 1 RSI, 2 BOLL, 3 to 7 the MA lines.
     */
    private val labels = arrayOf("MACD", "RSI", "BOLL", "MA5", "MA10", "MA20", "MA30", "MA60")

    val selectState = BooleanArray(labels.size)

    val isBollSelected: Boolean get() = selectState[2]
    val isMa5Selected: Boolean get() = selectState[3]
    val isMa10Selected: Boolean get() = selectState[4]
    val isMa20Selected: Boolean get() = selectState[5]
    val isMa30Selected: Boolean get() = selectState[6]
    val isMa60Selected: Boolean get() = selectState[7]

    private val isAnyMaSelected: Boolean
        get() = isMa5Selected || isMa10Selected || isMa20Selected || isMa30Selected || isMa60Selected

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(ResUtils.getColor(R.color.white)))
    }

    /**
     * Lays out one check box per indicator with its current state.
     */
    fun show() {
        // Builds a new layout on each call from selectState, so the boxes show earlier choices. It
        // only sets contentView; placing the window on screen is left to the caller.
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        labels.forEachIndexed { index, label ->
            val box = CheckBox(context)
            box.text = label
            box.isChecked = selectState[index]
            box.setOnCheckedChangeListener { _, isChecked ->
                selectState[index] = isChecked
                notifySelect(index, isChecked)
            }
            layout.addView(box)
        }
        contentView = layout
    }

    private fun notifySelect(index: Int, isChecked: Boolean) {
        // With no listener, the change is still kept in selectState.
        val listener = selectItemListener ?: return
        when (index) {
            0 -> listener.selectItem(KBaseChart.KLineType.MACD, isChecked)
            1 -> listener.selectItem(KBaseChart.KLineType.RSI, isChecked)
            else -> when {
                // Example: with BOLL and MA10 ticked, the result is KMAANDBOLL with true.
                // Unticking MA10 then gives KBOLL with true, and unticking BOLL as well gives NONE
                // with false.
                isBollSelected && isAnyMaSelected -> listener.selectItem(KBaseChart.KLineType.KMAANDBOLL, true)
                isBollSelected -> listener.selectItem(KBaseChart.KLineType.KBOLL, true)
                isAnyMaSelected -> listener.selectItem(KBaseChart.KLineType.KMA, true)
                else -> listener.selectItem(KBaseChart.KLineType.NONE, false)
            }
        }
    }
}
