/*
 * Loads candles for the order-detail chart through the activity's presenter and retries short
 * results. The activity's pendingState acts as a shared retry counter, reset to 0 once data is
 * shown.
 */
package com.solvator.componenttrade.ui.activity

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter
import com.solvator.componenttrade.widget.kchart.KChartWithToolView

class BuzzLimitOrderDetailChartPresenter(private val activity: BuzzLimitOrderDetailActivity): KChartWithToolView.KChartPresenter {
    override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean, lastTimeList: MutableList<SymnbolKLineModel>) {
        activity.mPresenter.getKLineData(
            selectSymbol, key, isLoadMore, activity.getKLineDatas(), activity.pendingState, lastTimeList
        ) {
            // Empty results and results under 15 candles both take the retry path; only 15 or more
            // are shown at once.
            if (it.isEmpty()) {
                loadChartDataWithRetry(selectSymbol, key, it)
            } else {
                if (it.size < 15) {
                    loadChartDataWithRetry(selectSymbol, key, it)
                } else {
                    activity.pendingState = 0
                    activity.getSymbolKLineSuccess(it)
                }
            }
        }
    }

    // Reloads up to six times while too few candles arrive, then shows what was loaded.
    private fun loadChartDataWithRetry(selectSymbol: String?, key: String?, it: List<SymnbolKLineModel>) {
        // The counter goes from 0 to 6 across reloads, so the seventh short result is shown. Each
        // reload passes isLoadMore true and the partial list, or an empty list if that list is not
        // mutable.
        if (activity.pendingState < 6) {
            activity.pendingState++
            loadChartData(selectSymbol, key, true, (it as? MutableList<SymnbolKLineModel>) ?: ArrayList())
        } else {
            activity.pendingState = 0
            activity.getSymbolKLineSuccess(it)
        }
    }
}
