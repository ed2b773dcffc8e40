/*
 * Builds the expandable header rows of a subscriber list, each holding exactly one detail child.
 * createHeaders maps every SubscriberListResponse to a header whose text fields are styled spans:
 * the follow mode or closed status, the number of followed days, and the profit in USD coloured by
 * its sign. Each header's detail child carries the two account names, ordered and coloured
 * according to mode. Headers start collapsed, and childNode exposes childList to the tree adapter.
 */
package com.solvator.componentfollowtraders.viewModel

import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SubscriberListResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import org.joda.time.DateTime
import kotlin.math.abs

class SubscriberHeaderItemBean: BaseExpandNode() {
    var nickName: String? = ""
    var avatarUrl: String? = ""
    var accountIndexText: String? = ""
    var userId: Int? = 0
    var accountIndex: Int? = 0
    var serverName: String? = ""
    var profitText: CharSequence? = ""
    var durationText: CharSequence? = ""
    var statusText: CharSequence? = ""
    /**
     * Backing list returned by childNode; createHeaders adds one SubscriberDetailItemBean to it
     * per header.
     */
    var childList: MutableList<BaseNode> = arrayListOf()

    init {
        // Headers start collapsed, so the detail child stays hidden until the row is expanded.
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>? get() {
        return childList
    }

    companion object {
        val TYPE_PARENT=1
        val TYPE_CHILD=2

        /**
         * 创建header
         */
        fun createHeaders(model: List<SubscriberListResponse>, mode: Int, nickName: String, nickIndex: Int, dayType: Int): List<SubscriberHeaderItemBean> {
            // mode decides which name comes first in the detail child, nickName and nickIndex
            // describe the account shown opposite each response's own name, and dayType chooses
            // how buildDaysText counts days.
            val list: MutableList<SubscriberHeaderItemBean> = arrayListOf()

            for (response in model) {

                val header = SubscriberHeaderItemBean()
                header.nickName = response.nickName
                header.avatarUrl = response.avatarUrl
                header.userId = response.userId
                // The index is prefixed with "#", so accountIndex 3 gives "#3".
                header.accountIndexText = ("#" + response.accountIndex)
                header.accountIndex = response.accountIndex
                header.serverName = response.serverName
                // profitText receives the follow-mode or closed-status text, while the profit
                // amount itself goes into statusText below.
                header.profitText = buildStatusText(response.followStatus, response.followType, response.followSize, dayType)
                header.durationText = buildDurationSpan(mode, response, dayType)

                // 订阅者收益/USD
                val profit = response.followProfit
                val profitSB = SpanUtils()
                profitSB.append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower) + " (USD) ").setFontSize(12, true)
                // The typeface is loaded from the app assets and applied only to the amount spans,
                // not to the label.
                val tf = Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf")
                // Colour follows the sign. A positive amount uses colour_1fbb95, and zero uses
                // colour_333333. A negative amount is written as a separate "-" followed by its
                // absolute value, both in colour_EB4E5C, so -12.5 renders as "-" and then the
                // formatted 12.5.
                header.statusText = when {
                    profit > 0 -> {
                        profitSB.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit, 12)).setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95)).setTypeface(tf).create()
                    }
                    profit < 0 -> {
                        profitSB.append("-").setBold().setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C)).setTypeface(tf).append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(profit), 12)).setBold().setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C)).setTypeface(tf).create()
                    }
                    else -> {
                        profitSB.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(profit), 12)).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).setTypeface(tf).create()
                    }
                }
                val subBean = SubscriberDetailItemBean(response.subId)
                // Mode 0 puts the given nickName first with the colour_ff7241 pair and the
                // response's name second with colour_576780. Any other mode swaps both the names
                // and the colour pairs.
                if (mode == 0) {
                    subBean.title = buildNameSpan(nickName,nickIndex)
                    subBean.subtitle = buildNameSpan(response.nickName,response.accountIndex)
                    subBean.colorPrimary = ResUtils.getColor(R.color.color_ff7241)
                    subBean.drawablePrimary = ResUtils.getDrawable(R.drawable.selector_profit_ff7241)
                    subBean.colorSecondary = ResUtils.getColor(R.color.color_576780)
                    subBean.drawableSecondary = ResUtils.getDrawable(R.drawable.selector_profit_576780)
                } else {
                    subBean.title = buildNameSpan(response.nickName,response.accountIndex)
                    subBean.subtitle = buildNameSpan(nickName,nickIndex)
                    subBean.colorPrimary = ResUtils.getColor(R.color.color_576780)
                    subBean.drawablePrimary = ResUtils.getDrawable(R.drawable.selector_profit_576780)
                    subBean.colorSecondary = ResUtils.getColor(R.color.color_ff7241)
                    subBean.drawableSecondary = ResUtils.getDrawable(R.drawable.selector_profit_ff7241)
                }
                header.childList.add(subBean)
                list.add(header)
            }
            return list
        }

        /**
         * The input list is empty, so the loop never runs and this always returns an empty list.
         */
        fun createHeadersForName(type: Int, nickName: String, nickIndex: Int) = createHeaders(arrayListOf(), type, nickName, nickIndex,1)

        /**
         * position is not read. The days value turns colour_EB4E5C when followStatus is 3,
         * matching the closed text built by buildStatusText.
         */
        private fun buildDurationSpan(position: Int, response: SubscriberListResponse, dayType: Int): CharSequence {
            return SpanUtils().append(ResUtils.getString(R.string.followtraders_sub_time_day)).setFontSize(12, true).append(" ").append(buildDaysText(response,dayType)).setBold().setForegroundColor(ResUtils.getColor(if (response.followStatus == 3) R.color.color_EB4E5C else R.color.color_333333)).create()
        }

        private fun buildDaysText(response: SubscriberListResponse, dayType: Int) :String{
            // With dayType 1 the server's days value is shown, truncated to Int. Any other dayType
            // computes the days from startAt.
            if (dayType ==1){
                return DoubleUtil.setCommaDouble(response.days.toInt())
            }else{
                val days = let {
                    try {
                        // The current millisecond time is divided by 1000 before startAt is
                        // subtracted, so startAt is compared as seconds. Any exception here, for
                        // example from startAt.toLong(), makes the elapsed value 0.0.
                        val currTime = DateTime.now().millis / 1000

                        (currTime - response.startAt.toLong()) / (24.0 * 60 * 60)
                    } catch (e: Exception) {
                        0.0
                    }
                }.let {
                    // A started day counts as a whole day, so 2.3 elapsed days becomes 3.3 and is
                    // later truncated to 3. A negative value falls back to response.days, and
                    // exactly 0 becomes 1.
                    if (it > 0) {
                        it + 1
                    } else if (it < 0) {
                        // 开始时间晚于当前时间时取接口返回的天数
                        response.days
                    } else if(it == 0.0){
                        1.0
                    }else{
                        it
                    }
                }

                // The result is capped at response.days and then truncated. For example, a
                // computed 3.3 with days 2.0 shows 2.
                return DoubleUtil.setCommaDouble(if (days > response.days) response.days.toInt() else days.toInt())
            }
        }

        /**
         * " #index" is appended only for positive indexes, so index 0 shows the bare name.
         */
        private fun buildNameSpan(text:String,index:Int):CharSequence{
            val sb = SpanUtils()
            sb.append(text)
            if (index>0)sb.append(" #$index")
            return sb.create()
        }

        private fun daysBetween(sdt: String?, edt:String?): CharSequence {
            var days =0L
            try {
                // Subtracts edt from sdt and divides by 1440. A null or non-numeric input leaves
                // days at 0, and a negative result is clamped to 0.
                days =(sdt!!.toLong()  - edt!!.toLong() )/1440
            }catch (e:Exception){

            }
            if (days<0)days = 0
            return days.toString()
        }

        private fun buildStatusText(followStatus: Int, followType: Int, followSize: Double, dayType: Int): CharSequence {
            // A closed follow (status 3) takes precedence over the follow type. Type 1 shows
            // followSize with the standard_hand label, type 2 shows it with the multiple label,
            // type 3 shows the smart-ratio text without a number, and any other type yields an
            // empty string.
            if (followStatus == 3) {
                return SpanUtils().append(ResUtils.getString(R.string.followtraders_close_follow)).setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C)).create()
            }
            if (followType == 1) {
                return SpanUtils().append(ResUtils.getString(R.string.followtraders_by_fixed)).append(" " + DoubleUtil.format2Decimal(followSize) + " ").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).append(ResUtils.getString(R.string.standard_hand)).create()
            } else if (followType == 2) {
                return SpanUtils().append(ResUtils.getString(R.string.followtraders_by_prorate)).append(" " + DoubleUtil.format2Decimal(followSize) + " ").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).append(ResUtils.getString(R.string.multiple)).create()
            } else if (followType == 3) {
                return ResUtils.getString(R.string.user_smart_ratio)
            }
            return ""
        }
    }
}
