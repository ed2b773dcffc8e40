package com.solvator.basiclib.expand.qmui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R

/**
 * Guide bubbles shown next to a view: a text in a tappable box (cl_view_trade_change_account_guide).
 */
class GuideHelper {

    /**
     * The bubble showing text, once per key: null when the guide for key was shown before or there
     * is no context. Creating it marks the key as shown.
     */
    fun createGuidePopup(context: Context?, key: String, text: String): PopupWindow? {
        if (context == null) return null
        val preferences = SPUtils.getInstance("guide")
        if (preferences.getBoolean(key)) return null
        preferences.put(key, true)
        return createGuidePopup(context).apply {
            contentView.findViewById<TextView>(R.id.tv_view_trade_change_account_guide)?.text = text
        }
    }

    /** An empty bubble; the caller sets its text. */
    fun createGuidePopup(context: Context): PopupWindow {
        val view = LayoutInflater.from(context).inflate(R.layout.view_trade_change_account_guide, null, false)
        return PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun createPopup(context: Context): PopupWindow = createGuidePopup(context)

    fun getTradeChangeAccountGuidePop(context: Context): PopupWindow = createGuidePopup(context)
}
