/*
 * Handles the result of a follow or unfollow request for one entry in a feed card's horizontal
 * list. It shows a centered custom toast, then branches on dataType: 1 treats bean.data as a
 * recommended-user list, any other value as a trader-dynamic list. Each branch reads the entry's
 * current follow flag, posts a notification event only when going from not followed to followed,
 * sets the label text, flips the flag and refreshes the adapter. The success argument is never
 * read.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRecommendUser
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogTraderDynamic

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

/**
 *
 * des:关注用户消费者
 * */
internal class AttentionUserConsumer(
    private val view: View,
    private val dataType: Ref.IntRef,
    private val bean: BlogItemViewBean,
    private val position: Int,
    private val textView: TextView,
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
) : Consumer<Boolean> {
    override fun accept(success: Boolean) {
        CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
        CustomToastUtils.showCustomShortView(view)
        // dataType is a shared Ref.IntRef, so its value is read when the result arrives, not when
        // this consumer was built.
        if (dataType.element == 1) {
            val list = (bean.data as BlogRecommendUser).list
            val attention = list[position].attentionHe
            if (!attention) {
                EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success),"last_noti_time_attention"))
                textView.text = ResUtils.getString(R.string.attention_success)
            } else {
                textView.text = ResUtils.getString(R.string.cancel_attention)
            }
            CustomToastUtils.showCustomShortView(view)
            // The flag is flipped only after the text and event were chosen from the old state.
            list[position].attentionHe = !attention
            recyclerView.adapter?.notifyItemChanged(position)
            if (!attention) {
                // Only after a new follow: 2000 ms later the next card is scrolled to the start
                // edge, so following position 2 brings position 3 to offset 0.
                recyclerView.postDelayed({
                    layoutManager.scrollToPositionWithOffset(position + 1, 0)
                    layoutManager.stackFromEnd = true
                }, 2000)
            }
        } else {
            val recommendTraderDynamic = (bean.data as BlogTraderDynamic)
            val itemTraderDynamic = recommendTraderDynamic.list[position]
            val attention = itemTraderDynamic.isFollow
            if (!attention) {
                EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success),"last_noti_time_attention"))
                textView.text = ResUtils.getString(R.string.attention_success)
            } else {
                textView.text = ResUtils.getString(R.string.cancel_attention)
            }
            CustomToastUtils.showCustomShortView(view)
            //刷新关注状态
            for (item in recommendTraderDynamic.list) {
                // Every entry with the same userId is flipped, since one trader can appear in
                // several entries.
                if (item.userId == itemTraderDynamic.userId) {
                    item.isFollow = !item.isFollow
                }
            }
            // A full refresh is used because more than the clicked row may have changed.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

}
