package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel

internal class AttentionConfirmListener(
    private val model: FeedBlogBaseViewModel,
    private val fragment: BrandCommentNewFragment,
    private val position: Int
) : CustomBottomConfirmCancelPop.OnConfirmClickListener {
    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
        // Dismissed first, so the popup closes even if the presenter call below throws; userId
        // goes through parseToInt before reaching the presenter.
        pop.dismiss()
        fragment.mPresenter.addOrCancelAttention2(
            parseToInt(model.headWrapper.userId),
            position
        )
    }
}
