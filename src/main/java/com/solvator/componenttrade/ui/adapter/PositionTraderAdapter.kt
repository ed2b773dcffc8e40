/*
 * Binds a list of traders tied to a symbol's positions: avatar, name, "#"-prefixed account index,
 * an optional tag, profit, price, and a follow button whose look follows the follow relation.
 * Clicking the follow button passes the item to the listener, and clicking the row opens the
 * trader's detail page for that account. Each bind sets every view state that varies between
 * items, so recycled rows never keep another trader's tag, button style or button visibility.
 */
package com.solvator.componenttrade.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.expand.view.setOnClickWithIfLoginDefaults
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.PositionTraderItemBean
import com.solvator.quickadapter.AdapterWrap

class PositionTraderAdapter(list: ArrayList<PositionTraderItemBean>) :
    AdapterWrap<PositionTraderItemBean, BaseViewHolder>(
        R.layout.item_trade_symbol_detail_position_trader,
        list
    ), LoadMoreModule {

    /**
     * Starts as the same list object passed to the constructor; reassigning this property later
     * does not replace the list the base adapter received.
     */
    var items: ArrayList<PositionTraderItemBean> = list

    override fun convert(helper: BaseViewHolder, item: PositionTraderItemBean) {
        helper.getView<ImageView>(R.id.iv_trade_position_trader_avatar)?.let {
            it.loadAvatar(
                item.avatarUrl,
                context,
                false,
                true,
                -1,
                -1,
                R.mipmap.followme_v2_my_head_h
            )
        }

        helper.getView<TextView>(R.id.tv_trade_position_trader_name)?.let {
            it.text = item.name
        }

        // For example, accountIndex 3 shows "#3".
        helper.getView<TextView>(R.id.tv_trade_position_trader_index)?.let {
            it.text = StringBuilder()
                .append("#")
                .append(item.accountIndex)
                .toString()
        }

        // Both branches set visibility, so a recycled row that showed the tag hides it again for a
        // trader without one.
        if (item.isPta) {
            helper.getView<ImageView>(R.id.iv_trade_position_trader_pta_tag)?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            helper.getView<ImageView>(R.id.iv_trade_position_trader_pta_tag)?.let {
                it.visibility = View.GONE
            }
        }

        // The item's isFollowing fills the subscriptionStatus parameter, and userId is compared
        // with the user id from UserManager.
        updateFollowButton(
            item.userId,
            item.isFollower,
            item.isFollowing,
            helper.getView<TextView>(R.id.tv_trade_position_trader_follow)
        )
        helper.getView<PriceTextView>(R.id.pv_trade_position_trader_profit)?.let {
            it.setText(item.profit)
        }
        helper.getView<PriceTextView>(R.id.pv_trade_position_trader_price)?.let {
            it.setText(item.price)
        }

        // Click handlers are set on every bind so they capture the item this row shows now.
        helper.getView<TextView>(R.id.tv_trade_position_trader_follow)?.setOnClickWithIfLoginDefaults {
            listener?.onFollowClick(item)
        }

        helper.itemView.setOnClickDefaults {
            val avatar = helper.getView<ImageView>(R.id.iv_trade_position_trader_avatar)
            // The detail page opens with the item's account, user id and account index, plus the
            // fixed value 2.
            val context = avatar.context

            ActivityRouterHelper.jumpToTraderDetail(
                context, item.account,
                item.userId,
                item.accountIndex,
                2
            )
        }
    }

    /**
     * 更新关注或者回关按钮
     *
     * @param traderId           交易员id
     * @param isFollower         是否是关注者
     * @param subscriptionStatus 当前交易员对关注者的状态
     */
    private fun updateFollowButton(
        traderId: Int, isFollower: Boolean,
        subscriptionStatus: Boolean, followButton: TextView?
    ) {
        // Branch order matters: the both-true case is checked first, so when subscriptionStatus is
        // false the second branch wins whatever isFollower is. Example: isFollower true with
        // subscriptionStatus false shows the orange "+" button; isFollower false with
        // subscriptionStatus true falls to the last branch.
        when {
            isFollower && subscriptionStatus -> {
                followButton?.let {
                    it.setTextColor(ResUtils.getColor(R.color.color_999999))
                    it.text = ResUtils.getString2(R.string.has_attention_eachother)
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(R.mipmap.icon_followeachother_c), null, null, null
                    )
                    it.compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x8).toInt()
                    it.background =
                        ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
                }
            }

            // Clears the icon and its padding, which a followed state may have left on a recycled
            // button.
            !subscriptionStatus -> {
                followButton?.let {
                    it.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                    it.text = TextUtils.concat(
                        "+ ",
                        ResUtils.getString2(R.string.activity_trader_detail_attention)
                    )
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    it.compoundDrawablePadding = 0
                    it.background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_follow)
                }
            }

            else -> {
                followButton?.let {
                    it.setTextColor(ResUtils.getColor(R.color.color_999999))
                    it.text = ResUtils.getString2(R.string.has_attention)
                    it.compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x8).toInt()
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(R.mipmap.icon_correct), null, null, null
                    )
                    it.background =
                        ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
                }
            }
        }
        //判断是不是自己
        if (traderId == UserManager.getUserId()) {
            followButton?.visibility = View.GONE
        } else {
            followButton?.visibility = View.VISIBLE
        }
    }

    /**
     * While this is null, follow clicks do nothing.
     */
    var listener: OnClickListener? = null

    interface OnClickListener{
        fun onFollowClick(item : PositionTraderItemBean)
    }
}
