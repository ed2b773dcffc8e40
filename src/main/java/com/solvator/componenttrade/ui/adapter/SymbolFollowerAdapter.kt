/*
 * Lists the followers of a symbol with an avatar, name, info, intro and a follow button, in a
 * load-more adapter. convert binds each row: the avatar opens the trader detail screen,
 * updateFollowState styles the follow button from two flags, and a tap on that button goes to
 * listener through setLoginRequiredClickListener. The host sets listener to handle follow taps.
 * The adapter itself never changes any item's follow flags.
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
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import com.solvator.componenttrade.ui.activity.setLoginRequiredClickListener
import com.solvator.quickadapter.AdapterWrap

/**
 * @description 品种跟随者adapter
 */
class SymbolFollowerAdapter(var list: MutableList<SymbolFollowerViewModel>) : AdapterWrap<SymbolFollowerViewModel, BaseViewHolder>(R.layout.item_trade_symbol_detail_trade_attention, list), LoadMoreModule {

    /**
     * Read at tap time rather than bind time, so a listener set after rows are bound still gets
     * taps. While it is null, taps do nothing.
     */
    var listener: OnClickListener? = null

    interface OnClickListener {
        fun onFollowClick(item: SymbolFollowerViewModel)
    }

    /**
     * Chooses one of three looks. Both flags true gives the mutual label with its icon,
     * attentioned false gives the orange plus label with no icon, and attentioned true with
     * followed false gives the plain followed label. Every branch sets color, text, drawable,
     * padding and background, and visibility is always set, so a recycled view keeps nothing from
     * its last item.
     */
    private fun updateFollowState(mUserID: Int, followed: Boolean, attentioned: Boolean, followTextView: TextView?) {
        if (followed && attentioned) { // 两个都代表已关注
            followTextView?.setTextColor(ResUtils.getColor(R.color.color_999999))
            followTextView?.text = ResUtils.getString2(R.string.has_attention_eachother)
            followTextView?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.icon_followeachother_c), null, null, null)
            followTextView?.compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x8).toInt()
            followTextView?.background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
        } else if (!attentioned) {
            followTextView?.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            followTextView?.text = TextUtils.concat("+ ", ResUtils.getString2(R.string.activity_trader_detail_attention))
            followTextView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            followTextView?.compoundDrawablePadding = 0
            followTextView?.background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_follow)
        } else {
            followTextView?.setTextColor(ResUtils.getColor(R.color.color_999999))
            followTextView?.text = ResUtils.getString2(R.string.has_attention)
            followTextView?.compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x8).toInt()
            followTextView?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.icon_correct), null, null, null)
            followTextView?.background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
        }

        if (mUserID == UserManager.getUserId()) {   //自己不能关注自己
            followTextView?.visibility = View.GONE
        } else {
            followTextView?.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the avatar, the text fields and the follow button. item.getUserId() serves both as the trader
     * index and as the user id for the self-check.
     */
    override fun convert(helper: BaseViewHolder, item: SymbolFollowerViewModel) {
        helper.getView<ImageView>(R.id.iv_trade_attention_avatar)?.let {
            loadAvatar(it,
                    item.getAvatarUrl(),
                    context,
                    false,
                    true,
                    -1,
                    -1,
                    R.mipmap.followme_v2_my_head_h)
        }

        //跳转交易员资料
        helper.getView<ImageView>(R.id.iv_trade_attention_avatar).setOnClickListener {
            // The context is taken from the avatar view at tap time, not from the adapter.
            ActivityRouterHelper.openTraderDetailByIndex(helper.getView<ImageView>(R.id.iv_trade_attention_avatar).context, item.getUserId())
        }

        helper.getView<TextView>(R.id.tv_trade_attention_name)?.text = (item.getName())
        helper.getView<TextView>(R.id.tv_trade_attention_user_info)?.text = (item.getInfo())
        helper.getView<TextView>(R.id.tv_trade_attention_user_intro)?.text = (item.getIntro())

        // isAttentionMe is passed as followed and isFollowed as attentioned. So isFollowed false
        // shows the plus label whatever isAttentionMe is, and isFollowed true with isAttentionMe
        // false shows the followed label.
        updateFollowState(item.getUserId(), item.isAttentionMe(), item.isFollowed(), helper.getView(R.id.tv_trade_attention_follow))

        helper.getView<TextView>(R.id.tv_trade_attention_follow)?.let {
            setLoginRequiredClickListener(it) {
                listener?.onFollowClick(item)
            }
        }
    }
}
