/*
 * A ConstraintLayout that draws a pie chart from a MarketChartModel and, below it, a short ranked
 * list from a MarketListModel, with a time-range picker and a "more" popup. Construction inflates
 * the binding, then sets up the list with its skeleton, styles the chart and wires the listeners,
 * in that order. The host feeds data through setData and updateListData. User choices from the
 * time popup and the list popup go back to the host through OnCheckedChangeListener, so new
 * results come back in through those two methods. setDefaultTime decides which list response is
 * kept in tradeList for the popup.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ProfitLotsListAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMarkerBinding
import com.solvator.componentfollowtraders.databinding.FollowtradersItemProfitLotsTitleBinding
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import com.solvator.componentfollowtraders.widget.ProfitLotsListPop
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class MarketChartWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    private var mBinding: FollowtradersChartMarkerBinding
    private var profitLotsAdapter: ProfitLotsListAdapter? = null

    /**
     * The slice palette is used in order and wraps by index. With 12 entries, entry 11 gets
     * colors[11 % 10], the second color.
     */
    private val colors = listOf(R.color.color_ff7241, R.color.color_3790f8, R.color.color_1fbb95, R.color.color_f5a546, R.color.color_d149c3, R.color.color_e95353, R.color.color_576780, R.color.color_5f4fe9, R.color.color_b57a43, R.color.color_aaaaaa)
    private var mContext: Context? = null
    private var chartValueSelected: ChartValueSelectedImpl? = null
    private var checkBoxes: MutableList<CheckBox>? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var profitLotsPop: ProfitLotsListPop? = null

    /**
     * Public, and also set through setOnCheckedChangeListener(listener). It is null-safe at every
     * call, so a missing host listener only drops the events.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Filled in initListener with five options, in days; -1 stands for the whole range.
     */
    val timeList: MutableList<TimeSelectorBean> = ArrayList()
    /**
     * updateListData compares request.time with this value to decide whether to refresh tradeList.
     */
    var timeDefault = 180

    /**
     * A snapshot of the full item list for the default time range. It is handed to
     * ProfitLotsListPop only when that popup is first created.
     */
    private var tradeList = mutableListOf<TradeInfoItemBean>() //默认时间的数据 供弹窗使用
    /**
     * The same list instance backs the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val displayList = mutableListOf<TradeInfoItemBean>() //列表用的数据
    private var isFirstLoad = true

    init {
        // The binding must exist before the init steps below, because each of them reads views
        // from it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_marker, this, true)
        initView(context)
        initChart()
        initListener()
    }

    private var titleBinding: FollowtradersItemProfitLotsTitleBinding? = null
    private fun initView(context: Context?) {
        this.mContext = context
        checkBoxes = ArrayList()
        checkBoxes?.add(mBinding.cbTotal)
        checkBoxes?.add(mBinding.cbSubscriber)

        mBinding.recyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        //设置Adapter
        profitLotsAdapter = ProfitLotsListAdapter(displayList)

        // A zero change duration means notifyDataSetChanged redraws rows with no cross-fade.
        mBinding.recyclerview.itemAnimator?.changeDuration = 0
        // The title row is inflated with no parent and added to the adapter as a header, so it
        // sits above the rows.
        initTitleBinding()
        titleBinding?.let {
            profitLotsAdapter?.addHeaderView(it.root)
        }

        mBinding.recyclerview.adapter = profitLotsAdapter

        // Five placeholder rows stay in place of the list until updateListData hides them, and
        // they come back when a response has no items.
        skeletonScreen = Skeleton.bind(mBinding.recyclerview)
            .adapter(profitLotsAdapter)
            .shimmer(false)
            .frozen(true)
            .count(5)
            .load(R.layout.followtraders_item_score)
            .show()
    }

    private fun initListener() {
        mBinding.cbTotal.setOnCheckedChangeListener(this)
        mBinding.cbSubscriber.setOnCheckedChangeListener(this)

        // Tapping a slice reports only this wrapper to chartValueSelected, not the entry or the
        // highlight.
        mBinding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                chartValueSelected?.onValueSelected(this@MarketChartWrapper)
            }

            override fun onNothingSelected() {

            }
        })

        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))

        // The chosen option is forwarded to the host and shown as the label. Fetching data for the
        // new range is left to the host.
        mBinding.tvSelectorTime.setOnClick {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context).setList(timeList).setTitle(ResUtils.getString(R.string.time_chooser))
                .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        setOnCheckedChangeListener?.onChartCheckedChanged(item)
                        mBinding.tvSelectorTime.text = item.title
                    }
                })).show()
        }

        mBinding.tvMore.setOnClick {
            // The popup is built once and reused. Its data and time type are set only here, with
            // the first selected option or 180. Later data reaches it through updateListData with
            // SOURCE_FOR_POP.
            if (profitLotsPop == null) {
                //第一次需要加载
                var time = timeList.firstOrNull { it.isSelected }?.type ?: 180
                profitLotsPop = ProfitLotsListPop(context)
                    .setData(tradeList)
                    .setTimeType(time)
                    .setCheckedListener(object : ProfitLotsListPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(request: ProfitLotsRequest) {
                            setOnCheckedChangeListener?.onListCheckedChanged(request)
                        }
                    })
            }
            // Each tap shows the same popup instance again.
            XPopup.Builder(context).asCustom(profitLotsPop)?.show()
        }
    }

    /**
     * Only sets the chart's look and tap behaviour; data is supplied later by setPieChart or
     * setNoDataState.
     */
    private fun initChart() {
        val chartPie = mBinding.chart
        chartPie.description?.isEnabled = false
        chartPie.setBackgroundColor(Color.WHITE)
        chartPie.legend?.isEnabled = false
        //饼状图距离上下左右的偏移量 避免绘图因被裁剪而看不全的问题
        chartPie.setExtraOffsets(5f, 10f, 5f, 5f)
        chartPie.setDrawCenterText(false)
        //设置是否可以通过拖拽来旋转"饼图"
        chartPie.setRotationEnabled(false)
        chartPie.setHighlightPerTapEnabled(true) //点击高亮
        chartPie.setDrawEntryLabels(true)
        chartPie.setEntryLabelColor(ResUtils.getColor(R.color.color_666666))
        chartPie.setEntryLabelTextSize(12f)

        chartPie.setHoleColor(Color.TRANSPARENT)  // 设置中心圆为全透明
        chartPie.setDrawSlicesUnderHole(true)
        chartPie.setTransparentCircleRadius(50f) //设置中间隐藏的圆的大小
        chartPie.setDrawOverMinAngle(true)
        chartPie.setMinDrawAngle(10f) //小于10°的都凑到10°
    }

    private fun hideSkeleton() {
        skeletonScreen?.hide()
    }

    /**
     * Builds one PieDataSet from the model's entries, with one palette color per entry, and
     * replaces the chart data. The caller is left to redraw the chart.
     */
    private fun setPieChart(data: MarketChartModel) {
        val colorArray: MutableList<Int> = ArrayList()
        val pieEntries = data.pieEntries
        pieEntries.forEachIndexed { index, symbol ->
            val color: Int = ResUtils.getColor(colors[index % colors.size])
            colorArray.add(color)
        }

        val dataSet = PieDataSet(pieEntries, "symbol").apply {
            setDrawIcons(false)
            sliceSpace = 1f    //设置个饼状图之间的距离
            selectionShift = 5f
            colors = colorArray
            valueLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            //设置圆弧上的线长 //设置圆弧上的颜色 与饼颜色一样
            valueLinePart1OffsetPercentage = 100f
            valueLinePart1Length = 0.5f
            valueLinePart2Length = 0.5f
            // The numeric values are hidden, so only the entry labels are drawn outside the
            // slices.
            setDrawValues(false)
            setUserValueColorForLineAndText(true)
        }

        val pieData = PieData(dataSet).apply {
            setValueTextSize(11f)
        }

        mBinding.chart.data = pieData
    }

    private fun initTitleBinding() {
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_item_profit_lots_title, null, false)
    }

    fun updateListData(data: MarketListModel, request: ProfitLotsRequest) {
        // Results asked for by the popup update only the popup. The skeleton, the empty view and
        // the inline list are left untouched.
        if (request.source == ProfitLotsRequest.SOURCE_FOR_POP) {
            //从 pop 进来的 只用刷新 pop 的 list
            profitLotsPop?.setData(data.items)
            return
        }
        //空布局
        mBinding.tvNoData2.setVisible(false)
        hideSkeleton()

        // tradeList is replaced only when the request used the default range. Other ranges update
        // the inline list but not the popup's first data.
        if (request.time == timeDefault) {
            //首次进来用默认的时间 需要记录下list
            tradeList.clear()
            tradeList.addAll(data.items)
        }

        displayList.clear()
        // With more than five items, only the first five are shown, each passed through withScore
        // with the highest score among those five; a null score counts as 0.0. For scores 8, 4, 2,
        // 10, 5, 7, the maximum is 10 and the sixth item is dropped. Five or fewer items are shown
        // as they are, and the "more" link is hidden.
        if (data.items.size > 5) {
            //只显示前5条 以其中的最大值换算
            val maxByOrNull = data.items.take(5).maxByOrNull { it.scoreItemInfo?.score ?: 0.0 }
            val maxLikCount = maxByOrNull?.scoreItemInfo?.score ?: 0.0

            // Indices 0 to 4 are safe here because the list has more than five items.
            for (i in 0 .. 4) {
                val map = data.items[i].withScore(maxLikCount)
                displayList.add(map)
            }
            mBinding.tvMore.setVisible(true)
        } else {
            displayList.addAll(data.items)
            mBinding.tvMore.setVisible(false)
        }

        profitLotsAdapter?.notifyDataSetChanged()

        // An empty response shows the skeleton again along with the no-data view, after the list
        // has been cleared.
        if (data.items.isEmpty()) {
            skeletonScreen?.show()
            mBinding.tvNoData2.setVisible(true)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * If no item has this type, only timeDefault changes and the label keeps its text. Otherwise
     * the other items' isSelected flags are cleared.
     */
    fun setDefaultTime(type: Int) {
        // timeDefault is stored even when no option has this type.
        timeDefault = type
        val item = timeList.firstOrNull { it.type == type }
        item?.let {
            timeList.forEach { bean -> bean.isSelected = false }
            it.isSelected = true
            mBinding.tvSelectorTime.text = it.title
        }
    }

    /**
     * Clearing the highlight also removes the marker view from the chart.
     */
    fun setDismissMarkView() {
        mBinding.chart.highlightValue(null)
    }

    fun setData(data: MarketChartModel) {
        val pieEntries = data.pieEntries
        val symbolContents = data.symbolContents
        // Clears any earlier selection before the entries are replaced, so no old marker remains
        // on the new data.
        mBinding.chart.highlightValues(null)
        // The no-data state is used whenever there are no pie entries to draw.
        if (pieEntries.isEmpty()) {
            setNoDataState()
        } else {
            mBinding.tvNoData.visibility = View.GONE
            setPieChart(data)

            //点击查看详情
            val mv = UserShowVerticalMarkerView(context)
            mv.setChartView(mBinding.chart)
            mv.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
            mBinding.chart.marker = mv

            mv.setListener(object : SingleMarkerView.OnSetTextListener {
                override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                    return if (e is PieEntry) symbolContents.get(((e).label)) ?: ""
                    else ""
                }
            })
            // setPieChart does not redraw, so the redraw is requested here.
            mBinding.chart.postInvalidateOnAnimation()
        }
    }

    /**
     * Replaces the chart data with an empty data set, redraws at once, and shows the no-data
     * label. setData calls this when the model has no entries.
     */
    fun setNoDataState() {
        val empty = listOf<PieEntry>()
        val dataSet = PieDataSet(empty, "symbol")
        val pieData = PieData(dataSet)
        mBinding.chart.data = pieData
        mBinding.chart.invalidate()
        mBinding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * The stored listener receives this wrapper on every slice tap.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.chartValueSelected = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    /**
     * onChartCheckedChanged fires when a time option is picked. onListCheckedChanged carries the
     * request built by the profit-lots popup.
     */
    interface OnCheckedChangeListener {
        fun onChartCheckedChanged(item: TimeSelectorBean)
        fun onListCheckedChanged(request: ProfitLotsRequest)
    }
}
