package com.solvator.componentfollowtraders.ui.mam

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.componentfollowtraders.R

/**
 * Popup shown under the "my profit" label of a MAM product: a single line of text on a white
 * background, dismissed by tapping outside.
 */
class MamProfitDesPopupWindow(context: Context) : PopupWindow(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        val padding = DisplayUtils.dip2px(context, 10f)
        contentView = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            setText(R.string.followtraders_mam_produce_profit_of_mytake)
        }
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.white)))
        isOutsideTouchable = true
        isFocusable = true
    }
}
