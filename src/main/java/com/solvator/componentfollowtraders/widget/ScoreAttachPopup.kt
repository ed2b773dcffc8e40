/*
 * Shows a horizontal attach popup whose only text is the name from scoreInfo, and closes when that
 * text is tapped.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import com.solvator.basiclib.widget.popupwindow.xpop.HorizontalAttachPopupView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.WidgetUserScoreShowMarkviewBinding
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo

class ScoreAttachPopup(context: Context) : HorizontalAttachPopupView<WidgetUserScoreShowMarkviewBinding>(context) {
    private var scoreInfo: ScoreItemInfo? = null;

    fun setScoreInfo(scoreInfo: ScoreItemInfo): ScoreAttachPopup {
        this.scoreInfo = scoreInfo;
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_user_score_show_markview;
    }

    override fun onCreate() {
        super.onCreate()
        // scoreInfo is read only here, so setScoreInfo must be called before the popup is created;
        // if never set, the text is set to null.
        mBinding.tvContent.text = scoreInfo?.getName();
        mBinding.tvContent.setOnClickListener {
           dismiss()
        }
    }
}
