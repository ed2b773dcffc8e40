/*
 * Lets the user pick a date range on a calendar, shows how many orders fall inside it, and returns
 * the range's start and end as GMT+8 second timestamps. On start the view shows a loading dialog,
 * and initData asks the presenter for every order from one year ago through today. The reqOrderSuc
 * year branch stores that list, feeds the calendar and dismisses the dialog. Each range the
 * calendar reports updates the date labels and recomputes the selected total, locally from the
 * stored list or through a range request when the list is empty. The confirm button checks the
 * total before returning startTime, entTime and totalDay to the caller.
 */
package com.solvator.componentsocial.ui.activity.record

import android.content.Intent
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.applikeysolutions.cosmocalendar.model.Day
import com.applikeysolutions.cosmocalendar.model.OrderBean
import com.applikeysolutions.cosmocalendar.view.CalendarView
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySelectTimeRangBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SelectTimeRangPresenter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime

@Route(path = "/social/select_time_rang_act", name = "选择时间范围")
class SelectTimeRangActivity : MActivity<SelectTimeRangPresenter, SocialActivitySelectTimeRangBinding>(),
    SelectTimeRangPresenter.View {
    @Autowired
    @JvmField
    var account = ""
    /**
     * Per-day orders for the whole year; only the reqOrderSuc year branch fills it, and
     * onDateRangeChanged filters it.
     */
    private var orderList = ArrayList<OrderBean>()
    /**
     * Seconds at 00:00:00 GMT+8 of the chosen start day; stays 0 until the calendar reports a
     * range.
     */
    private var startTimestamp: Long = 0
    /**
     * Seconds at 23:59:59 GMT+8 of the chosen end day.
     */
    private var endTimestamp: Long = 0
    /**
     * Sum of order counts inside the current range, which confirmSelection checks before returning
     * a result.
     */
    private var selectedOrderCount = 0
    private var loadingTipDialog: QMUITipDialog? = null

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_select_time_rang
    }

    override fun initView() {
        resetOrderCount()
        initListener()
    }

    override fun initData() {
        // The final true flag makes reqOrderSuc treat the reply as the full year list.
        mPresenter.loadDailyOrders(account, initialRangeSeconds(true), initialRangeSeconds(false),true)
    }

    private fun initListener() {
        val orderDataListener: CalendarView.OnEveryDayOrderDataListener =
            object : CalendarView.OnEveryDayOrderDataListener {
                // Counts range callbacks; count keeps rising, so only the second callback
                // schedules the reload below.
                var count: Int = 0
                override fun getEveryDayOrderData(
                    startDay: Day,
                    endDay: Day
                ) {
                    mBinding.tvStartTime.text = formatDay(startDay)
                    mBinding.tvEndTime.text = formatDay(endDay)
                    onDateRangeChanged(startDay, endDay)
                    count++
                    if (count == 2) {
                        // Handler() binds to the looper of the thread running this callback and
                        // reruns initData after 100 ms, reloading the year's orders.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                initData()
                            }
                        }, 100)
                    }
                }

                override fun showMoreThirtyDay() {
                    ToastUtils.show(ResUtils.getString2(R.string.social_calanler_select_text))
                }
            }

        // The dialog is dismissed only when the year's orders arrive in reqOrderSuc.
        loadingTipDialog = createTipDialog(this, "", 1)

        loadingTipDialog?.show()

        mBinding.btBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvSure.setOnClickListener {
            confirmSelection()
        }
        mBinding.calendarView.setOnEveryDayOrderDataListener(orderDataListener)
    }

    private fun confirmSelection() {
        // 检查是否有订单
        if (selectedOrderCount == 0) {
            ToastUtils.show(ResUtils.getString2(R.string.social_calanler_noorder_text))
            return
        }
        // 检查是否符合最小订单要求
        if (mBinding.calendarView.days <= 31 && selectedOrderCount <= 1) {
            ToastUtils.show(ResUtils.getString2(R.string.social_calanler_only_oneorder_text))
            return
        }
        // 返回结果
        val intent = Intent()
        // Both timestamps are in seconds, as produced by dayBoundarySeconds.
        intent.putExtra("startTime", startTimestamp)
        // The caller must read the end time under the key "entTime".
        intent.putExtra("entTime", endTimestamp)
        intent.putExtra("totalDay", mBinding.calendarView.days)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun formatDay(day: Day): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        // Produces text in the form yyyy/MM/dd, to which the weekday name is appended below.
        val date: String = sdf.format(day.calendar.time).toString()

        //构建当前日期的DateTime
        val mDateTime = DateTime(day.calendar)
        //根据日期的dayOfWeek，拼接对应的星期名称
        val dateInfo = when (mDateTime.dayOfWeek().get()) {
            1 -> "$date ${ResUtils.getString2(R.string.monday_cn)}"
            2 -> "$date ${ResUtils.getString2(R.string.tuesday_cn)}"
            3 -> "$date ${ResUtils.getString2(R.string.wednesday_cn)}"
            4 -> "$date ${ResUtils.getString2(R.string.thursday_cn)}"
            5 -> "$date ${ResUtils.getString2(R.string.Friday_cn)}"
            6 -> "$date ${ResUtils.getString2(R.string.saturday_cn)}"
            7 -> "$date ${ResUtils.getString2(R.string.sunday_cn)}"
            else -> ""
        }

        return dateInfo
    }

    private fun onDateRangeChanged(startDay: Day, endDay: Day) {
        startTimestamp = dayBoundarySeconds(startDay.calendar.timeInMillis, true)
        endTimestamp = dayBoundarySeconds(endDay.calendar.timeInMillis, false)
        // 根据日期范围更新可查询的订单
        if (orderList.size > 0) {
            var selectedReports = 0
            val adf = SimpleDateFormat("yyyyMMdd")
            var tempList = ArrayList<OrderBean>()
            for (bean in orderList) {
                // Each date becomes an integer of the form yyyyMMdd, so numeric order follows
                // calendar order. Both range ends are inclusive, and bean.getDate() is parsed the
                // same way.
                if (bean.getDate().parseToInt() >= adf.format(startDay.calendar.time).parseToInt() &&
                    bean.getDate().parseToInt() <= adf.format(endDay.calendar.time).parseToInt()
                ) {
                    selectedReports += bean.getCount()
                    tempList.add(bean)
                }
            }
            selectedOrderCount = selectedReports
            updateSelectedCountText(selectedReports)
            // The calendar receives only the beans inside the range.
            mBinding.calendarView.setSelectedOrderData(tempList)
        } else {
            mPresenter.loadDailyOrders(account, startTimestamp, endTimestamp, false)
        }
    }

    /**
     * 获取某一天开始或结束的时间戳
     * @param timestamp Long 选择的时间戳 毫秒
     * @param isStart Boolean 是否是开始时间戳
     * @return Long 开始或结束时间的时间戳 秒
     */
    private fun dayBoundarySeconds(timestamp: Long, isStart: Boolean): Long {
        // A fixed GMT+8 calendar makes day boundaries independent of the device time zone. The
        // start of a day is 00:00:00.000 and its end is 23:59:59.000, so for one day, end minus
        // start is 86399 seconds.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = timestamp
        if (isStart) {
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 0
        }
        return calendar.timeInMillis / 1000
    }

    private fun initialRangeSeconds(isStart: Boolean): Long {
        // The calendar starts at the current instant. The start branch moves back one calendar
        // year to midnight GMT+8, while the end branch keeps today's date.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        if (isStart) {
            calendar.time = Date()
            calendar.add(Calendar.YEAR, -1)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        } else {
            // The end is 23:59:59 today in GMT+8, as in
            // dayBoundarySeconds.
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 0
        }
        return calendar.timeInMillis / 1000
    }

    /**
     * 更新订单数量文本
     */
    private fun resetOrderCount() {
        updateSelectedCountText(0)
    }

    /**
     * 修改文本
     */
    private fun updateSelectedCountText(integer: Int?) {
        val spannable = SpannableStringBuilder()
        val txtOrderCount = String.format(getString(R.string.social_selected_txt), integer)
        // Finds where the number's digits first appear in the formatted text; for 12 the span
        // covers the two characters starting there.
        val start = txtOrderCount.indexOf(integer.toString())
        val end = start + integer.toString().length
        spannable.append(txtOrderCount)
        // Colors only the number inside the sentence.
        spannable.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_FF7241)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvSelectedOrderNum.text = spannable
    }

    /**
     * Receives presenter results. With isYear true it replaces the stored year list and closes the
     * loading dialog; otherwise totalOrder becomes the selected count for the current range.
     */
    override fun reqOrderSuc(
        data: ArrayList<OrderBean>,
        totalOrder: Int,
        isYear: Boolean
    ) {
        // 如果是获取年的订单数据，全部存入列表
        if (isYear) {
            loadingTipDialog?.dismiss()
            this.orderList.clear()
            this.orderList.addAll(data)
            mBinding.calendarView.setOrderData(data)
        } else { // 否则显示数量并刷新
            selectedOrderCount = totalOrder
            updateSelectedCountText(totalOrder)
            mBinding.calendarView.setSelectedOrderData(data)
        }
    }
}
