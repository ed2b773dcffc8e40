/*
 * Maps integer positions chosen in the signal filter pop-ups to display text, analytics names,
 * request values and time ranges. getSortOfTitle, getSortOfBurryName and getSortOfType all branch
 * on positions 1 to 12 with an else fallback, and each number lines up across the three. For
 * example, 4 gives the trader-profit title with the 30-day period, TRADERPROFITS_MONTH and
 * "traderProfitsMonth". The two time methods turn a period type from 0 to 6 into a two-element
 * start/end array built from TimeUtils; they differ only in how they fill the end. Nothing is
 * stored between calls: results depend only on the argument, localized strings, the current
 * language and the clock.
 */
package com.solvator.basiclib.widget.popupwindow.signalpop

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import kotlin.jvm.JvmStatic

object SignalFilterTools {

    /**
     * Values returned verbatim by getSortOfBurryName; editing one changes the name that method
     * hands back for its position.
     */
    private const val SUBSCRIBERS = "sort_Number of subscribe"
    private const val SCORE = "sort_Mark"
    private const val PRICE = "sort_Price"
    private const val AMOUNT_FOLLOWING = "sort_Amount Following"
    private const val TRADERPROFITS = "traderProfits"
    private const val TRADERPROFITS_MONTH = "traderProfits(Month)"
    private const val TRADERPROFITS_QUARTER = "traderProfits(Quarter)"
    private const val TRADERPROFITS_YEAR = "traderProfits(Year)"
    private const val SUBSCRIBING = "sort_SubscriptionAccount"
    private const val SUBSCRIBERPROFITS = "sort_subscribe P/L"
    private const val SUBSCRIBERPROFITSMONTH = "sort_subscribe P/L(Moon)"
    private const val SUBSCRIBERPROFITSQUARTER = "sort_subscribe P/L(Quarter)"
    private const val SUBSCRIBERPROFITSYEAR = "sort_subscribe P/L(Year)"


    /**
     * 历史记录全部交易类型
     */
    @JvmStatic
    fun getHistoryOfType(position: Int): String {
        // Positions 1 and 2 use history_type1 and history_type2, but positions 3 to 6 map to
        // history_type6, 3, 4 and 5 in that order; 0, negatives and anything above 6 give
        // history_type0.
        return when (position) {
            1 -> ResUtils.getString(R.string.history_type1)
            2 -> ResUtils.getString(R.string.history_type2)
            3 -> ResUtils.getString(R.string.history_type6)
            4 -> ResUtils.getString(R.string.history_type3)
            5 -> ResUtils.getString(R.string.history_type4)
            6 -> ResUtils.getString(R.string.history_type5)
            else -> ResUtils.getString(R.string.history_type0)
        }
    }

    /**
     * 图标界面的排序 ；  按品种  按订单
     */
    @JvmStatic
    fun getOrderTypeTitle(position: Int): String {
        // Only position 1 selects the by-order title; every other value, 0 included, gives the
        // by-symbol title.
        return when (position) {
            1 -> ResUtils.getString(R.string.followtraders_by_order_sort)
            else -> ResUtils.getString(R.string.followtraders_by_symbol_sort)
        }
    }

