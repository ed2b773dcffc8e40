/*
 * Shows a bottom pull-up sheet with the financial calendar for the current day. The sheet lists
 * events whose value has been announced and has a header pager that rotates through events that
 * have not been announced yet. requestData fills both lists from HTTP, and a socket listener for
 * action 6 prepends pushed events to the same lists. Both adapters hold those lists by reference,
 * so the code changes a list in place and then calls notify. initData must run to load data,
 * register the push listener and reveal the sheet. onDestroy stops the push listener and the
 * auto-scroll timer.
 */
package com.solvator.basiclib.widget.finance

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.config.UserPreferences
import com.solvator.basiclib.databinding.SocialRecommendCalendarBindingImpl
import com.solvator.basiclib.event.NewsLetterTopicEvent
import com.solvator.basiclib.event.NotifyCalendarViewStateChange
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.generateEmptyView
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.socketio.ActiveSocketReceiveListener
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.basiclib.net.model.newmodel.response.ActiveValueMessageResponse
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.AreaMatchUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.bottomlayout.CustomBottomSheetLayout
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager
import com.solvator.quickadapter.AdapterWrap
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * @desc 经济日历底部上拉弹框
 */
class FloatFinanceCalendarView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Pager in the header. It is assigned in initHeaderView. initViews disables swiping on it, so
     * only the loopCalendar timer moves it.
     */
    private var mCalendarVp: NoTouchScrollViewpager? = null
    /**
     * One Gson instance is reused to parse every action-6 push payload.
     */
    private val gson: Gson = Gson()
    private var mContext: Context? = null
    /**
     * List adapter for announced events. It carries the header view, the footer view and an empty
     * view.
     */
    private var announcedAdapter: AnnouncedAdapter? = null
    /**
     * Built once by addHeaderView. setStars also looks up its star icons here, so those icons
     * belong to the header and not to each pager page.
     */
    private var headerView: View? = null
    /**
     * Stays null until initViews sees at least one unannounced event, so a push that arrives
     * earlier refreshes nothing here.
     */
    private var toBeAnnouncedAdapter: ToBeAnnouncedAdapter? = null
    private var underDeclareText: TextView? = null
    private var loadAll: TextView? = null
    /**
     * The same instance is kept so that removePushLisntener can unregister exactly what was
     * registered.
     */
    private var listener: ActiveSocketReceiveListener<String?>? = null
    private var headerGroup: Group? = null
    /**
     * Set through jumpToAimWidget. It is invoked with an empty string after a row tap, a pager tap
     * or a tap on "load all".
     */
    private var jumpToAimWidgetCallBack: ((Any) -> Unit)? = null
    internal var microBlogBusiness: MicroBlogBusiness = MicroBlogBusinessImpl()
    /**
     * Events with a non-empty currentValue, capped at 10 entries. Pushed events go to the front,
     * and entries from the HTTP load keep their sorted order.
     */
    private var mOpenedDatas: ArrayList<FinancialCalendarDataModel> = ArrayList<FinancialCalendarDataModel>()

    /**
     * Events with an empty currentValue, capped at 5 entries. The header pager displays these.
     */
    private var mClosedDatas: ArrayList<FinancialCalendarDataModel> = ArrayList<FinancialCalendarDataModel>()
    /**
     * Read by the auto-scroll filter. Inside this class it is only assigned true in init, so every
     * tick passes the filter.
     */
    private var canTopicScroll: Boolean = false
    private var sheetView: View? = null
    private var mCalendarRv: RecyclerView? = null
    private var title: View? = null
    private var viewBg: View? = null
    private var mArrowDown: ImageView? = null
    private var footerView: View? = null
    /**
     * A non-null value means the rotation timer is running. loopCalendar checks this so it never
     * starts a second timer.
     */
    private var mCalendarDisposable: Disposable? = null
    /**
     * 弹窗框
     */
    private var customBottomSheetLayout: CustomBottomSheetLayout? = null

    init {
        mContext = context
        canTopicScroll = true
        // attachToRoot is true, so the layout becomes a child of this view and the lookups below
        // search that layout.
        sheetView =
            LayoutInflater.from(context).inflate(R.layout.finance_calendar_view, this, true)

        mCalendarRv = sheetView?.findViewById(R.id.bottom_sheet_attach_view)
        title = sheetView?.findViewById(R.id.calendar_view)
        viewBg = sheetView?.findViewById(R.id.view_bg)
        mArrowDown = sheetView?.findViewById(R.id.arrow_down)
        customBottomSheetLayout = sheetView?.findViewById(R.id.custom_bottom_sheet_layout)


        // The title and the dim background both toggle the sheet. showOrDismiss picks the
        // direction from the sheet's current state.
        title?.setOnClickListener {
            showOrDismiss()
        }

        // The footer must exist before it is added at the next use, because it is force-unwrapped
        // there.
        footerView = initFooterView(ResUtils.getString(R.string.hid_calendar_window))
        viewBg?.setOnClickListener {
            showOrDismiss()
        }

        // The adapter gets mOpenedDatas itself, not a copy, so later clear/add calls on that list
        // show up after notifyDataSetChanged.
        announcedAdapter = AnnouncedAdapter(mOpenedDatas)
        announcedAdapter?.addFooterView(footerView!!)

        mCalendarRv?.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = announcedAdapter
            isNestedScrollingEnabled = true
        }
        // With setHeaderFooterEmpty(true, true), the header and footer stay visible next to this
        // full-size empty view when no announced events exist.
        val emptyView = context.generateEmptyView()
        emptyView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        emptyView.text = ResUtils.getString(R.string.calendar_empty_data_str)
        announcedAdapter?.setEmptyView(emptyView)
        announcedAdapter?.setHeaderFooterEmpty(true, true)

        // The arrow icon tracks the sheet state. showRedPoint can replace it with a red dot until
        // the next open or close.
        customBottomSheetLayout?.onBottomSheetCallback = (object : CustomBottomSheetLayout.OnBottomSheetCallback {
            override fun onBottomSheetOpen() {
                findViewById<ImageView>(R.id.arrow_down)?.setImageResource(R.mipmap.icon_arrow_down_black)
            }

            override fun onBottomSheetClose() {
                findViewById<ImageView>(R.id.arrow_down)?.setImageResource(R.mipmap.icon_arrow_up)

            }

            override fun onBottomSheetCallback(currentYOffset: Int) {


            }

        })


        // Runs after the adapter exists, so the header can attach to it. addHeaderView returns
        // early once headerView is set.
        addHeaderView()

    }

    fun initData() {
        // Starts a request for today and registers the action-6 push listener.
        addPushListener()

        /**
         * 延时弹出整个控件
         */
        customBottomSheetLayout?.postDelayed({
            // After a 500 ms delay the sheet's translation is reset and the sheet is made visible,
            // which reveals the whole control.
            customBottomSheetLayout?.resetLayoutTranslationY()
            customBottomSheetLayout?.visibility = View.VISIBLE
        }, 500)


    }

    /**
     * 添加推送
     */
    private fun addPushListener() {
        //默认请求当天的,等于初始化
        val calendar = Calendar.getInstance()
        // Calendar.getInstance() gives the current moment, and requestData sends it as epoch
        // milliseconds.
        requestData(calendar)

        listener = object : ActiveSocketReceiveListener<String?> {

            override fun receivePush(action: Int, data: String?) {
                // 6: 财经日历消息推送
                if (6 == action) {
                    if (!TextUtils.isEmpty(data)) {
                        // The red dot is shown for any non-empty action-6 payload. This happens
                        // before parsing and before the area check, so a push that is later
                        // dropped still marks the arrow.
                        showRedPoint()
                        // Any exception while parsing or applying the push is caught and ignored,
                        // and that push is dropped.
                        try {
                            val push =
                                gson.fromJson(
                                    data,
                                    ActiveValueMessageResponse.FinancialCalendarDataItemByPush::class.java
                                )
                            push?.let { item ->
                                //是否是当前区域数据
                                if (AreaMatchUtils.currentArea() != item.area)
                                    // A pushed event whose area differs from
                                    // AreaMatchUtils.currentArea() is ignored.
                                    return

                                item.items.let { ite ->
                                    if (TextUtils.isEmpty(ite.currentValue)) {
                                        // An empty currentValue means the event is still
                                        // unannounced, so it goes to the pager list. contains uses
                                        // the model's equals, so a repeated push is ignored.
                                        if (!mClosedDatas.contains(item.items)) {
                                            // The newest push goes to index 0. When the list
                                            // passes 5, it is copied, cleared and refilled with
                                            // the first five, so the adapter keeps the same list
                                            // instance. Example: 5 entries plus a push give 6, and
                                            // the new one plus the previous first four are kept.
                                            mClosedDatas.add(0, item.items)
                                            if (mClosedDatas.size > 5) {
                                                val subClosedList: MutableList<FinancialCalendarDataModel> =
                                                    java.util.ArrayList<FinancialCalendarDataModel>()
                                                subClosedList.addAll(mClosedDatas)
                                                mClosedDatas.clear()
                                                mClosedDatas.addAll(subClosedList.subList(0, 5))
                                            }
                                            // Because getItemPosition returns POSITION_NONE, this
                                            // notify rebuilds every pager page.
                                            toBeAnnouncedAdapter?.notifyDataSetChanged()
                                        }
                                    } else {
                                        // An event that already has a value goes to the front of
                                        // the announced list. The list is trimmed back to 10 in
                                        // the same in-place way.
                                        if (!mOpenedDatas.contains(item.items)) {
                                            mOpenedDatas.add(0, item.items)
                                            if (mOpenedDatas.size > 10) {
                                                val subOpenedList: MutableList<FinancialCalendarDataModel> =
                                                    java.util.ArrayList<FinancialCalendarDataModel>()
                                                subOpenedList.addAll(mOpenedDatas)
                                                mOpenedDatas.clear()
                                                mOpenedDatas.addAll(subOpenedList.subList(0, 10))
                                            }
                                            announcedAdapter?.notifyDataSetChanged()
                                        }
                                    }

                                }
                            }

                        } catch (e: Throwable) {
                        }
                    }
                }
            }

        }
        // The listener is registered only for action 6, which matches the check inside
        // receivePush.
        ActiveValueSocket.registerListener(listener, 6)

        // The up arrow marks the initial collapsed state.
        findViewById<ImageView>(R.id.arrow_down)?.setImageResource(R.mipmap.icon_arrow_up)
    }

    /**
     * 创建财经日历的header并添加到列表adapter
     */
    fun addHeaderView() {
        if (headerView == null) {
            headerView = initHeaderView()
            announcedAdapter?.addHeaderView(headerView!!)
        }
    }

    @SuppressLint("InflateParams")
    private fun initHeaderView(): View {
        // Inflated with a null parent, which is why the lint warning is suppressed, because the
        // adapter attaches it as a header. The pager, labels and group are looked up here, so they
        // stay null until this runs.
        val headerView = LayoutInflater.from(context).inflate(R.layout.finance_calendar_view_header, null)
        mCalendarVp = headerView.findViewById(R.id.recommend_calendar_vp)
        underDeclareText = headerView.findViewById(R.id.under_declare)
        loadAll = headerView.findViewById(R.id.load_all)

        headerGroup = headerView.findViewById(R.id.header_group)

        // The event targets the first announced event. If there is none, it targets the first
        // unannounced event, and otherwise it sends empty strings. The sheet then collapses, the
        // callback fires and a statistics event is logged.
        loadAll?.setOnClickListener {
            if (mOpenedDatas.size > 0) {
                EventBus.getDefault().post(NewsLetterTopicEvent(0, mOpenedDatas[0].columnCode, mOpenedDatas[0].date))

            } else {
                if (mClosedDatas.size > 0) {
                    EventBus.getDefault().post(NewsLetterTopicEvent(0, mClosedDatas[0].columnCode, mClosedDatas[0].date))
                } else {
                    EventBus.getDefault().post(NewsLetterTopicEvent(0, "", ""))
                }
            }

            hidContentView()

            jumpToAimWidgetCallBack?.invoke("")

            "/financial_calender_view_all_data,/财经日历控件中查看全部数据".split(",").let { eventStr ->
                val hashMap = LinkedHashMap<String, String>()
                // The literal is split at its comma into a path and a label, which fill the two
                // map entries.
                hashMap["title"] = eventStr[0]
                hashMap["titleValue"] = eventStr[1]

                StatisticsWrap.trackEventWithMap("financial_calendar_page_opens", hashMap)
            }
        }


        return headerView

    }

    /**
     * 加载数据后处理UI
     */
    private fun initViews() {
        // Runs after every request, whether it succeeded or failed, so the list always reflects
        // the current contents of mOpenedDatas.
        announcedAdapter?.notifyDataSetChanged()
        // The header group, which holds the pager and its labels, is hidden when there are no
        // unannounced events.
        if (mClosedDatas.size == 0) {
            headerGroup?.visibility = View.GONE
        } else {
            headerGroup?.visibility = View.VISIBLE
            // User swipes are disabled, so only the timer changes pages.
            mCalendarVp?.setScrollable(false)
            // A new adapter is built on every load, wrapping the same mClosedDatas list.
            toBeAnnouncedAdapter = ToBeAnnouncedAdapter(mClosedDatas)
            loopCalendar()

            mCalendarVp?.run {
                adapter = toBeAnnouncedAdapter
                // Passing true for reverse drawing order makes the pager draw pages in reverse
                // order while the transformer runs.
                setPageTransformer(true, BlogPageTransformer())
            }

        }


    }

    /**
     * The timer starts only if none is running and there is more than one unannounced event. It
     * then ticks every 3 s until onDestroy disposes it, and each tick reads the current list size.
     */
    @SuppressLint("CheckResult")
    private fun loopCalendar() {
        if (null == mCalendarDisposable && mClosedDatas.size > 1) {
            mCalendarDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .filter { canTopicScroll }
                .applySchedulers()
                .subscribe({
                    // The page index wraps to 0 after the last page. Example with 3 events: 0, 1,
                    // 2, 0, and so on.
                    var currentItem = mCalendarVp?.currentItem ?: 0
                    if (currentItem == mClosedDatas.size - 1) {
                        currentItem = 0
                    } else {
                        currentItem ++
                    }
                    mCalendarVp!!.setCurrentItem(currentItem, true)
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * If isShow is null, the sheet is treated as closed, so `it != true` leads to opening it.
     */
    private fun showOrDismiss() {
        customBottomSheetLayout?.isShow.let {

            doAnimator(it != true)
        }
    }

    /**
     * 箭头位置显示红点提示
     */
    private fun showRedPoint() {
        findViewById<ImageView>(R.id.arrow_down)?.setImageResource(R.drawable.red_point_tips)

    }

    /**
     * 弹出或收起列表
     */
    private fun doAnimator(show: Boolean) {
        // Opening shows the dim background, reloads today's data, logs a click event and then
        // shows the sheet. Closing hides the background and dismisses the sheet.
        if (show) {

            viewBg?.visibility = View.VISIBLE
            //刷新一次数据
            val calendar = Calendar.getInstance()
            requestData(calendar)

            StatisticsWrap.trackEventWithMap("financial_calendar_click", null)

            customBottomSheetLayout?.show()

        } else {

            viewBg?.visibility = View.GONE
            customBottomSheetLayout?.dismiss()
        }
    }

    /**
     * Stores the callback that is fired after any navigation tap. Only the last callback set is
     * kept.
     */
    fun jumpToAimWidget(callback: ((Any) -> Unit)) {
        this.jumpToAimWidgetCallBack = callback
    }


    /**
     * 隐藏弹出的列表内容
     */
    fun hidContentView() {
        // Closes only if the sheet is both shown and visible. Otherwise showOrDismiss would open a
        // closed sheet instead.
        if (customBottomSheetLayout?.isShow == true && customBottomSheetLayout?.visibility == View.VISIBLE)
            showOrDismiss()
    }


    /**
     * An empty value becomes "--", so a missing previous, forecast or actual value still shows a
     * placeholder.
     */
    private fun formatValueStr(value: String): String {
        if (TextUtils.isEmpty(value))
            return "--"
        return value
    }


    /**
     * Builds one pager page. The page is inflated with attachToParent true, so it is already in
     * the pager container. The returned root is the object that isViewFromObject compares against.
     */
    private fun createCalendarView(cal: FinancialCalendarDataModel?, container: ViewGroup, data: List<FinancialCalendarDataModel>): View {

        val recommendCalendarBinding: SocialRecommendCalendarBindingImpl =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.social_recommend_calendar,
                container,
                true
            )

        cal?.run {
            // These events have no actual value yet, so the real-value slot always shows the "to
            // be announced" text instead of a number. Each setForegroundColor colours the segment
            // appended just before it.
            val calendarLabelAndValue =
                SpanUtils().append(ResUtils.getString(R.string.social_previous))
                    .append(" ${formatValueStr(cal.previous)}  ").setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append(ResUtils.getString(R.string.social_predict))
                    .append(" ${formatValueStr(cal.predict)}  ").setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append(ResUtils.getString(R.string.real_value))
                    .append(" ")
                    .append(ResUtils.getString(R.string.social_blog_tobeannounced))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()

            recommendCalendarBinding.recommendCalendarTime.text = cal.time
            recommendCalendarBinding.recommendCalendarTitle.text = "[${cal.countryName}] ${cal.content}"
            recommendCalendarBinding.recommendCalendarDesc.text = calendarLabelAndValue
            recommendCalendarBinding.root.setOnClickListener {

                // The tap targets the page the pager is showing, found as currentItem modulo the
                // list size, rather than the event this view was built for. That event is used
                // only when the list is empty.
                if (data.isNotEmpty()) {
                    EventBus.getDefault().post(
                        NewsLetterTopicEvent(
                            0,
                            data[mCalendarVp!!.currentItem % data.size].columnCode,
                            data[mCalendarVp!!.currentItem % data.size].date
                        )
                    )
                } else {
                    EventBus.getDefault().post(NewsLetterTopicEvent(0, cal.columnCode, cal.date))
                }

                hidContentView()
                jumpToAimWidgetCallBack?.invoke("")

                "/financial_calendar_unpublished_event,/财经日历控件中未公布事件".split(",").let { eventStr ->
                    val hashMap = LinkedHashMap<String, String>()
                    hashMap["title"] = eventStr[0]
                    hashMap["titleValue"] = eventStr[1]

                    StatisticsWrap.trackEventWithMap("financial_calendar_page_opens", hashMap)
                }
            }

            // The stars are looked up in headerView, so they show the weight of the page that was
            // instantiated most recently.
            setStars(cal.weightiness)
            //英文时描述与时间左对齐
            if (MultiLanguageUtil.getInstance().isEnglish) {
                run {
                    // In English, the description's left edge is constrained to the time's left
                    // edge, and the description text size is set from dimension x26.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(recommendCalendarBinding.clParent)
                    constraintSet.connect(R.id.recommend_calendar_desc, ConstraintSet.LEFT, R.id.recommend_calendar_time, ConstraintSet.LEFT)
                    constraintSet.applyTo(recommendCalendarBinding.clParent)
                    recommendCalendarBinding.recommendCalendarDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x26))
                }
            }

        }


        return recommendCalendarBinding.root
    }


    /**
     * Weight "1" fills only star3, "2" fills star2 and star3, and "3" fills all three. Any other
     * string leaves the icons as they are.
     */
    private fun setStars(weight: String) {

        val star1 = headerView?.findViewById<ImageView>(R.id.star1)
        val star2 = headerView?.findViewById<ImageView>(R.id.star2)
        val star3 = headerView?.findViewById<ImageView>(R.id.star3)

        when (weight) {
            "1" -> {
                star1?.setImageResource(R.mipmap.icon_star_hollow)
                star2?.setImageResource(R.mipmap.icon_star_hollow)
                star3?.setImageResource(R.mipmap.icon_star)
            }
            "2" -> {
                star1?.setImageResource(R.mipmap.icon_star_hollow)
                star2?.setImageResource(R.mipmap.icon_star)
                star3?.setImageResource(R.mipmap.icon_star)
            }

            "3" -> {
                star1?.setImageResource(R.mipmap.icon_star)
                star2?.setImageResource(R.mipmap.icon_star)
                star3?.setImageResource(R.mipmap.icon_star)
            }
        }
    }


    /**
     * Builds the footer: centred grey text of at most two lines, ending in an ellipsis if it is
     * cut.
     */
    private fun initFooterView(news: String): View {
        val view = TextView(mContext)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x24))
        view.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x30), ResUtils.getDimensionPixelOffset2(R.dimen.y5), ResUtils.getDimensionPixelOffset2(R.dimen.x30), ResUtils.getDimensionPixelOffset2(R.dimen.y38))
        view.maxLines = 2
        view.ellipsize = TextUtils.TruncateAt.END
        view.setTextColor(ResUtils.getColor(R.color.grey_33))
        view.setLineSpacing(ResUtils.getDimension2(R.dimen.y128), 0F)
        view.gravity = Gravity.CENTER

        view.text = SpanUtils()
            .append(news)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        // While the first-time preference is true, a tap opens the confirmation dialog. Otherwise
        // the calendar preference is switched off right away and NotifyCalendarViewStateChange is
        // posted.
        view.setOnClickListener {
            val isFinanceTiDialogShow = UserPreferences.getFinanceFirstState()
            if (isFinanceTiDialogShow) {
                PopupWindowUI(context).show()
            } else {
                UserPreferences.setFinanceCalendarState(false)
                EventBus.getDefault().post(NotifyCalendarViewStateChange())
            }
        }
        return view
    }

    /**
     * 取消推送
     */
    private fun removePushLisntener() {
        // Unregisters the exact listener instance that was registered. Clearing the field then
        // drops the reference to it.
        ActiveValueSocket.unregisterListener(listener)
        listener = null
    }

    /**
     * Stops pushes and the rotation timer. Nulling the disposable lets loopCalendar start a new
     * timer later.
     */
    fun onDestroy() {
        removePushLisntener()
        mCalendarDisposable?.dispose()
        mCalendarDisposable = null
    }

    /**
     * Empties both lists and refreshes both adapters before reloading, so stale rows disappear at
     * once.
     */
    fun clearAndReloadData() {
        mClosedDatas.clear()
        mOpenedDatas.clear()
        announcedAdapter?.notifyDataSetChanged()
        toBeAnnouncedAdapter?.notifyDataSetChanged()
        reloadData()
    }

    /**
     * 重新加载数据
     */
    private fun reloadData() {
        // The header group's visibility still comes from the previous load, so the reload is
        // requested only if that load had unannounced events.
        if (headerGroup?.visibility == View.VISIBLE) {
            val c = Calendar.getInstance()
            requestData(c)
        }
    }

    /**
     * Fetches events for the given moment. The map step flattens the grouped items into one sorted
     * list and wraps them with the other response fields. The subscriber then splits that list
     * into the two shared lists.
     */
    @SuppressLint("CheckResult")
    private fun requestData(c: Calendar) {
        HttpManager.getInstance()
            .socialApi
            .getFinancenews2(c.time.time)
            .compose(RxUtils.Schedulers_io())
            .map { node ->
                val nodeValue = node.data
                val sortedList = mutableListOf<FinancialCalendarDataModel>()
                nodeValue.financialCalendarGroupData?.run {
                    this.forEach { cg ->
                        cg.items?.forEach {
                            sortedList.add(it)
                        }
                    }
                }
                // The sort uses the model's natural ordering, which fixes the order used for the 5
                // and 10 caps below.
                sortedList.sort()
                val data = FinancialCalendarReponse.FinancialCalendarReponseData()
                data.financialCalendarData = sortedList
                data.centralBankNews = nodeValue.centralBankNews
                data.financialEvent = nodeValue.financialEvents
                data.holidayReport = nodeValue.holidayReports
                data
            }.compose(RxUtils.applySchedulers())
            .subscribe({
                // A successful load replaces both lists completely. Pushed events received earlier
                // are discarded.
                mClosedDatas.clear()
                mOpenedDatas.clear()

                it.financialCalendarData.forEach {
                    if (TextUtils.isEmpty(it.currentValue)) {
                        // Unannounced events are kept only if weightiness is non-blank and parses
                        // to at least 3. For example, "2" is dropped and "3" is kept.
                        if (it.weightiness.isNotBlank() && it.weightiness.parseToInt() >= 3)
                            if (!mClosedDatas.contains(it)) {
                                mClosedDatas.add(it)
                            }

                    } else {
                        if (!mOpenedDatas.contains(it)) {
                            mOpenedDatas.add(it)
                        }
                    }

                }

                // The earliest 5 unannounced and earliest 10 announced events in sorted order are
                // kept. The list instances stay the same for the adapters.
                if (mClosedDatas.size > 5) {
                    val subClosedList: MutableList<FinancialCalendarDataModel> = ArrayList()
                    subClosedList.addAll(mClosedDatas)
                    mClosedDatas.clear()
                    mClosedDatas.addAll(subClosedList.subList(0, 5))
                }

                if (mOpenedDatas.size > 10) {
                    val subOpenedList: MutableList<FinancialCalendarDataModel> = ArrayList()
                    subOpenedList.addAll(mOpenedDatas)
                    mOpenedDatas.clear()
                    mOpenedDatas.addAll(subOpenedList.subList(0, 10))
                }

                initViews()


            }, {
                it.printStackTrace()
                // On error the lists are left untouched and the UI is redrawn from whatever they
                // already hold.
                initViews()
            })

    }

    /**
     * Binds a row for an announced event. The actual value is coloured red. A tap posts the
     * event's column and date, collapses the sheet, fires the callback and logs statistics.
     */
    inner class AnnouncedAdapter(data: MutableList<FinancialCalendarDataModel>) :
        AdapterWrap<FinancialCalendarDataModel, BaseViewHolder>(R.layout.social_recommend_calendar, data) {

        override fun convert(holder: BaseViewHolder, item: FinancialCalendarDataModel) {

            // If binding throws, the error is printed and the row keeps whatever parts were
            // already set.
            try {

                val calendarLabelAndValue =
                    SpanUtils().append(ResUtils.getString(R.string.social_previous))
                        .append(" ${formatValueStr(item.previous)}  ").setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .append(ResUtils.getString(R.string.social_predict))
                        .append(" ${formatValueStr(item.predict)}  ").setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .append(ResUtils.getString(R.string.real_value))
                        .append(" ")
                        .append(" ${formatValueStr(item.currentValue)}  ").setForegroundColor(ResUtils.getColor(R.color.red))
                        .create()


                holder.setText(R.id.recommend_calendar_time, item.time)
                holder.setText(R.id.recommend_calendar_title, "[${item.countryName}] ${item.content}")
                holder.setText(R.id.recommend_calendar_desc, calendarLabelAndValue)

                holder.itemView.setOnClickListener {
                    // Both branches post the same event for this row's item.
                    if (data.size > 0) {
                        EventBus.getDefault().post(
                            NewsLetterTopicEvent(
                                0,
                                item.columnCode,
                                item.date
                            )
                        )
                    } else {
                        EventBus.getDefault().post(NewsLetterTopicEvent(0, item.columnCode, item.date))
                    }

                    hidContentView()
                    jumpToAimWidgetCallBack?.invoke("")

                    "/financial_calendar_published_event,/财经日历控件中已公布事件".split(",").let { eventStr ->
                        val hashMap = LinkedHashMap<String, String>()
                        hashMap["title"] = eventStr[0]
                        hashMap["titleValue"] = eventStr[1]

                        StatisticsWrap.trackEventWithMap("financial_calendar_page_opens", hashMap)
                    }
                }

                //英文时描述与时间左对齐
                if (MultiLanguageUtil.getInstance().isEnglish) {
                    run {
                        val constraintSet = ConstraintSet()
                        // In English, the row's constraints are cloned and the description is
                        // re-anchored to the time's left edge on each bind, which also applies to
                        // recycled rows.
                        holder.getView<ConstraintLayout>(R.id.clParent).apply {
                            constraintSet.clone(this)
                            constraintSet.connect(R.id.recommend_calendar_desc, ConstraintSet.LEFT, R.id.recommend_calendar_time, ConstraintSet.LEFT)
                            constraintSet.applyTo(this)
                            holder.getView<TextView>(R.id.recommend_calendar_desc).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x26))
                        }


                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()

            }


        }
    }

    /**
     * Pager adapter over the unannounced list. The page count equals the list size, and the modulo
     * keeps every index in range.
     */
    inner class ToBeAnnouncedAdapter(var data: List<FinancialCalendarDataModel>) : PagerAdapter() {
        /**
         * Pages are the views themselves, so the page object is removed directly from the
         * container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is View) {
                container.removeView(`object`)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }

        override fun getCount(): Int {
            return data.size
        }


        /**
         * An empty list still gets a page built with a null event, which leaves the inflated
         * layout unfilled.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (data.isNotEmpty()) {
                val mPosition = position % data.size
                return createCalendarView(data[mPosition], container, data)
            } else {
                return createCalendarView(null, container, data)
            }

        }

        /**
         * instantiateItem returns the page view, so identity with that view identifies the page.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        /**
         * Replaces the backing list and rebuilds the pages.
         */
        fun setNewData(data: List<FinancialCalendarDataModel>) {
            this.data = data
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so
         * in-place list changes always appear.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }


    /**
     * Turns the pager's slide into a crossfade. Pages stay in place while opacity tracks their
     * distance from the centre.
     */
    class BlogPageTransformer : ViewPager.PageTransformer {
        private var nowPosition = 0
        var context: Context? = null
        var fragments: ArrayList<Fragment>? = null

        fun setCurrentItem(context: Context, nowPortion: Int, fragments: ArrayList<Fragment>) {
            this.nowPosition = nowPortion
            this.context = context
            this.fragments = fragments
        }

        fun setCurrentItem(nowPortion: Int) {
            this.nowPosition = nowPortion
        }

        /**
         * The translation of width times -position cancels the pager's own offset. Example: at
         * position 0.5 the page is shifted by -0.5 width, back to the origin, with alpha 0.5.
         */
        override fun transformPage(view: View, position: Float) {
            val width = view.width


            // Pages more than one width to the left get MIN_ALPHA, which is 0, so they are
            // invisible.
            if (position < -1) {
                view.alpha = MIN_ALPHA
            } else if (position <= 1) { // [-1,1]
                if (position < 0) {
                    view.translationX = width * -position

                } else { // [0,1]
                    view.translationX = width.toFloat()
                    view.translationX = width * -position

                }
                // Alpha falls linearly from 1 at the centre to MIN_ALPHA at a distance of one
                // page.
                view.alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position))
            } else { // (1,+Infinity]
                // Pages more than one width to the right are fully transparent.
                view.alpha = 0F

            }
        }

        companion object {
            private const val MIN_ALPHA = 0f
        }
    }

    /**
     * Full-screen dialog that asks before the calendar is turned off. A tap outside, on the outer
     * layout or on cancel only dismisses it.
     */
    class PopupWindowUI(context: Context) : Dialog(context, R.style.QMUI_BottomSheet) {
        init {
            // The decor padding is removed and the window is set to match the parent on both axes,
            // so the content fills the screen.
            window!!.decorView.setPadding(0, 0, 0, 0)
            val lp = window!!.attributes
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            window!!.attributes = lp
            setCanceledOnTouchOutside(true)
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.pop_finance_close, null
            )
            setContentView(view)
            view.findViewById<View>(R.id.pop_layout).setOnClickListener { v: View? ->
                dismiss()
            }
            // Confirm switches off the calendar and the first-time preferences, then posts the
            // state change. After that, later footer taps skip this dialog.
            view.findViewById<TextView>(R.id.confirm).setOnClickListener { v: View? ->
                dismiss()
                UserPreferences.setFinanceCalendarState(false)
                UserPreferences.setFinanceFirstState(false)
                EventBus.getDefault().post(NotifyCalendarViewStateChange())
            }
            view.findViewById<TextView>(R.id.cancel).setOnClickListener { v: View? ->
                dismiss()
            }
        }
    }

}
