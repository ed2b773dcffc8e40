/*
 * Binds one order's detail row in a node-based list: twelve title/value label pairs and, for
 * orderType 0 only, a K-line chart. convert fills and hides the labels, then bindChart resets the
 * chart view and computes its time range from the order's open and close times. It then either
 * redraws K-line data cached on the model or requests new data through a presenter that calls
 * TradeBusiness. The provider keeps one disposable for all the rows it binds, so binding a chart
 * row cancels the previous row's pending K-line request. Results are stored on the model first,
 * and the view is redrawn only while its tag still points at that model.
 */
package com.solvator.componentsocial.provider

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.KChartView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat

/**
 *
 * describe ： 属性具体展示
 */
class OrderChildNodeProvider(var orderType: Int?) : BaseNodeProvider() {
    /**
     * Shared by every row this provider binds. It holds the latest K-line subscription and is
     * disposed whenever a chart row is bound again.
     */
    var disposable: Disposable? = null

    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()

    override val itemViewType: Int
        get() = SocialOrderModel.TYPE_DETAIL_ITEM

    override val layoutId: Int
        get() = R.layout.social_item_order_detail

    /**
     * Each label pair is hidden when its title is empty, whatever its value holds; for example, an
     * empty right3Title hides both right3 views. The chart is gone unless orderType is 0, and the
     * no-data hint starts out gone because bindChart may show it later.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val model = item as SocialOrderDetailModel
        helper.setText(R.id.item_order_ticket_value, model.orderId)
                .setText(R.id.item_order_ticket, model.left1Title)
                .setText(R.id.item_order_ticket_value, model.left1Value)
                .setText(R.id.item_order_stop_lose, model.left2Title)
                .setText(R.id.item_order_stop_lose_value, model.left2Value)
                .setText(R.id.item_order_stop_win, model.left3Title)
                .setText(R.id.item_order_stop_win_value, model.left3Value)
                .setText(R.id.item_order_left_4_value, model.left4Value)
                .setText(R.id.item_order_left_4_title, model.left4Title)
                .setText(R.id.item_order_left_5_value, model.left5Value)
                .setText(R.id.item_order_left_5_title, model.left5Title)
                .setText(R.id.item_order_left_6_value, model.left6Value)
                .setText(R.id.item_order_left_6_title, model.left6Title)
                .setText(R.id.item_order_right_1_value, model.right1Value)
                .setText(R.id.item_order_right_1_title, model.right1Title)
                .setText(R.id.item_order_right_2_value, model.right2Value)
                .setText(R.id.item_order_right_2_title, model.right2Title)
                .setText(R.id.item_order_right_3_value, model.right3Value)
                .setText(R.id.item_order_right_3_title, model.right3Title)
                .setText(R.id.item_order_right_4_value, model.right4Value)
                .setText(R.id.item_order_right_4_title, model.right4Title)
                .setText(R.id.item_order_right_5_value, model.right5Value)
                .setText(R.id.item_order_right_5_title, model.right5Title)
                .setText(R.id.item_order_right_6_value, model.right6Value)
                .setText(R.id.item_order_right_6_title, model.right6Title)
                .setGone(R.id.item_order_ticket, TextUtils.isEmpty(model.left1Title))
                .setGone(R.id.item_order_ticket_value, TextUtils.isEmpty(model.left1Title))
                .setGone(R.id.item_order_stop_lose, TextUtils.isEmpty(model.left2Title))
                .setGone(R.id.item_order_stop_lose_value, TextUtils.isEmpty(model.left2Title))
                .setGone(R.id.item_order_stop_win, TextUtils.isEmpty(model.left3Title))
                .setGone(R.id.item_order_stop_win_value, TextUtils.isEmpty(model.left3Title))
                .setGone(R.id.item_order_left_4_value, TextUtils.isEmpty(model.left4Title))
                .setGone(R.id.item_order_left_4_title, TextUtils.isEmpty(model.left4Title))
                .setGone(R.id.item_order_left_5_value, TextUtils.isEmpty(model.left5Title))
                .setGone(R.id.item_order_left_5_title, TextUtils.isEmpty(model.left5Title))
                .setGone(R.id.item_order_left_6_value, TextUtils.isEmpty(model.left6Title))
                .setGone(R.id.item_order_left_6_title, TextUtils.isEmpty(model.left6Title))
                .setGone(R.id.item_order_right_1_value, TextUtils.isEmpty(model.right1Title))
                .setGone(R.id.item_order_right_1_title, TextUtils.isEmpty(model.right1Title))
                .setGone(R.id.item_order_right_2_value, TextUtils.isEmpty(model.right2Title))
                .setGone(R.id.item_order_right_2_title, TextUtils.isEmpty(model.right2Title))
                .setGone(R.id.item_order_right_3_value, TextUtils.isEmpty(model.right3Title))
                .setGone(R.id.item_order_right_3_title, TextUtils.isEmpty(model.right3Title))
                .setGone(R.id.item_order_right_4_value, TextUtils.isEmpty(model.right4Title))
                .setGone(R.id.item_order_right_4_title, TextUtils.isEmpty(model.right4Title))
                .setGone(R.id.item_order_right_5_value, TextUtils.isEmpty(model.right5Title))
                .setGone(R.id.item_order_right_5_title, TextUtils.isEmpty(model.right5Title))
                .setGone(R.id.item_order_right_6_value, TextUtils.isEmpty(model.right6Title))
                .setGone(R.id.item_order_right_6_title, TextUtils.isEmpty(model.right6Title))
                .setGone(R.id.kChartWithToolsView, orderType == null || orderType != 0).setGone(R.id.chart_no_data, true)

        bindChart(helper, model)
    }

    @SuppressLint("SimpleDateFormat")
    private fun bindChart(holder: BaseViewHolder, model: SocialOrderDetailModel) {
        // Only orderType 0 draws a chart; other types leave it gone, as convert set it.
        if (orderType != null && orderType == 0) {
            val view = holder.getView<KChartView>(R.id.kChartWithToolsView)
            val symbol = model.brokerSymbol
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val open = model.openTime ?: 0L
            val close = model.closeTime ?: 0L
            // Disposes the pending request from the last bound chart row, so its callbacks no
            // longer run or write to that row's model.
            disposable?.run {
                dispose()
            }
            // The tag records which model this recycled view now shows. The load callbacks compare
            // it to their own model and skip drawing when the view has been rebound to another
            // row.
            view.tag = model
            view.clearData()
            view.getKIndexChartView()?.kLineDatas?.clear()
            view.getKIndexChartView()?.setChartActionToolsViewVisiable(false)
            // Times are in milliseconds and are divided into seconds, e.g. 1600000000000 becomes
            // 1600000000. pair.first becomes the chart key, and r2 and r3 go with it into
            // getKLineData.
            val pair = ChartHelper.calcKlineRange(open / 1000, close / 1000)
            view.setKey(pair.first)
            view.setOutOpenClosePrice(true)
            view.setOpenPrice(model.openPrice ?: 0.0)
            view.setClosePrice(model.closePrice ?: 0.0)
            view.setFixedXVisible(true)
            view.setDragLoadMore(false)
            // The presenter captures this row's model, view, symbol and range. It is set before
            // the branch below, so the view already holds it when requestData is called.
            view.setPresenter(object : KChartView.KChartPresenter {
                override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean) {
                    // A missing userId or accountIndex is sent as 0. The view's current kLineDatas
                    // list, cleared above, is passed along with the key and the two range values.
                    disposable = tradeBusiness?.getKLineData(symbol.toString(),
                            key, pair.second, pair.third,
                            model.userId ?: 0, model.accountIndex ?: 0, view.getKIndexChartView()?.kLineDatas)?.subscribe(Consumer {
                        // The model is updated even when the view has moved on, so the next bind
                        // of this row can reuse the data instead of loading it again.
                        model.kChartNotEmpty = !it.isEmpty()

                        model.kChartData = it
                        if (view.tag == model) {
                            view.clearData()
                            view.setDigit(model.digits)
                            view.setChartData(it)
                            // Records the chart's current x index on the model after the new data
                            // is drawn.
                            model.toSwitchIndex = view.getCurrentXIndex()
                            // The no-data hint shows only for an empty result.
                            holder.setGone(R.id.chart_no_data, !it.isEmpty())
                        }
                    }, Consumer {
                        it.printStackTrace()
                        // On error, the cached fields on the model are left as they were. The hint
                        // is shown only if the view still belongs to this model.
                        if (view.tag == model) {
                            view.onLoadError(it)
                            holder.setGone(R.id.chart_no_data, false)
                        }
                    })
                }

            })
            // Cached data is used only when a previous load marked it non-empty and the list still
            // has items; in that case the digits come from its first entry, not from model.digits.
            // Otherwise, requestData(false) asks for a fresh load.
            if (model.kChartNotEmpty == true && !model.kChartData.isNullOrEmpty()) {
                view.setDigit(model.kChartData!![0].digits)
                view.setChartData(model.kChartData!!)
            } else {
                view.requestData(false)
            }
        }
    }

}
