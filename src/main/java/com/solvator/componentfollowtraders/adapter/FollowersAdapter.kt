/*
 * Shows an expandable two-level list in which head rows describe a follower account and detail
 * rows under them show two profit lines in a chart. Tapping a head row collapses the group of the
 * last detail row found, if that group is not this row's, and then toggles its own group. Binding
 * a detail row draws entries already cached on the item. When they are absent, it fetches them
 * through tradeBusiness, stores them on the item and draws them. One adapter-wide disposable and
 * the chart's tag stop late responses from being drawn on a recycled chart.
 */
package com.solvator.componentfollowtraders.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.collapse
import com.chad.library.adapter.base.expand
import com.chad.library.adapter.base.getParentPosition
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setupUserHomeClick
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.SubscribeProfitChartResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componenttrade.model.viewmodel.FollowersDetailItemBean
import com.solvator.componenttrade.model.viewmodel.FollowersHeadItemBean
import com.solvator.widget.chart.FMCustomLineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FollowersAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data), LoadMoreModule {
    /**
     * Holds only the latest chart request. Each setChart call disposes the previous one, so at
     * most one fetch is in flight across all detail rows.
     */
    private var disposable: Disposable? = null
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()
    /**
     * Chooses which of the two tracking labels the avatar click passes to setupUserHomeClick.
     */
    var subscriber: Boolean = false


    /**
     * Maps each item type to its row layout; an item whose type matches neither constant has no
     * layout registered here.
     */
    init {
        addItemType(TYPE_HEAD, R.layout.followtraders_item_follower_head)
        addItemType(TYPE_DETAIL, R.layout.followtraders_item_follower_detail)
    }
    override fun convert(holder: BaseViewHolder, b: MultiItemEntity) {
        when (holder?.itemViewType) {
            TYPE_HEAD -> {
                val c = b as FollowersHeadItemBean
                holder.setText(R.id.nickname, c.avatarUrl)
                        .setText(R.id.follower_account_index, "#${c.selectedPosition}")
                        .setText(R.id.follow_rule, c.remark)
                        .setText(R.id.follow_profit, c.summary)
                val logoIv = holder.getView<ImageView>(R.id.avatar_image)
                logoIv.loadAvatar(c.name, context)
                logoIv.setupUserHomeClick(c.userId,c.selectedPosition,c.avatarUrl, if(subscriber) "个人主页-账户-订阅者列表" else "个人主页-账户-跟随列表")
                holder.itemView.setOnClickListener {
                    // parent position of the last expanded detail item
                    var position = -1
                    // Scans the whole list, so the last detail row wins; when one group is
                    // expanded, its head sits one index above that row.
                    data.forEachIndexed { index, item ->
                        if (item is FollowersDetailItemBean) {
                            position = index - 1
                        }
                    }
                    // Collapses the other group first so that only one group stays open. This is
                    // skipped when the group is b's own, which lets toggleExpand below collapse b
                    // itself.
                    if (position != -1 && data[position] != b) {
                        collapse(position)
                    }
                    val i = getParentPosition(b)
                    toggleExpand(c, i)
                }
            }

            TYPE_DETAIL -> {
                val c = b as FollowersDetailItemBean
                holder.setText(R.id.follow_money_value, c.title)
                        .setText(R.id.follow_volunm_value, c.userName)
                        .setText(R.id.follow_time_value, c.avatar)
                        .setText(R.id.follow_proportion_title, c.nickname)

                setChart(c, holder)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setChart(c: FollowersDetailItemBean, holder: BaseViewHolder) {
        val chart = holder.getView<FMCustomLineChart>(R.id.line_c)
        chart.setExtraOffsets(0f, 0f, ResUtils.getDimension(R.dimen.x15), 0f)

        val l = chart.legend
        l.setFormSize(10f)
        l.setTextSize( 20f)

        // Cancels any earlier fetch, even one started for another row, because disposable is
        // shared by the whole adapter.
        disposable?.dispose()
        // Tags the chart with its item, so a response that arrives after the view was rebound to
        // another item is dropped at the tag check below.
        chart.tag = c
        chart.clear()
        // Both cached lists must be set to skip the fetch; if only one is set, both are fetched
        // again.
        if(c.chartEntries!=null&&c.trendEntries!=null) {
            val colors = arrayOf(ResUtils.getColor(R.color.color_ff6200), ResUtils.getColor(R.color.followtraders_color_4b9afa))
            val labels = arrayOf(ResUtils.getString(R.string.followtraders_mam_produce_trader_profit), ResUtils.getString(R.string.followtraders_mam_produce_follower_profit))
            configureChart( chart, colors, labels, c.chartEntries!!,c.trendEntries!!)
        }else{
            // context must implement LifecycleProvider or the cast throws. A null rank is
            // requested as 0.
            disposable=tradeBusiness?.getSubscribeProfitChart(context as LifecycleProvider<*>,c.rank?:0)
                    ?.map(Function<SubscribeProfitChartResponse, Pair<ArrayList<Entry>, ArrayList<Entry>>> { r-> val traderList=ArrayList<Entry>()
                        r.followerList?.forEach {  bean ->
                            traderList.add(Entry(bean.date.toLong().toFloat(),bean.totalMoney.toFloat()))
                        }

                        val followList=ArrayList<Entry>()
                        r.traderList?.forEach { bean ->
                            followList.add(Entry(bean.date.toLong().toFloat(),bean.totalMoney.toFloat()))
                        }


                        // The pair's first list is built from r.traderList and its second from
                        // r.followerList, which matches the trader and follower label order in
                        // configureChart. Each x value is the date converted to Long and then to
                        // Float.
                        Pair(followList,traderList)
                    })
                    ?.compose(RxUtils.applySchedulers())
                    ?.subscribe(Consumer {
                        // Caches the entries on the item only while the chart still shows it, so a
                        // later rebind of c draws without another request.
                        if(chart.tag==c) {
                            c.chartEntries = it.first
                            c.trendEntries = it.second
                            val colors = arrayOf(ResUtils.getColor(R.color.color_ff6200), ResUtils.getColor(R.color.followtraders_color_4b9afa))
                            val labels = arrayOf(ResUtils.getString(R.string.followtraders_mam_produce_trader_profit), ResUtils.getString(R.string.followtraders_mam_produce_follower_profit))
                            configureChart(chart, colors, labels, it.first,it.second)
                        }
                    }, Consumer { t ->
                        t.printStackTrace()
                        // On failure the chart is left empty and nothing is cached, so the next
                        // bind of this item fetches again.
                        chart.clear()
                    })

        }

    }

    /**
     * Builds one line per label, using list[i] for label i. A label with no matching list gets an
     * empty set, and colors must have at least as many entries as labels or the indexing throws.
     */
    private fun configureChart( chart: FMCustomLineChart, colors: Array<Int>, labels: Array<String>, vararg list: ArrayList<Entry>) {
        val dataSets = ArrayList<ILineDataSet>()

        for (i in labels.indices) {
            val stackSet = LineDataSet(if (list.size > i) list[i] else java.util.ArrayList(), labels[i])
            stackSet.axisDependency = YAxis.AxisDependency.LEFT
            stackSet.color = colors[i]
            stackSet.lineWidth = 2f
            stackSet.circleRadius = 3f
            stackSet.fillAlpha = 65
            stackSet.fillColor = colors[i]
            stackSet.setDrawCircleHole(false)

            // A set with a single point has no segment to draw, so a circle in the line colour
            // marks it; sets with more points hide their circles.
            if (stackSet.values.size == 1) {
                stackSet.setCircleColor(colors[i])
                stackSet.setDrawCircles(true)
            } else {
                stackSet.setDrawCircles(false)
            }
            stackSet.setDrawValues(false)
            stackSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            stackSet.form = Legend.LegendForm.LINE

            dataSets.add(stackSet)
        }
        // Turns off touch, zoom, drag and highlighting, so the chart is display-only inside the
        // list row.
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.isDragEnabled = false
        chart.setTouchEnabled(false)
        chart.isHighlightPerDragEnabled = false

        val xAxis = chart.xAxis
        xAxis.isEnabled = false

        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = false

        val l = chart.legend
        // Replaces the 10f form size set in setChart whenever data is drawn.
        l.setFormSize(8f)

        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        chart.data = data

        chart.invalidate()
    }




    private fun toggleExpand(homeLeaderboardItemBean: FollowersHeadItemBean, positionStart: Int) {
        // Uses the head item's isExpanded flag to choose between collapsing and expanding the
        // group at positionStart.
        if (homeLeaderboardItemBean.isExpanded) {
            collapse(positionStart)
        } else {
            expand(positionStart)
        }
    }

    companion object {
        /**
         * Item type values, registered in init against the head and detail layouts.
         */
        const val TYPE_HEAD=1
        const val TYPE_DETAIL=2
    }
}
