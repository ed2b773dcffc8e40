/*
 * Binds the expanded chart row of a subscriber detail list: it labels a comparison line chart with
 * trader and follower names, colors and drawables, then shows chart data. Data already stored on
 * the item bean is drawn directly; otherwise it is fetched from the social API. The fetched data
 * is written back to the bean and the row is re-bound through notifyItemChanged, so the second
 * convert call takes the cached branch. The bean's isExpanding flag is the state that stops a row
 * from fetching again.
 */
package com.solvator.componentfollowtraders.provider

import android.annotation.SuppressLint
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.lifecycleTransformer
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.SubscriberDetailItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.ComSubscribeChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubscribeWrapper
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 跟单用户详情的子项 Provider
 */
class SubscriberChildNodeProvider : BaseNodeProvider() {
    /**
     * Child rows use view type 2 and the header provider uses 1; providers in one node adapter are
     * keyed by this number, so the two values must differ.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_subscriber_detail
    }

    /**
     * 渲染图表内容
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Items of any other type are skipped instead of throwing, unlike the header provider's
        // hard cast.
        val entity = item as? SubscriberDetailItemBean ?: return
        val chartWrapper = helper.getView<TradeLineChartSubscribeWrapper>(R.id.chart)

        chartWrapper.setTraderInfo(
            entity.title ?: "trader",
            entity.colorPrimary,
            entity.drawablePrimary
        )
        chartWrapper.setFollowerInfo(
            entity.subtitle ?: "follower",
            entity.colorSecondary,
            entity.drawableSecondary
        )
        // Resetting first keeps a recycled holder from showing the previous row's chart while a
        // fetch is pending or when this row has no data.
        chartWrapper.setNoDataState()

        // 已有图表数据时直接渲染，无需再次请求
        val chartModel = entity.chartModel
        // A model with a null or empty dates list counts as no data and leaves the no-data state
        // showing.
        if (chartModel != null && !chartModel.dates.isNullOrEmpty()) {
            chartWrapper.setData(chartModel)
        } else if (entity.isExpanding == false) {
            // 首次展开时加载图表数据
            loadChartData(helper, entity)
        }
        // The flag is set after the check, so only a bind that sees exactly false starts a fetch.
        // If the fetch fails or returns no dates, later binds show no data and do not retry.
        entity.isExpanding = true
        // The listener is replaced on every bind, so it never holds a stale row.
        chartWrapper.mChartValueSelectedImpl = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                context.let {
                    if (it is Activity) {
                        VibratorUtil.Vibrate(it, 10)
                    }
                }
            }
        }
    }

    /**
     * 加载图表数据
     */
    @SuppressLint("SimpleDateFormat", "CheckResult")
    private fun loadChartData(holder: BaseViewHolder, entity: SubscriberDetailItemBean) {
        // The call is tied to the context's lifecycle only when the context is a
        // LifecycleProvider; for any other context the safe cast passes null to
        // lifecycleTransformer.
        HttpManager.getInstance().socialApi.getComparisionChartProfit(entity.subId)
            ?.compose((context as? LifecycleProvider<*>).lifecycleTransformer())
            ?.map {
                // A non-zero response code is turned into an error, which sends the chain to the
                // failure handler below.
                if (it.code != 0) {
                    throw RuntimeException("failed")
                }
                ComSubscribeChartModel.fromResponse(it.data)
            }
            ?.ioMain()
            ?.subscribe({ model ->
                entity.chartModel = model
                // 数据返回后局部刷新本项
                holder.itemView.post {
                    // The position is read when the posted block runs, not when the request
                    // started. An adapter that is detached gives size 0, so no refresh happens.
                    if (holder.layoutPosition < getAdapter()?.data?.size ?: 0) {
                        getAdapter()?.notifyItemChanged(holder.layoutPosition)
                    }
                }
            }, {
                it.printStackTrace()
                // The empty model is not stored on the entity, so the row keeps its no-data state.
                ComSubscribeChartModel.createEmpty()
            })
    }
}
