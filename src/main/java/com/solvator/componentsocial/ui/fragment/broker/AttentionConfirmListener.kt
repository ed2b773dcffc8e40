package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter

internal class AttentionConfirmListener(
    private val model: FeedBlogBaseViewModel,
    private val fragment: BrandCommentNewFragment,
    private val position: Int
) : CustomBottomConfirmCancelPop.OnConfirmClickListener {
    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
        // Dismissed first, so the popup closes even if the FeedPresenter cast below throws; userId
        // goes through parseToInt before reaching the presenter.
        pop.dismiss()
        (fragment.mPresenter as FeedPresenter).addOrCancelAttention2(
            parseToInt(model.headWrapper.userId),
            position
        )
    }
}
