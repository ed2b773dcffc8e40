/*
 * Shows profit curves for one MAM product and for the current account. start packs the product id,
 * name and status into the Intent, and initView reads them back and wires the two share buttons.
 * When the id is positive, initView also asks the presenter for chart data. The presenter answers
 * through the View callbacks: account results fill myProductView and product results fill
 * oneProductView.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.content.Context
import android.content.Intent
import android.view.View
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamProfitChartLayoutBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.MamProfitChartPresenter
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineDataSet

/**
 * mam 收益曲线页面
 */
class MamProfitChartActivity : MActivity<MamProfitChartPresenter,
        FollowtradersActivityMamProfitChartLayoutBinding>(),
    MamProfitChartPresenter.View {
    /**
     * Read from the Intent in initView. 0 is both the field default and the extra default, and any
     * value of 0 or less skips all chart loading.
     */
    var productId: Long = 0//产品id

    var productName = ""//产品名称
    var productStatus = "StatusNone"//产品状态

    companion object {

        /**
         * The extra keys written here must match the keys initView reads: productId, productName
         * and productStatus. setClass makes the Intent explicit, so it always targets this
         * activity.
         */
        fun start(context: Context, productId: Long, productName: String, productStatus: String) {
            val intent = Intent()
            intent.putExtra("productId", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("productStatus", productStatus)
            intent.setClass(context, MamProfitChartActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_mam_profit_chart_layout
    }


    override fun initView() {

        // The extras are read before the binding block because the branch below depends on
        // productId. A missing productId extra yields 0, which leads to the no-data state.
        productId = intent!!.getLongExtra("productId", 0)
        productName = intent!!.getStringExtra("productName")
        productStatus = intent!!.getStringExtra("productStatus")
        with(mBinding) {

            //点击跳转分享页
            leftBottomView.setOnClickListener {
                // Opens the share page for this product, passing the same productId the charts
                // use.
                MamShareActivity.start(
                    this@MamProfitChartActivity,
                    productId,
                    false
                )
            }

            rightBottomView.setOnClickListener {
                // Opens the share page with -1L in place of a product id, unlike the left button.
                MamShareActivity.start(
                    this@MamProfitChartActivity, -1L,
                    false
                )
            }

            headView.setMainTitle(getString(R.string.followtraders_mam_produce_profit_chart))
            headView.bindActivity(this@MamProfitChartActivity)

            // Example: start(ctx, 0, ...) or a missing extra leaves productId at 0. Then only
            // tvNoData is shown, the description text is not set and no presenter call is made.
            if (productId <= 0) {
                tvNoData.visibility = View.VISIBLE
            } else {
                tvProfitCurveDesc.text = productName

                //分别展示我的累计收益跟我的产品收益
                if (UserManager.isTrader()) {
                    mPresenter.loadAccountProductDailyChart()
                    mPresenter.loadProductDailyChart(productId)
                } else {
                    mPresenter.loadAccountProductProfitChart()
                    mPresenter.loadProductProfitChart(productId)
                }
            }
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Callback for loadAccountProductDailyChart. It plots two series over listX on myProductView,
     * labelled revenue sharing first and trade second, so listData1 and listData2 should line up
     * with listX.
     */
    override fun getAccountProductDailyChartSuccess(
        listX: List<String>,
        listData1: List<Double>,
        listData2: List<Double>
    ) {
        with(mBinding.myProductView) {
            setDataTwoLine(
                listX,
                getString(R.string.followtraders_mam_produce_profit_of_revenuesharing),
                listData1,
                getString(R.string.followtraders_mam_produce_profit_of_trade),
                listData2,
                Legend.LegendHorizontalAlignment.CENTER,
                LineDataSet.Mode.LINEAR
            )

        }
    }

    override fun getAccountProductDailyChartFailure(message: String) {


    }


    /**
     * Callback for loadAccountProductProfitChart on the non-trader path. It draws one series on
     * myProductView, with the same centered legend and linear mode as the two-line case.
     */
    override fun getAccountProductProfitChartSuccess(listX: List<String>, listData: List<Double>) {
        with(mBinding.myProductView) {
            setDataOneLine(
                listX, getString(R.string.followtraders_mam_produce_profit_of_my), listData,
                Legend.LegendHorizontalAlignment.CENTER,
                LineDataSet.Mode.LINEAR
            )

        }
    }

    override fun getAccountProductProfitChartFailure(message: String) {

    }

    /**
     * Same chart shape as getAccountProductDailyChartSuccess, but fed by loadProductDailyChart and
     * drawn on oneProductView, so account and product charts never overwrite each other.
     */
    override fun getProductDailyChartSuccess(
        listX: List<String>,
        listData1: List<Double>,
        listData2: List<Double>
    ) {
        with(mBinding.oneProductView) {
            setDataTwoLine(
                listX,
                getString(R.string.followtraders_mam_produce_profit_of_revenuesharing),
                listData1,
                getString(R.string.followtraders_mam_produce_profit_of_trade),
                listData2,
                Legend.LegendHorizontalAlignment.CENTER,
                LineDataSet.Mode.LINEAR
            )

        }
    }

    override fun getProductDailyChartFailure(message: String) {

    }

    /**
     * Product counterpart of getAccountProductProfitChartSuccess, drawn on oneProductView and
     * reusing the profit_of_my label string.
     */
    override fun getProductProfitChartSuccess(listX: List<String>, listData: List<Double>) {
        with(mBinding.oneProductView) {
            setDataOneLine(
                listX, getString(R.string.followtraders_mam_produce_profit_of_my), listData,
                Legend.LegendHorizontalAlignment.CENTER,
                LineDataSet.Mode.LINEAR
            )

        }
    }

    override fun getProductProfitChartFailure(message: String) {

    }
}
