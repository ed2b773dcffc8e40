/*
 * Binds the header row of a subscriber detail list and handles taps on it. Binding fills the name,
 * account, server, status, duration and profit texts, hides blank parts, and loads the avatar with
 * Glide. A tap collapses whichever expandable node is open before toggling the tapped one, so
 * after a tap the list has at most the tapped header open.
 */
package com.solvator.componentfollowtraders.provider

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean

/**
 * 跟单用户详情的 Header Provider
 */
class SubscriberRootNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_subscriber_header
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // This is a hard cast, so a node of any other type throws ClassCastException.
        val entity = item as SubscriberHeaderItemBean
        helper.setText(R.id.tv_name, entity.nickName)
        helper.setText(R.id.tv_account, entity.accountIndexText)
        helper.setText(R.id.tv_broker_name, entity.serverName)
        helper.setText(R.id.tv_follow_way, entity.statusText)
        helper.setText(R.id.tv_subscribe_time, entity.durationText)
        helper.setText(R.id.tv_follow_profit, entity.profitText)

        // A blank server name hides only the divider line; the server text view still receives its
        // empty value.
        helper.setGone(R.id.line_broker, entity.serverName.isNullOrBlank())
        helper.setGone(R.id.tv_follow_way, entity.statusText.isNullOrBlank())

        helper.getView<ImageView>(R.id.iv_avatar).let { avatar ->
            GlideApp.with(avatar)
                .load(entity.avatarUrl)
                .apply(RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    // The avatar is cached automatically on disk and transformed with
                    // BannerTransformation using the x8 dimension.
                    transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8)))
                })
                .into(avatar)
        }
    }

    /**
     * The accordion uses adapter positions, which shift when children are removed. For example,
     * with header 2 open and one child at 3, tapping the header at 4 collapses 2. The tapped
     * header then moves to 3, which is why position - 1 is expanded.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter = getAdapter()!!
        // This finds the first expanded expandable node in the flat data list, or null when
        // nothing is open.
        val curExpandPosition = adapter.data.find { it is BaseExpandNode && it.isExpanded }
        
        // When nothing is open, the tapped header is simply toggled open.
        if (curExpandPosition == null) {
            adapter.expandOrCollapse(position)
            LogUtils.e("do nothing")
        } else {
            if (position != adapter.data.indexOf(curExpandPosition)) {
                getAdapter()?.collapse(adapter.data.indexOf(curExpandPosition))
                if (position > adapter.data.indexOf(curExpandPosition)) {
                    // This guard keeps the shifted index inside the list after the collapse has
                    // shrunk it.
                    if (position - 1 >= 0 && position - 1 < adapter.data.size) {
                        adapter.expandOrCollapse(position - 1)
                    }
                } else {
                    // A header above the open one does not move when the open one collapses, so
                    // its own position is still correct.
                    adapter.expandOrCollapse(position)
                }
            } else {
                // Tapping the open header collapses it, leaving nothing open.
                adapter.expandOrCollapse(position)
            }
            LogUtils.e("do nothing")
        }
    }
}
