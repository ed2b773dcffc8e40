/*
 * Turns timestamps into display strings and computes [start, end] ranges in epoch seconds, using
 * Joda-Time and java.util types in the device's default zone. The three format methods share one
 * pattern: treat short values as seconds, measure the gap to now, and pick a relative phrase from
 * string resources through ResUtils. Past a cutoff they switch to an absolute date, and
 * MultiLanguageUtil decides between English month names and numeric patterns. Every absolute date
 * goes through formatMillisWithLocale, and the range getters return two-element arrays of seconds.
 */
package com.solvator.basiclib.expand.utils

import android.annotation.SuppressLint
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.MultiLanguageUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     * 1分钟的秒数
     */
    private const val SECONDS_PER_MINUTE = 60
    /**
     * 1小时的秒数
     */
    private const val SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE
    /**
     * 1天的秒数
     */
    private const val SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR

    /**
     * Read once when the object is initialized, so these fields do not follow the clock
     * afterwards. HOUR is the 12-hour field (0–11): at 3:20:05 PM, secondsOfDay is 3*3600 + 20*60
     * + 5 + 86400 = 98405.
     */
    private val calendar = Calendar.getInstance()
    //当前小时（12小时制）换算成秒数
    private var secondsOfDay: Int = (calendar.get(Calendar.HOUR) * SECONDS_PER_HOUR +
            //当前小时内已用分钟换算成秒数
            calendar.get(Calendar.MINUTE) * SECONDS_PER_MINUTE +
            //当前分钟内已用秒数
            calendar.get(Calendar.SECOND) +
            //加上一天的秒数
            SECONDS_PER_DAY)

    @TimeFormat
    fun formatRelativeTime(time: Long): String {
        var time = time
        // Values of ten digits or fewer are taken as seconds and scaled to milliseconds, so
        // callers may pass either unit.
        if (time.toString().length <= 10) {
            time *= 1000
        }
        // The duration runs from the timestamp to now, so a future timestamp gives negative
        // seconds and lands in the first branch.
        val duration = Duration(time, System.currentTimeMillis())
        val seconds = duration.standardSeconds.toInt()

        val dateTime = DateTime()
        val todayStart = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        val todayEnd = todayStart.plusDays(1)
        // Despite its name, this is midnight at the start of yesterday, so the branch at 68 covers
        // all of yesterday.
        val yesterdayEnd = todayStart.minusDays(1)
        val date = Date(time)

        return when {
            seconds < SECONDS_PER_MINUTE -> {
                (ResUtils.getString(R.string.moment_ago))
            }
            seconds < SECONDS_PER_HOUR -> {
                (duration.standardMinutes.toInt().toString() + ResUtils.getString(R.string.min_before))
            }
            // Only reached after at least an hour has passed, so the hour count is at least 1.
            // Hours are truncated: 2 h 59 m shows as 2.
            date.after(todayStart.toDate()) && date.before(todayEnd.toDate()) -> {
                (duration.standardHours.toInt().toString() + ResUtils.getString(R.string.hour_before))
            }
            date.after(yesterdayEnd.toDate()) && date.before(todayStart.toDate()) -> {
                (ResUtils.getString(R.string.yesterday) + " " + formatMillis(time, "HH:mm"))
            }
            else -> {
                // Reached for times before yesterday. The year is compared so that only dates in
                // other years get the year printed.
                val dateTime1 = DateTime(time)
                val dateTime2 = DateTime.now()
                if (dateTime2.year == dateTime1.year) {
                    if (MultiLanguageUtil.getInstance().isEnglish) formatMillisWithLocale(time, "MMMM d HH:mm", Locale.ENGLISH) else formatMillis(time, "MM/dd HH:mm")
                } else {
                    if (MultiLanguageUtil.getInstance().isEnglish) formatMillisWithLocale(time, "MMM.d, yyyy HH:mm", Locale.ENGLISH) else formatMillis(time, "yyyy/MM/dd HH:mm")
                }
            }
        }
    }

    /**
     * 格式化发现列表时间
     *
     * 发布于2秒前（小于一分钟）
     * 发布于2分钟前（大于一分钟小于一小时）
     * 发布于2小时前（大于一小时小于大于一天）
     * 发布于2天前（大于一天小于六天）
     * 发布于3月12日 (大于六天小于本年)
     * 发布于2015年3月12日 （大于当年）
     */
    @SuppressLint("SetTextI18n")
    fun formatFeedTime(time: Long): String {
        var time = time
        if (time.toString().length <= 10) {
            time *= 1000
        }
        // The zone changes only the year used at 120. secondsBetween counts instants, so the gap
        // is the same in any zone.
        val dateTime = DateTime(DateTimeZone.forID("Asia/Shanghai"))
        val dateTimeApp = DateTime(time)
        // A future timestamp gives a negative count, and that count is passed to the seconds
        // string.
        val second = Seconds.secondsBetween(dateTimeApp, dateTime).getSeconds()
        return when {
            //规定六天以内为 天前
            second < SECONDS_PER_DAY * 6 -> {
                // Example: 90000 s is under six days (518400) but not under one day, so it shows
                // 90000 / 86400 = 1 day.
                when {
                    second < SECONDS_PER_MINUTE -> {
                        String.format(ResUtils.getString(R.string.time_feed_second), second)
                    }
                    second < SECONDS_PER_HOUR -> {
                        String.format(ResUtils.getString(R.string.time_feed_min), second / SECONDS_PER_MINUTE)
                    }
                    second < SECONDS_PER_DAY -> {
                        String.format(ResUtils.getString(R.string.time_feed_hour), second / SECONDS_PER_HOUR)
                    }
                    else -> {
                        String.format(ResUtils.getString(R.string.time_feed_day), second / SECONDS_PER_DAY)
                    }
                }
            }
            // Reached for gaps of six days or more. The day and month alone are shown while the
            // years match.
            dateTime.year - dateTimeApp.year < 1 -> {
                if (MultiLanguageUtil.getInstance().isEnglish) formatMillisWithLocale(time, "dd MMM", Locale.ENGLISH) else formatMillis(time, "M月d日")
            }
            else -> {
                if (MultiLanguageUtil.getInstance().isEnglish) formatMillisWithLocale(time, "dd MMM yyyy", Locale.ENGLISH) else formatMillis(time, "yyyy年M月d日")
            }
        }
    }

    /**
     * 格式化短格式时间
     *
     * 刚刚 / x分钟前 / x小时前（今天）/ 昨天
     * MM/dd（本年）
     * yyyy/MM/dd（往年）
     */
    @SuppressLint("SetTextI18n")
    fun formatShortTime(time: Long): String {
        // Same branching as formatRelativeTime, but yesterday shows no clock time and older dates
        // omit HH:mm.
        var time = time
        if (time.toString().length <= 10) {
            time *= 1000
        }
        val duration = Duration(time, System.currentTimeMillis())
        val seconds = duration.standardSeconds.toInt()

        val dateTime = DateTime()
        val todayStart = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        val todayEnd = todayStart.plusDays(1)
        val yesterdayEnd = todayStart.minusDays(1)
        val date = Date(time)

        return when {
            seconds < SECONDS_PER_MINUTE -> {
                (ResUtils.getString(R.string.moment_ago))
            }
            seconds < SECONDS_PER_HOUR -> {
                (duration.standardMinutes.toInt().toString() + ResUtils.getString(R.string.min_before))
            }
            date.after(todayStart.toDate()) && date.before(todayEnd.toDate()) -> {
                (duration.standardHours.toInt().toString() + ResUtils.getString(R.string.hour_before))
            }
            date.after(yesterdayEnd.toDate()) && date.before(todayStart.toDate()) -> {
                (ResUtils.getString(R.string.yesterday))
            }
            else -> {
                val dateTime1 = DateTime(time)
                val dateTime2 = DateTime.now()
                if (dateTime2.year == dateTime1.year) {
                    if (MultiLanguageUtil.getInstance().isEnglish) formatMillisWithLocale(time, "MMMM d", Locale.ENGLISH) else formatMillis(time, "MM/dd")
                } else {
                    if (MultiLanguageUtil.getInstance().isEnglish) formatMillisWithLocale(time, "MMM.d, yyyy", Locale.ENGLISH) else formatMillis(time, "yyyy/MM/dd")
                }
            }
        }
    }

    /**
     * @Description  中文描述：判断时间戳和当前时间是否在一周内
     */
    fun isWithinWeek(time:Long):Boolean{
        // No seconds-to-milliseconds scaling here, so time must already be in milliseconds. Future
        // times give negative seconds and count as within the week.
        val duration = Duration(time, System.currentTimeMillis())
        val standardSeconds = duration.standardSeconds.toInt()
        // 是否在一周以内
        return standardSeconds < SECONDS_PER_DAY * 7
    }


    /**
     * 上个自然月 起始时间的时间戳
     */
    fun getCurrentMonthRange(): LongArray {
        // Steps back one month, then snaps to day 1 at midnight. The end is one second before the
        // current month begins, so it covers the whole previous month.
        val dateTime = DateTime.now().minusMonths(1)
        val monthDateTime = DateTime(dateTime.year, dateTime.monthOfYear, 1, 0, 0, 0)

        return longArrayOf(
                monthDateTime.millis / 1000,
                (monthDateTime.plusMonths(1)).millis / 1000 - 1
        )
    }

    /**
     * 上个自然周（从周一开始） 起始时间的时间戳
     */
    fun getCurrentWeekRange(): LongArray {
        val dateTime = DateTime.now().minusWeeks(1)
        val dayStartDateTime = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // dayOfWeek is ISO, Monday = 1 to Sunday = 7, so subtracting dayOfWeek - 1 lands on
        // Monday. A Wednesday (3) goes back 2 days.
        val weekDateTime = dayStartDateTime.minusDays(dateTime.dayOfWeek - 1)

        return longArrayOf(
                weekDateTime.millis / 1000,
                (weekDateTime.plusDays(7)).millis / 1000 - 1
        )
    }

    /**
     * 上个自然周（从周日开始) 起始时间的时间戳
     */
    fun getCurrentWeekRangeFromSunday(): LongArray {
        val dateTime = DateTime.now().minusWeeks(1)
        val dayStartDateTime = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // Going back dayOfWeek days lands on the preceding Sunday. When the shifted day is itself
        // a Sunday (7), it is kept as the start.
        val weekDateTime = dayStartDateTime.minusDays(dateTime.dayOfWeek % 7)
        // The end is seven days after the start minus one second, the last second of that
        // Sunday-based week.
        return longArrayOf(
                weekDateTime.millis / 1000,
                (weekDateTime.plusDays(7)).millis / 1000 - 1
        )
    }

    /**
     * 最近几天 起始时间的时间戳
     */
    fun getRecentDaysRange(recentDays: Int): LongArray {
        // Values below 1 are clamped to 1, which yields today from midnight. With 7, the start is
        // midnight six days ago and the end is now.
        val days = if (recentDays < 1) 1 else recentDays
        val dateTime1 = DateTime.now().minusDays(days - 1)
        val dateTime = DateTime(dateTime1.year, dateTime1.monthOfYear, dateTime1.dayOfMonth, 0, 0, 0)

        return longArrayOf(
                dateTime.millis / 1000,
                DateTime.now().millis / 1000
        )
    }

    /**
     * 最近几个月 起始时间的时间戳
     */
    fun getRecentMonthsRange(recentMonths: Int): LongArray {
        val dateTime = DateTime.now()

        // Unlike the other ranges, this keeps the current time of day instead of snapping to
        // midnight. Calendar.add clamps the day when the target month is shorter.
        val monthCalendar = Calendar.getInstance()
        monthCalendar.add(Calendar.MONTH, -recentMonths)
        val dateTime1 = monthCalendar.time

        return longArrayOf(
                dateTime1.time / 1000,
                dateTime.millis / 1000
        )
    }

    /**
     * 按月 从月初到现在 起始时间的时间戳
     */
    fun getMonthToNow(): LongArray {
        val dateTime = DateTime.now()
        val dateTime1 = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // Midnight today minus dayOfMonth - 1 days is midnight on day 1: on day 15 it goes back 14
        // days.
        return longArrayOf(
                dateTime1.minusDays(dateTime.dayOfMonth - 1).millis / 1000,
                dateTime.millis / 1000
        )
    }

    /**
     * 按周 从周一到现在 起始时间的时间戳
     */
    fun getWeekToNow(): LongArray {
        val dateTime = DateTime.now()
        val dateTime1 = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // Goes back dayOfWeek - 1 days from today's midnight to Monday. A Monday stays on today.
        return longArrayOf(
                dateTime1.minusDays(dateTime.dayOfWeek - 1).millis / 1000,
                dateTime.millis / 1000
        )
    }

    /**
     * 按周 从周日到现在 起始时间的时间戳
     */
    fun getWeekToNowFromSunday(): LongArray {
        val dateTime = DateTime.now()
        // A Wednesday gives 3 % 7 = 3, which goes back three days to Sunday.
        val dateTime1 = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // On a Sunday this starts at today's midnight.
        return longArrayOf(
                dateTime1.minusDays(dateTime.dayOfWeek % 7).millis / 1000,
                dateTime.millis / 1000
        )
    }

    /**
     * 当天 起始时间的时间戳
     */
    fun getTodayRange(): LongArray {
        val dateTime = DateTime.now()
        val dateTime1 = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // Runs from today's midnight to the current second.
        return longArrayOf(dateTime1.millis / 1000, dateTime.millis / 1000)
    }

    /**
     * 昨天 起始时间的时间戳
     */
    fun getYesterdayRange(): LongArray {
        val dateTime = DateTime.now()
        val dateTime1 = DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, 0, 0, 0)
        // Covers all of yesterday, ending one second before today's midnight.
        return longArrayOf(dateTime1.minusDays(1).millis / 1000, dateTime1.millis / 1000 - 1)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatMillis(time: Long, pattern: String): String {
        // Uses the device's default locale for month and day names.
        return formatMillisWithLocale(time, pattern, Locale.getDefault())
    }

    fun formatMillisWithLocale(millis: Long, pattern: String, locale: Locale): String {
        // A new SimpleDateFormat is built on each call and renders in the default time zone.
        return SimpleDateFormat(pattern, locale).format(Date(millis))
    }

    fun parseDateTime(time: String, format: String): DateTime {
        // Joda throws IllegalArgumentException when the text does not match the pattern. The
        // result is in the default zone.
        return DateTime.parse(time, DateTimeFormat.forPattern(format))
    }


    /**
     * 将默认时区的时间换算为UTC时间，加上小时偏移后格式化
     */
    fun formatDateWithOffset(date: Date?, hourOffset: Int, format: String): String{
        // Reads the date as default-zone wall time and renders it as UTC wall time, shifted by
        // hourOffset hours.
        return formatDateBetweenZones(date, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"), hourOffset, format)
    }

    fun formatDateBetweenZones(date: Date?, oldZone: TimeZone, newZone: TimeZone, hourOffset: Int,format:String = "d MMM yyyy,HH:mm:ss"): String{
        // The formatter prints in the default zone, so the shift done by convertTimeZone is what
        // makes the printed clock read as newZone's. An hourOffset of 8 adds 28,800,000 ms.
        return formatMillisWithLocale(com.blankj.utilcode.util.TimeUtils.date2Millis(convertTimeZone(date, oldZone, newZone)) + hourOffset * 60 * 60 * 1000, format, Locale.ENGLISH)
    }

    /**
     * 将时间从旧时区换算到新时区
     */
    fun convertTimeZone(date: Date?, oldZone: TimeZone, newZone: TimeZone): Date? {
        if(date != null)
        {
            // Each zone's offset is taken at this instant, so daylight saving applies per zone.
            // From UTC+8 to UTC the offset is 28,800,000 ms, and subtracting it moves the printed
            // wall clock back eight hours.
            val timeOffset = oldZone.getOffset(date.time)-newZone.getOffset(date.time)
            return Date(date.time - timeOffset)
        }
        // A null date gives null, leaving the caller to handle it.
        return null
    }

    /**
     * SOURCE retention keeps these markers out of the compiled output, so they have no runtime
     * effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    private annotation class TimeFormat

    @Retention(AnnotationRetention.SOURCE)
    private annotation class TimeType

}
