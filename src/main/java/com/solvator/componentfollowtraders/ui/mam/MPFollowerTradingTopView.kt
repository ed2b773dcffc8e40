/*
 * A FrameLayout that inflates a data-bound header layout and fills it from a MamProductInfo.
 * Assigning mamProductInfo picks one of six private render methods, based on whether UserManager
 * reports the user as a trader and on the product's status. Each render method rewrites the same
 * bound views (name, remaining-days label, equity, ROI, "my" figure and four detail lines) with
 * styled SpannableStringBuilder text. It builds that text with two helpers: formatDollarPrice and
 * formatCountdown. Labels, colors, drawables or listeners that one render method sets and another
 * doesn't touch keep their earlier state when the product or its status changes.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.UserViewMamProductFollowerTradingTopBinding

import java.util.ArrayList
import java.util.Date

import org.joda.time.DateTime

class MPFollowerTradingTopView @JvmOverloads constructor(ctx: Context?, attrs: AttributeSet? = null, defStyle: Int = -1)
    : FrameLayout(ctx, attrs, defStyle) {
    /**
     * Assigned only by inflateBinding, which init calls. Every render method reads it, so any use
     * before init has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var mDataBinding: UserViewMamProductFollowerTradingTopBinding

    /**
     * Setting this is the only way to render the view, and it redraws synchronously on each
     * assignment, including when the same object is assigned again. The getter just returns the
     * stored value.
     */
    var mamProductInfo: MamProductInfo? = null
        get() = field
        @SuppressLint("StringFormatInvalid")
        set(value) {
            field = value
            // The role is read at each assignment, so a role change takes effect on the next set
            // rather than immediately.
            if (UserManager.isTrader()) {
                // Status matching is exact and case-sensitive: only "Pending" and "Trading" pick
                // those layouts. Any other status, including null, falls through to the finished
                // layout.
                if ("Pending" == value?.status) {
                    setTraderPending(value)
                } else if ("Trading" == value?.status) {
                    setTraderTrading(value)
                } else {
                    // A null value cannot reach the pending or trading branches, because the
                    // safe-call comparisons are false. It is rendered as a default-constructed
                    // MamProductInfo instead.
                    setTraderFinish(value ?: MamProductInfo())
                }
            } else {
                if ("Pending" == value?.status) {
                    setFollowerPending(value)
                } else if ("Trading" == value?.status) {
                    setFollowerTrading(value)
                } else {
                    // Same null fallback as the trader branch, so the follower finished layout
                    // also never receives null.
                    setFollowerFinish(value ?: MamProductInfo())
                }
            }
        }

    /**
     * 初始化
     */
    init {
        // Inflation must happen here, before any property assignment, because every render method
        // writes through mDataBinding.
        inflateBinding(ctx, attrs, defStyle)
    }

    /**
     * Follower view of a finished product: final equity, ROI colored by sign, this user's profit,
     * and the planned figures for comparison.
     */
    private fun setFollowerFinish(value: MamProductInfo) {
        mDataBinding.productName.text = value.name
                ?: ""
        // INVISIBLE rather than GONE keeps the label's space, so the header doesn't shift between
        // statuses.
        mDataBinding.productRemainingDay.visibility = View.INVISIBLE

        mDataBinding.tvEpuity.text = formatDollarPrice(DoubleUtil.formatPrice(value.equity))

        mDataBinding.tvRoi.text = DoubleUtil.formatPercentage(value.getRoi())

        // The sign test runs on the two-decimal formatted text, not on the raw double. If
        // formatting yields "0.00" or "-0.00" for a tiny negative ROI, it still gets the
        // non-negative color, because -0.0 >= 0 is true.
        if (java.lang.Double.parseDouble(DoubleUtil.format2Decimal(value.getRoi() * 100)) >= 0) {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_00b876))
        } else {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }

        // Finds this user's own follower entry by user id plus the account index from the copied
        // user's account model. A null list is iterated as empty. The first match wins. If nothing
        // matches, tvMyroi keeps whatever text it had before.
        for (follower in value.followers ?: ArrayList<MamProductInfo.FollowersBean>()) {
            if (follower.userID == UserManager.getUserId()) {
                if (follower.accountIndex == UserManager.getUserCopy()?.accountListModel?.accountIndex) {
                    mDataBinding.tvMyroi.text = formatDollarPrice(DoubleUtil.formatPrice(follower?.profit))
                    break
                }
            }
        }

        // The label is set here because the pending and trading follower layouts use the same view
        // for other captions.
        mDataBinding.tvMyroiDes.setText(R.string.followtraders_mam_produce_profit_of_my_)
        val roiStr = DoubleUtil.formatPercentage(value.expectROI)
        val expectRate = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_expect_roi_s, roiStr))
        // The span indices assume the formatted string's label prefix is exactly five characters.
        // A translation with a different prefix moves the color boundary, and a result shorter
        // than five characters makes setSpan throw.
        expectRate.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        expectRate.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_orange)), 5,
                expectRate.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeOrder.text = expectRate
        //显示   当前天数/预计天数
        val expect = value.expectDays.toString()
        val days = value.days.toString()
        // For example, days=3 and expect=10 give "3/10". The orange span below then runs from
        // length-4 to length-4+1, covering only the "3". This works only while the format string
        // ends with the placeholder.
        val et = "$days/$expect"
        val expectDays = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_expect_really_days, et))
        expectDays.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 9,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //当前天数颜色为橙色
        expectDays.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_orange)),
                expectDays.length - et.length, expectDays.length - et.length + days.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeHander.text = expectDays
        //收益模式
        val profitPercent = ((value.profitMode?.takeProfitRatio ?: 0.0) * 10).toInt()
        val maxStop = (10 - profitPercent).toString() + " : " + profitPercent
        val takeHander = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_profitmode, maxStop))
        takeHander.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvMaxStop.text = takeHander
        //结束时间
        val endTime = DateTime(value.endTime * 1000L).toString("yyyy-MM-dd HH:mm")
        val endTimeText = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_end_time, endTime))
        endTimeText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvEndTime.text = endTimeText
        // Made visible explicitly because the pending layouts hide this row with GONE.
        mDataBinding.tvEndTime.visibility = View.VISIBLE
    }

    /**
     * 压单时跟单者
     */
    private fun setFollowerPending(value: MamProductInfo) {
        // Follower view before trading starts: the user's committed balance and the expected ROI
        // and profit, all in orange.
        mDataBinding.productName.text = value.name
                ?: ""
        mDataBinding.productRemainingDay.visibility = View.INVISIBLE
        mDataBinding.tvEpuityDes.setText(R.string.followtraders_mam_produce_my_join_balance)
        for (follower in value.followers ?: ArrayList<MamProductInfo.FollowersBean>()) {
            if (follower.userID == UserManager.getUserId()) {
                // Matches on UserManager.getAccountIndex(), not the copied-user index used for
                // finished products. If no entry matches, tvEpuity keeps its previous text.
                if (follower.accountIndex == UserManager.getAccountIndex()) {
                    mDataBinding.tvEpuity.text = formatDollarPrice(DoubleUtil.formatPrice(follower.joinBalance))
                    break
                }
            }
        }
        mDataBinding.tvEpuity.setTextColor(ContextCompat.getColor(context, R.color.main_color_orange))
        mDataBinding.tvRoi.text = DoubleUtil.formatPercentage(value.expectROI)
        mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.main_color_orange))
        mDataBinding.tvRoiDes.setText(R.string.followtraders_mam_produce_expect_roi)
        mDataBinding.tvMyroiDes.setText(R.string.followtraders_mam_produce_my_expect_roi)
        mDataBinding.tvMyroi.text = formatDollarPrice(DoubleUtil.formatPrice(value.expectFollowerProfit))
        mDataBinding.tvMyroi.setTextColor(ContextCompat.getColor(context, R.color.main_color_orange))
        //收益模式
        val profitPercent = ((value.profitMode?.takeProfitRatio ?: 0.0) * 10).toInt()
        val profitMode = (10 - profitPercent).toString() + " : " + profitPercent
        val profitModeText = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_profitmode, profitMode))
        profitModeText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeOrder.text = profitModeText
        //止损模式
        val profitPercent2 = "${Math.round((value.retreatMode?.maxRetreatRatio ?: 0.0) * 100).toInt()}" + "%"
        val profitPercent3 = "${Math.round((value.retreatMode?.stopOutRatio ?: 0.0) * 100).toInt()}" + "%"
        val maxStop1 = "$profitPercent2($profitPercent3${ResUtils.getString(R.string.followtraders_mam_produce_stop)})"
        val maxStop = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_max_stop, maxStop1))
        maxStop.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeHander.text = maxStop
        //压单天数
        val expectDays = value.expectDays.toString() + ResUtils.getString(R.string.day)
        // Appends the planned window to the day count, e.g. "30<day>  (yyyy/MM/dd-yyyy/MM/dd)",
        // using expectStartTime and expectEndTime as epoch seconds.
        val takeHander = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_expect_days, expectDays + "  (" + DateTime(value.expectStartTime * 1000L).toString("yyyy/MM/dd") + "-" + DateTime(value.expectEndTime * 1000L).toString("yyyy/MM/dd") + ")"))
        takeHander.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvMaxStop.text = takeHander
        //结束时间
        mDataBinding.tvEndTime.visibility = View.GONE
    }

    /**
     * 交易中跟单者
     */
    private fun setFollowerTrading(value: MamProductInfo) {
        mDataBinding.productName.text = value.name
                ?: ""
        mDataBinding.productRemainingDay.text = ResUtils.getFormatString(R.string.followtraders_mam_produce_days_left_s, value.daysLeft.toString())
        mDataBinding.productRemainingDay.visibility = View.VISIBLE
        mDataBinding.tvEpuity.text = formatDollarPrice(DoubleUtil.formatPrice(value.equity))

        mDataBinding.tvRoi.text = DoubleUtil.formatPercentage(value.getRoi())

        if (java.lang.Double.parseDouble(DoubleUtil.format2Decimal(value.getRoi() * 100)) >= 0) {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_00b876))
        } else {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }

        for (follower in value.followers ?: ArrayList<MamProductInfo.FollowersBean>()) {
            // Unlike the other loops, this one skips null entries before reading fields.
            if (follower != null) {
                if (follower.userID == UserManager.getUserId()) {
                    if (follower.accountIndex == UserManager.getAccountIndex()) {
                        mDataBinding.tvMyroi.text = formatDollarPrice(DoubleUtil.formatPrice(follower.currentProfit))
                        break
                    }
                }
            }
        }
        // Adds a prompt icon to the right of the label with a 2dp gap; the icon is what signals
        // that the label can be tapped.
        mDataBinding.tvMyroiDes.compoundDrawablePadding = DisplayUtils.dip2px(context, 2f)
        mDataBinding.tvMyroiDes.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.icon_prompt), null)
        // Each call replaces the previous listener. Tapping shows the one shared popup under the
        // label, with no offset and centered gravity.
        mDataBinding.tvMyroiDes.setOnClickListener {
            PopupWindowCompat.showAsDropDown(profitDesPop, mDataBinding.tvMyroiDes, 0, 0, Gravity.CENTER)
        }

        //持仓单
        val takeOrder = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_take_order,
                value.positionOrders.toString()))
        takeOrder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeOrder.text = takeOrder

        //持仓手数
        val takeHander = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_take_hander,
                value.positionSTDLots.toString()))
        takeHander.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeHander.text = takeHander

        //最大止损
        val maxStop = "${Math.round((value.retreatMode?.maxRetreatRatio?:0.0)*100).toInt()}%" + "(" + "${Math.round((value.retreatMode?.stopOutRatio?:0.0)*100).toInt()}%" +ResUtils.getString(R.string.followtraders_mam_produce_stop)+")"
        val retreatMode = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_max_stop,
                maxStop))
        retreatMode.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvMaxStop.text = retreatMode
        //结束时间
        val endTime = DateTime(value.expectEndTime * 1000L).toString("yyyy-MM-dd HH:mm")
        val endTimeText = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_end_time,
                endTime))
        endTimeText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvEndTime.text = endTimeText
        mDataBinding.tvEndTime.visibility = View.VISIBLE
    }

    /**
     * The popup is created on first access, which is the first tap, and then reused for later
     * taps. It uses this view's context.
     */
    private val profitDesPop: MamProfitDesPopupWindow by lazy {
        MamProfitDesPopupWindow(context)
    }


    /**
     * 交易完成交易者
     */
    private fun setTraderFinish(value: MamProductInfo) {
        mDataBinding.productName.text = value.name
                ?: ""
        mDataBinding.productRemainingDay.visibility = View.INVISIBLE

        mDataBinding.tvEpuity.text = formatDollarPrice(DoubleUtil.formatPrice(value.equity))

        mDataBinding.tvRoi.text = DoubleUtil.formatPercentage(value.getRoi())

        if (java.lang.Double.parseDouble(DoubleUtil.format2Decimal(value.getRoi() * 100)) >= 0) {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_00b876))
        } else {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }

        mDataBinding.tvMyroi.text = formatDollarPrice(DoubleUtil.formatPrice(value.myProfit))
        mDataBinding.tvMyroiDes.setText(R.string.followtraders_mam_produce_profit_of_mytake)


        val roiStr = DoubleUtil.formatPercentage(value.expectROI)
        val expectRate = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_expect_roi_s, roiStr))
        expectRate.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        expectRate.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_orange)), 5,
                expectRate.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeOrder.text = expectRate


        //压单天数
        val expect = value.expectDays.toString()
        val days = value.days.toString()
        val et = "$days/$expect"
        val expectDays = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_expect_really_days, et))
        // Same layout rule as the follower case: the first nine characters are grey, and the
        // orange span covers the current-day part of "days/expect" at the end of the string.
        expectDays.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 9,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        expectDays.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_orange)),
                expectDays.length - et.length, expectDays.length - et.length + days.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeHander.text = expectDays

        //收益模式
        val profitPercent = ((value.profitMode?.takeProfitRatio ?: 0.0) * 10).toInt()
        val retreatMode = (10 - profitPercent).toString() + " : " + profitPercent
        val maxStop = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_profitmode,
                retreatMode))
        maxStop.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvMaxStop.text = maxStop


        //结束时间
        val endTime = DateTime(value.endTime * 1000L).toString("yyyy-MM-dd HH:mm")
        val endText = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_end_time,
                endTime))
        endText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvEndTime.text = endText
        mDataBinding.tvEndTime.visibility = View.VISIBLE
    }

    /**
     * 压单时交易者
     */
    private fun setTraderPending(value: MamProductInfo) {
        mDataBinding.productName.text = value.name
                ?: ""
        mDataBinding.productRemainingDay.visibility = View.INVISIBLE

        //当前资金
        mDataBinding.tvEpuityDes.setText(R.string.followtraders_mam_produce_current_Balance)
        // The caption and value are switched to balance here. Other trader layouts never reset
        // tvEpuityDes, so its text stays whatever was last set.
        mDataBinding.tvEpuity.text = formatDollarPrice(DoubleUtil.formatPrice(value.balance))

        //当前跟随人数/预计跟随人数
        val currentPerson = value.followerCount.toString()
        val totalPerson = value.expectFollowerCount.toString()
        // This is the length of the "/" separator. For "3/10", the orange span covers index 0 to 1
        // ("3"), and the 12sp span covers 1 to 4 ("/10").
        val chineseLength = 1
        val currentTotal = "$currentPerson/$totalPerson"
        val marginString = SpannableStringBuilder(currentTotal)
        marginString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_orange)), 0,
                currentPerson.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        marginString.setSpan(AbsoluteSizeSpan(DisplayUtils.sp2px(context, 12f)), currentPerson.length, currentPerson.length + chineseLength + totalPerson.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The ROI view is reused for the follower count, so its color is reset from any earlier
        // green used for ROI.
        mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        mDataBinding.tvRoi.text = marginString
        mDataBinding.tvRoiDes.setText(R.string.followtraders_mam_produce_current_expect_followers)

        mDataBinding.tvMyroiDes.setText(R.string.followtraders_mam_produce_stop_join_time)
        // expectStartTime is converted from seconds to milliseconds. The countdown text is
        // computed once per assignment of mamProductInfo and stays fixed until the product is set
        // again.
        mDataBinding.tvMyroi.text = formatCountdown(value.expectStartTime * 1000)


        //收益模式
        val profitPercent = ((value.profitMode?.takeProfitRatio ?: 0.0) * 10).toInt()
        val profitMode = (10 - profitPercent).toString() + " : " + profitPercent
        val maxStop = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_profitmode,
                profitMode))
        maxStop.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeOrder.text = maxStop

        //止损模式
        val profitPercent2 = "${Math.round((value.retreatMode?.maxRetreatRatio ?: 0.0) * 100).toInt()}" + "%"
        val profitPercent3 = "${Math.round((value.retreatMode?.stopOutRatio ?: 0.0) * 100).toInt()}" + "%"
        // Builds the same "max%(stop%<stop label>)" text as the follower pending layout.
        val retreatMode = "$profitPercent2(" + "$profitPercent3" + ResUtils.getString(R.string.followtraders_mam_produce_stop) + ")"
        val takeHander = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_max_stop,
                retreatMode))
        takeHander.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeHander.text = takeHander


        //压单天数
        val expectDays = value.expectDays.toString() + ResUtils.getString(R.string.day) + "  (" + DateTime(value.expectStartTime * 1000L).toString("yyyy/MM/dd") + "-" + DateTime(value.expectEndTime * 1000L).toString("yyyy/MM/dd") + ")"
        val maxStop2 = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_expect_days,
                expectDays))
        maxStop2.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvMaxStop.text = maxStop2

        //结束时间
        mDataBinding.tvEndTime.visibility = View.GONE
    }

    /**
     * 交易中交易者
     */
    private fun setTraderTrading(value: MamProductInfo) {
        mDataBinding.productName.text = value.name
                ?: ""
        mDataBinding.productRemainingDay.visibility = View.INVISIBLE

        mDataBinding.tvEpuity.text = formatDollarPrice(DoubleUtil.formatPrice(value.equity))

        mDataBinding.tvRoi.text = DoubleUtil.formatPercentage(value.getRoi())

        if (java.lang.Double.parseDouble(DoubleUtil.format2Decimal(value.getRoi() * 100)) >= 0) {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_00b876))
        } else {
            mDataBinding.tvRoi.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }

        mDataBinding.tvMyroi.text = value.daysLeft.toString()
        mDataBinding.tvMyroiDes.text = ResUtils.getString(R.string.followtraders_mam_produce_days_left)

        //持仓单
        val takeOrder = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_take_order,
                value.positionOrders.toString()))
        takeOrder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeOrder.text = takeOrder

        //持仓手数
        val takeHander = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_take_hander,
                value.positionSTDLots.toString()))
        takeHander.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvTakeHander.text = takeHander

        //最大止损
        val profitPercent = "${Math.round((value.retreatMode?.maxRetreatRatio?:0.0)*100).toInt()}" + "%"
        // Here the stop label is appended before the parentheses are added, which gives the same
        // final text as the other layouts.
        val profitPercent2 = "${Math.round((value.retreatMode?.stopOutRatio?:0.0)*100).toInt()}%" +ResUtils.getString(R.string.followtraders_mam_produce_stop)
        val profitPercent3 = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_max_stop, profitPercent + "(" + profitPercent2 + ")"))
        profitPercent3.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvMaxStop.text = profitPercent3

        //结束时间
        val endTime = DateTime(value.expectEndTime * 1000L).toString("yyyy-MM-dd HH:mm")
        val maxStop = SpannableStringBuilder(ResUtils.getFormatString(R.string.followtraders_mam_produce_end_time,
                endTime))
        maxStop.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tvEndTime.text = maxStop
        mDataBinding.tvEndTime.visibility = View.VISIBLE
    }

    /**
     * Attaches the inflated layout to this view as a child and stores the binding. Calling it
     * again would add a second child and leave the earlier one in place.
     */
    fun inflateBinding(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        mDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.user_view_mam_product_follower_trading_top, this,
                true
        )
    }

    /**
     * 距离指定时间的倒计时，格式为 时分秒，小时数可超过24
     */

    private fun formatCountdown(expectStartTime: Long): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        try {
            val currentTime = Date(System.currentTimeMillis())

            // Clamped at zero, so a start time in the past shows "00", "00", "00" with their units
            // instead of negative values.
            val leftMillis = maxOf(0L, Date(expectStartTime).time - currentTime.time)


            val days = (leftMillis / (24 * 60 * 60 * 1000)).toInt()
            // Days are added back as 24 hours each. For example, 90,061,000 ms gives days=1, then
            // hours=(90,061,000-86,400,000)/3,600,000=1, plus 24, for a total of 25.
            val hours = ((leftMillis - days * (24 * 60 * 60 * 1000L)
                    ) / (60 * 60 * 1000)).toInt() + days * 24
            // Minutes come from the total hours: 90,061,000 minus 25×3,600,000 leaves 61,000 ms,
            // which is 1 minute. The seconds step then leaves 1,000 ms, which is 1 second. The
            // result is 25h 01m 01s.
            val minutes = ((leftMillis - hours * (60 * 60 * 1000L)
                    ) / (60 * 1000)).toInt()
            val seconds = ((leftMillis - hours * (60 * 60 * 1000L) - minutes * (60 * 1000L)
                    ) / 1000).toInt()

            val hoursStr = getTwoLengthString(hours)
            val minutesStr = getTwoLengthString(minutes)
            val secondsStr = getTwoLengthString(seconds)

            spannableString.append(hoursStr)
            spannableString.append(ResUtils.getString(R.string.hour_single))
            spannableString.append(minutesStr)
            spannableString.append(ResUtils.getString(R.string.minute))
            spannableString.append(secondsStr)
            spannableString.append(ResUtils.getString(R.string.second))
            // Each unit label is assumed to be one character long. The span positions are computed
            // from the padded number lengths plus one per earlier unit, so a longer unit string
            // would be only partly styled.
            spannableString.setSpan(AbsoluteSizeSpan(DisplayUtils.sp2px(context, 12f)), hoursStr.length, hoursStr.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(DisplayUtils.sp2px(context, 12f)), hoursStr.length + 1 + minutesStr.length, hoursStr.length + 1 + minutesStr.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(DisplayUtils.sp2px(context, 12f)), hoursStr.length + 1 + minutesStr.length + 1 + secondsStr.length, hoursStr.length + 1 + minutesStr.length + 1 + secondsStr.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), hoursStr.length, hoursStr.length + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), hoursStr.length + 1 + minutesStr.length, hoursStr.length + 1 + minutesStr.length + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), hoursStr.length + 1 + minutesStr.length + 1 + secondsStr.length, hoursStr.length + 1 + minutesStr.length + 1 + secondsStr.length + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return spannableString
    }


    private fun formatDollarPrice(price: String): SpannableStringBuilder {
        // Prepends "$", so in the result the price starts at index 1.
        val spannableString = SpannableStringBuilder("$$price")
        val priceValueArr = price.split(".")
        // Only a price containing "." gets the smaller decimals. For "1,234.56", the start is
        // 5+2=7 and the end is 8+1=9, so only "56" becomes 12sp. The "$", the integer part and the
        // dot keep the view's size. With EXCLUSIVE_INCLUSIVE, text appended later would also take
        // the small size.
        if (priceValueArr.size >= 2) {
            spannableString.setSpan(AbsoluteSizeSpan(DisplayUtils.sp2px(context, 12f))
                    , priceValueArr[0].length + 2, price.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return spannableString
    }

    /**
     * @return 1变成01
     */
    private fun getTwoLengthString(value: Int): String {
        val valueStr = value.toString()
        return if (value < 10) {
            "0$valueStr"
        } else {
            valueStr
        }
    }


}
