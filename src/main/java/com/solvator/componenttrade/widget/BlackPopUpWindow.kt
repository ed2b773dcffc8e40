/*
 * Shows a popup with a transparent background and one hint text at a given location, then
 * dismisses it automatically after dismissDelay milliseconds.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.solvator.componenttrade.R

class BlackPopUpWindow(context: Context) : PopupWindow() {

    private var popupView: View?
    private var hintView: TextView?
    var dismissDelay: Long = 2000L
    /**
     * Incremented on every show, so each delayed dismissal can tell whether it belongs to the
     * latest show.
     */
    private var showCount = 0

    init {
        popupView = LayoutInflater.from(context).inflate(R.layout.view_black_popup_window, null)

        hintView = popupView?.findViewById(R.id.tv_view_black_popup_hint)

        contentView = popupView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    fun show(
        hint: String,
        anchor: View,
        gravity: Int,
        x: Int,
        y: Int,
    ) {
        hintView?.text = hint
        animationStyle = R.style.BlackPopStyle

        showAtLocation(anchor, gravity, x, y)
        val token = ++showCount

        popupView?.postDelayed({
            // Older timers do nothing: shows at 0 ms and 1500 ms with a 2000 ms delay lead to a
            // single dismissal at 3500 ms. The attach check skips a popup that is already
            // dismissed.
            if (token == showCount && popupView?.isAttachedToWindow == true) {
                dismiss()
            }
        }, dismissDelay)
    }
}
