/*
 * Opens a score popup beside a row's score view when the row is clicked, then reports the click to
 * the Sensors Data tracker. The score info, the adapter and the holder are fixed when the listener
 * is built. The adapter supplies the popup's context and the holder supplies the anchor view.
 */
package com.solvator.componentfollowtraders.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.popupwindow.xpop.PopupPosition
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo
import com.solvator.componentfollowtraders.widget.ScoreAttachPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ScoreClickListener(
    private val info: ScoreItemInfo,
    private val adapter: ProfitLotsListAdapter,
    private val holder: BaseViewHolder
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A new popup is built on each click, showing the info captured at construction. A touch
        // outside it closes the popup and is consumed.
        XPopup.Builder(adapter.context)
            .popupPosition(PopupPosition.Left) //手动指定弹窗的位置(相对于指定View)
            .dismissOnTouchOutside(true)
            .dismissOnDownOutside(true)
            .dismissWithoutInterceptEvent(false) // 点击外部隐藏弹窗的同时会拦截该次触摸事件
            .hasShadowBg(false)
            .atView(holder.getView(R.id.score_view))
            .asCustom(ScoreAttachPopup(adapter.context).setScoreInfo(info))
            .show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
