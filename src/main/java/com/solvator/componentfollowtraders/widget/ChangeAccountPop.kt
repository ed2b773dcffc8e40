/*
 * Shows a bottom popup whose content is a caller-supplied fragment, with the popup's root frame
 * pushed down by the given top margin.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentfollowtraders.R

@SuppressLint("ViewConstructor")
class ChangeAccountPop (
    context: Context,
    // 底部 fragment
    private val fragment: Fragment,
    private val manager: FragmentManager,
    // 设置顶部 margin
    private val topMargin: Int
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_change_account_pop
    private var parentLayout: FrameLayout? = null
    override fun onCreate() {
        super.onCreate()
        parentLayout = findViewById(R.id.popup_fl_parent)
        // The margin is written straight into the existing layout params of the root frame, so it
        // applies on the next layout pass.
        val params = parentLayout?.layoutParams as FrameLayout.LayoutParams
        params.topMargin = topMargin
        // The fragment is attached through the given manager only after the popup layout is
        // inflated. Commit schedules the transaction rather than running it at once.
        manager.beginTransaction()
            .add(R.id.bottom_sheet_attach_view, fragment)
            .commit()
    }
}