    /**
     * 图表界面的排序
     */
    @JvmStatic
    fun getSortOfTitle(position: Int): CharSequence {
        // 英文环境下标题与时间段之间加空格
        val space = " "
        // Positions 1 to 7 and the else branch build a SpanUtils text from a metric label, an
        // optional space and a period label. The space is appended only when MultiLanguageUtil
        // reports English, so in other languages the two labels run together. setBold comes after
        // the period append, so SpanUtils applies it to that period segment. Positions 8 to 12
        // return plain, unstyled strings.
        return when (position) {
            1 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.nity_day)).setBold().create()
            }
            2 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.third_hundred_sisty_day)).setBold().create()
            }
            3 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.total_single)).setBold().create()
            }

            4 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_traderProfits)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.thirty_day)).setBold().create()
            }

            5 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_traderProfits)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.nity_day)).setBold().create()
            }

            6 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_traderProfits)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.third_hundred_sisty_day)).setBold().create()
            }
            7 -> {
                SpanUtils().append(ResUtils.getString(R.string.followtraders_traderProfits)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.total_single)).setBold().create()
            }
            8 -> {
                (ResUtils.getString(R.string.subscribe_fee))
            }
            9 -> {
                (ResUtils.getString(R.string.followtraders_account_score))
            }
            10 -> {
                (ResUtils.getString(R.string.followtraders_total_subscribe))
            }
            11 -> {
                ResUtils.getString(R.string.is_subscribe)
            }
            12 -> {
                ResUtils.getString(R.string.followtrader_subscribe_total2)
            }
            else -> {
                // Default for 0 and any unlisted position: the subscriber-profit label with the
                // 30-day period, matching "subscriberProfitsMonth" from getSortOfType.
                SpanUtils().append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower)).append(if (MultiLanguageUtil.getInstance().isEnglish) space else "").append(ResUtils.getString(R.string.thirty_day)).setBold().create()
            }
        }
    }

    /**
     * 根据时间段类型获取 图表 时间 截取值
     */
    @JvmStatic
    fun getTimeByTypeOfChart(selectTimeType: Int): LongArray {
        // Index 0 holds the start and index 1 the end; an unknown type leaves both at 0.
        val sumTime = longArrayOf(0, 0)
        when (selectTimeType) {
            // The to-date types 0, 2 and 4 leave the end at 0 rather than a timestamp, while the
            // closed periods 1, 3 and 5 copy both bounds from TimeUtils; type 6 gives the fixed
            // pair [1, 0].
            0 -> {
                sumTime[0] = TimeUtils.getTodayRange()[0]
                sumTime[1] = 0
            }
            1 -> {
                sumTime[0] = TimeUtils.getYesterdayRange()[0]
                sumTime[1] = TimeUtils.getYesterdayRange()[1]
            }
            2 -> {
                sumTime[0] = TimeUtils.getWeekToNowFromSunday()[0]
                sumTime[1] = 0
            }
            3 -> {
                sumTime[0] = TimeUtils.getCurrentWeekRangeFromSunday()[0]
                sumTime[1] = TimeUtils.getCurrentWeekRangeFromSunday()[1]
            }
            4 -> {
                sumTime[0] = TimeUtils.getMonthToNow()[0]
                sumTime[1] = 0
            }
            5 -> {
                sumTime[0] = TimeUtils.getCurrentMonthRange()[0]
                sumTime[1] = TimeUtils.getCurrentMonthRange()[1]
            }
            6 -> {
                sumTime[0] = 1
                sumTime[1] = 0
            }
        }
        return sumTime
    }

    /**
     * 历史记录 直接返回时间
     */
    @JvmStatic
    fun getTimeByTypeOfHistory(selectTimeType: Int): LongArray {
        // Unlike the chart variant, every known type gets a concrete end: types 4 and 6 borrow the
        // end of today's range, and type 2 takes its end from getWeekToNowFromSunday itself.
        // Unknown types still return [0, 0].
        val sumTime = longArrayOf(0, 0)
        when (selectTimeType) {
            0 -> {
                sumTime[0] = TimeUtils.getTodayRange()[0]
                sumTime[1] = TimeUtils.getTodayRange()[1]
            }
            1 -> {
                sumTime[0] = TimeUtils.getYesterdayRange()[0]
                sumTime[1] = TimeUtils.getYesterdayRange()[1]
            }
            2 -> {
                sumTime[0] = TimeUtils.getWeekToNowFromSunday()[0]
                sumTime[1] = TimeUtils.getWeekToNowFromSunday()[1]
            }
            3 -> {
                sumTime[0] = TimeUtils.getCurrentWeekRangeFromSunday()[0]
                sumTime[1] = TimeUtils.getCurrentWeekRangeFromSunday()[1]
            }
            4 -> {
                sumTime[0] = TimeUtils.getMonthToNow()[0]
                sumTime[1] = TimeUtils.getTodayRange()[1]
            }
            5 -> {
                sumTime[0] = TimeUtils.getCurrentMonthRange()[0]
                sumTime[1] = TimeUtils.getCurrentMonthRange()[1]
            }
            6 -> {
                sumTime[0] = 1
                sumTime[1] = TimeUtils.getTodayRange()[1]
            }
        }
        return sumTime
    }


    /**
     * 埋点名称
     */
    @JvmStatic
    fun getSortOfBurryName(position: Int): String {
        // Follows the same positions as getSortOfTitle and getSortOfType. For example, 1 gives
        // SUBSCRIBERPROFITSQUARTER here and "subscriberProfitsQuarter" there, and anything outside
        // 1 to 12 falls to SUBSCRIBERPROFITSMONTH.
        return when (position) {

            1 -> {
                SUBSCRIBERPROFITSQUARTER
            }
            2 -> {
                SUBSCRIBERPROFITSYEAR
            }

            3 -> {
                SUBSCRIBERPROFITS
            }

            4 -> {
                TRADERPROFITS_MONTH
            }

            5 -> {
                TRADERPROFITS_QUARTER
            }

            6 -> {
                TRADERPROFITS_YEAR
            }

            7 -> {
                TRADERPROFITS
            }

            8 -> {
                PRICE
            }

            9 -> {
                SCORE
            }

            10 -> {
                SUBSCRIBERS
            }

            11 -> {
                SUBSCRIBING
            }

            12 -> {
                AMOUNT_FOLLOWING
            }

            else -> {
                SUBSCRIBERPROFITSMONTH
            }
        }
    }

    /**
     * 接口参数类型
     */
    @JvmStatic
    fun getSortOfType(position: Int): String {

        // The returned string is the request parameter for the chosen sort. A new sort option
        // needs a branch with the same number here and in the two methods above so that title,
        // event name and parameter stay aligned.
        return when (position) {
            1 -> {
                "subscriberProfitsQuarter"
            }
            2 -> {
                "subscriberProfitsYear"
            }

            3 -> {
                "subscriberProfits"
            }

            4 -> {
                "traderProfitsMonth"
            }

            5 -> {
                "traderProfitsQuarter"
            }

            6 -> {
                "traderProfitsYear"
            }

            7 -> {
                "traderProfits"
            }

            8 -> {
                "price"
            }

            9 -> {
                "score"
            }

            10 -> {
                "subscribers"
            }
            11 -> {
                "runningSubscribers"
            }
            12 -> {
                "subscriberProfitsMoney"
            }
            else -> {
                "subscriberProfitsMonth"
            }
        }
    }

}
