/*
 * Shows an account's statistics in a bottom-sheet activity, built from one of two parcelable
 * responses passed in the starting intent. A rating response becomes a radar-chart row plus an
 * intro row. An overview response becomes a long list of label/value rows, and the isTrader flag
 * picks which set of rows is built. initViews attaches the RecyclerView adapter, fills a shared
 * row list and notifies the adapter, then wires the sheet callbacks and opens the sheet after a
 * short delay. Back and the arrow both dismiss the sheet, and the activity finishes only from the
 * sheet's close callback.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.GetAccountRatingResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.bottomlayout.CustomBottomSheetLayout
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.TradeInfoBottomSheetAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTradeInfoBootomSheetBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.widget.radarview.RadarItemInfo
import com.solvator.componentfollowtraders.widget.radarview.RadarLabel
import com.solvator.componentfollowtraders.widget.getRatingLabel
import org.joda.time.DateTime
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Extends MActivity with EPresenter and the generated binding for the trade info layout, and every
 * view access below goes through mBinding of that binding type.
 */
class TradeInfoBottomSheetActivity : MActivity<EPresenter,FollowtradersActivityTradeInfoBootomSheetBinding>() {
    companion object {
        /**
         * Starts the sheet in overview mode. Nothing happens when overviewResponse is null, so
         * callers need no null check. isTrader chooses which of the two overview row sets
         * initListData builds.
         */
        fun startWithOverviewResponse(context: Context, overviewResponse: GetOverviewOfAccountResponse?,isTrader:Boolean) {
            overviewResponse?.let {
                val intent = Intent(context, TradeInfoBottomSheetActivity::class.java)
                // The response goes in as a parcelable extra and is read back with
                // getParcelableExtra under the same key in initListData.
                intent.putExtra(overviewResponseKey, overviewResponse)
                intent.putExtra(isTraderKey, isTrader)
                context.startActivity(intent)
            }
        }

        /**
         * Starts the sheet in rating mode, and a null response starts nothing. No isTrader extra
         * is written here, and the rating branch never reads it.
         */
        fun startWithRatingResponse(context: Context, ratingResponse: GetAccountRatingResponse?) {
            ratingResponse?.let {
                val intent = Intent(context, TradeInfoBottomSheetActivity::class.java)
                intent.putExtra(ratingResponseKey, ratingResponse)
                context.startActivity(intent)
            }
        }

        /**
         * The extra keys can be read from outside but set only inside the companion, so both
         * starters and initListData use the same strings.
         */
        var overviewResponseKey = "overview_response"
            private set
        var ratingResponseKey = "rating_response"
            private set
        var isTraderKey = "isTrader"
            private set
    }


    /**
     * Rows shown by the sheet. In this activity, initListData is the only code that adds to this
     * list, and it does so once during initViews.
     */
    private val tradeInfoItems: ArrayList<TradeInfoItemBean> = ArrayList()
    /**
     * The adapter is created with tradeInfoItems at field initialisation, before any rows exist.
     * initListData calls notifyDataSetChanged after filling the list.
     */
    private val adapter: TradeInfoBottomSheetAdapter = TradeInfoBottomSheetAdapter(tradeInfoItems)

    /**
     * Hands this activity to the module's ActivityComponent for injection.
     */
    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_trade_info_bootom_sheet
    }

    /**
     * The call order matters. setupRecyclerView attaches the adapter before initListData fills
     * rows and notifies it, and initListeners runs last so the delayed show comes after the
     * content is built.
     */
    override fun initViews() {
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above the status bar is made translucent so the layout can draw behind
            // it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setupRecyclerView()
        initListData()
        initListeners()
    }



    /**
     * The lint suppression covers text set directly on views in this method.
     */
    @SuppressLint("SetTextI18n")
    private fun initListData() {
        // Defaults to false when the extra is missing, which is always the case for a start
        // through startWithRatingResponse.
        val isTrader = intent.getBooleanExtra(isTraderKey, false)
        val ratingResponse =
            intent.getParcelableExtra<GetAccountRatingResponse>(ratingResponseKey)
        val overviewResponse =
            intent.getParcelableExtra<GetOverviewOfAccountResponse>(overviewResponseKey)
        // Rating wins if both extras are present. With neither, no rows are added and the sheet
        // still opens, empty, after notifyDataSetChanged.
        if (ratingResponse != null) {
            // 账户评分
            mBinding.titleText.setPadding(
                mBinding.titleText.paddingLeft,
                mBinding.titleText.paddingTop,
                mBinding.titleText.paddingRight,
                ResUtils.getDimensionPixelOffset2(R.dimen.y42)
            )
            // The title's bottom padding was just set to the y42 dimension, with the other three
            // paddings kept. The overview branch resets it to 0, so each branch sets it
            // explicitly.
            mBinding.titleText.text = ResUtils.getString2(R.string.followtraders_account_rating)

            // The radar row goes first, then a typeFour row that carries only the intro text with
            // an empty value.
            tradeInfoItems.add(initRadarData(ratingResponse))
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString2(R.string.followtraders_account_rating_intro), "",
                    TradeInfoItemBean.typeFour
                )
            )
        } else if (overviewResponse != null) {
            // 交易数据统计
            mBinding.bottomSheetLayout.setBottomSheetHeight(
                ResUtils.getDimensionPixelOffset2(R.dimen.y1174)
            )
            // Overview mode gives the sheet a fixed height from the y1174 dimension, set just
            // above, and uses this title.
            mBinding.titleText.text = ResUtils.getString2(R.string.followtraders_trade_data_statistics)
            // Bottom padding goes back to 0 here, where the rating branch uses y42.
            mBinding.titleText.setPadding(
                mBinding.titleText.paddingLeft, mBinding.titleText.paddingTop, mBinding.titleText.paddingRight, 0
            )

            // Both row sets come from the same overviewResponse. In each, a typeTwo row with an
            // empty value opens a group of typeThree rows that carry a label and a formatted
            // value.
            if (isTrader) {
                // This group opens with a typeTwo row that reuses the shouyi label of the row
                // after it.
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.shouyi), "", TradeInfoItemBean.typeTwo))
                // formatCurrency puts the sign ahead of the dollar sign, so -12.345 gives
                // "-$12.34".
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.shouyi), formatCurrency(overviewResponse.money), TradeInfoItemBean.typeThree))
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.trade_expectation), formatCurrency(overviewResponse.tradeExpectation), TradeInfoItemBean.typeThree))

                // rateProfit is treated as a fraction, so 0.5 prints as "50.00%".
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.rate_profit), formatPercent(overviewResponse.rateProfit), TradeInfoItemBean.typeThree))

                // pips go through formatMoney, so no currency sign or percent is added, and
                // 1234.567 shows as "1,234.56".
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.followtraders_profit_point),
                        formatMoney(overviewResponse.pips),
                        TradeInfoItemBean.typeThree
                    )
                )

                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.jingzhi),
                        formatCurrency(overviewResponse.equity),
                        TradeInfoItemBean.typeThree
                    )
                )

                // factorProfitEquity is shown as a plain grouped number and is not scaled to a
                // percent.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.jzykb),
                        formatMoney(overviewResponse.factorProfitEquity),
                        TradeInfoItemBean.typeThree
                    )
                )

                // The hour string is appended to the label in parentheses, and formatHours divides
                // the value by 60 before showing it.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.pjccsj) + " (" + ResUtils.getString2(R.string.hour) + ")",
                        formatHours(overviewResponse.timePossessionAverage),
                        TradeInfoItemBean.typeThree
                    )
                )

                // Unlike formatPercent, this appends "%" to the raw value with no ×100 scaling, so
                // 3.456 reads "3.45%".
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.avg_aversion_rate),
                        formatMoney(overviewResponse.avgAversionRate) +"%",
                        TradeInfoItemBean.typeThree
                    )
                )

                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.followtraders_bs),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )

                // Order counts also go through formatMoney, so a count of 12 reads "12.00".
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.jybs),
                        formatMoney(overviewResponse.orders),
                        TradeInfoItemBean.typeThree
                    )
                )

                // Average profit and loss amounts use formatCurrency, so a negative value carries
                // its minus ahead of the "$".
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.avg_profit_money),
                        formatCurrency(overviewResponse.avgProfitMoney),
                        TradeInfoItemBean.typeThree
                    )
                )
                //平均每日成交量
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.deal_amount_per_day),
                        formatMoney(overviewResponse.dealAmountPerDay),
                        TradeInfoItemBean.typeThree
                    )
                )

                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.avg_loss_money),
                        formatCurrency(overviewResponse.avgLossMoney),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.max_profit_money),
                        formatCurrency(
                            overviewResponse.maxProfitMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.max_loss_money),
                        formatCurrency(
                            overviewResponse.maxLossMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.shoushu) + ResUtils.getString2(R.string.followtraders_bzs),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )

                // In the trader set, this group shows selfStandardLots under the plain shoushu
                // label, while the non-trader set uses standardLots there.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.shoushu),
                        formatMoney(overviewResponse.selfStandardLots),
                        TradeInfoItemBean.typeThree
                    )
                )

                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.avg_day_standardlots),
                        formatMoney(overviewResponse.avgDayStandardLots),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.avg_standart_lots),
                        formatMoney(overviewResponse.avgStandardLots),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.max_standard_lots),
                        formatMoney(overviewResponse.maxStandardLots),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.others),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )

                // Leverage prints as "1:" plus the integer part. 100.0 gives "1:100" and 99.9
                // gives "1:99", because toInt drops the fraction.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.leverage),
                        "1:" + overviewResponse.leverage.toInt().toString(),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.commission),
                        formatCurrency(
                            overviewResponse.commission
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )

                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.swaps),
                        formatCurrency(overviewResponse.swaps),
                        TradeInfoItemBean.typeThree
                    )
                )
                // Balance, withdrawal and deposit totals all use formatCurrency with the same sign
                // handling.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.balance),
                        formatCurrency(overviewResponse.balance),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.with_draw_sum),
                        formatCurrency(overviewResponse.withdrawSum),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.deposit_sum),
                        formatCurrency(overviewResponse.depositSum),
                        TradeInfoItemBean.typeThree
                    )
                )
            } else {
                // The non-trader set mostly shows each measure as a total followed by its self and
                // follow parts.
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.shouyi), "", TradeInfoItemBean.typeTwo))
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.shouyi), formatCurrency(overviewResponse.money), TradeInfoItemBean.typeThree))
                // roi, selfRoi and followRoi all go through formatPercent, so they share the ×100
                // scaling and the "-0.00%" handling.
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.syl), formatPercent(overviewResponse.roi), TradeInfoItemBean.typeThree))
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.self_money), formatCurrency(overviewResponse.selfMoney), TradeInfoItemBean.typeThree))
                tradeInfoItems.add(TradeInfoItemBean(ResUtils.getString2(R.string.follow_money), formatCurrency(overviewResponse.followMoney), TradeInfoItemBean.typeThree))
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_roi),
                        formatPercent(overviewResponse.selfRoi),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_roi),
                        formatPercent(overviewResponse.followRoi),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.pjyl),
                        formatCurrency(overviewResponse.avgProfitMoney),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_avg_profit_money),
                        formatCurrency(
                            overviewResponse.selfAvgProfitMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_avg_profit_money),
                        formatCurrency(
                            overviewResponse.followAvgProfitMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.pjks),
                        formatCurrency(
                            overviewResponse.avgLossMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_avg_loss_money),
                        formatCurrency(
                            overviewResponse.selfAvgLossMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_avg_loss_money),
                        formatCurrency(
                            overviewResponse.followAvgLossMoney
                        ),
                        TradeInfoItemBean.typeThree
                    )
                )
                // Counts are joined as integers without reducing the ratio, so 12.0 and 4.0 give
                // "12:4", not "3:1".
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.profit_loss_ratio),
                        "${overviewResponse.profitOrders.toInt()}:${overviewResponse.lossOrders.toInt()}",
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_profit_loss_ratio),
                        "${overviewResponse.selfProfitOrders.toInt()}:${overviewResponse.selfLossOrders.toInt()}",
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_profit_loss_ratio),
                        "${overviewResponse.followProfitOrders.toInt()}:${overviewResponse.followLossOrders.toInt()}",
                        TradeInfoItemBean.typeThree
                    )
                )

                // This group shows the total, self and follow pips, each through formatMoney with
                // no unit suffix.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.followtraders_points),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.followtraders_syds),
                        formatMoney(overviewResponse.pips),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_profit_point),
                        formatMoney(overviewResponse.selfPips),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_profit_point),
                        formatMoney(overviewResponse.followPips),
                        TradeInfoItemBean.typeThree
                    )
                )

                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.followtraders_bs),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )
                // The header row above and this value row share the followtraders_bs label. Only
                // the type and the value differ.
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.followtraders_bs),
                        formatMoney(overviewResponse.orders),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_trade_orders),
                        formatMoney(overviewResponse.selfOrders),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_trade_orders),
                        formatMoney(overviewResponse.followOrders),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.shoushu) + ResUtils.getString2(R.string.followtraders_bzs),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.shoushu),
                        formatMoney(overviewResponse.standardLots),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.self_standard_lots),
                        formatMoney(overviewResponse.selfStandardLots),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.follow_standard_lots),
                        formatMoney(overviewResponse.followStandardLots),
                        TradeInfoItemBean.typeThree
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.others),
                        "",
                        TradeInfoItemBean.typeTwo
                    )
                )
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.leverage),
                        "1:" + overviewResponse.leverage.toInt().toString(),
                        TradeInfoItemBean.typeThree
                    )
                )
                // weeks is shown as its integer part with no unit, so 12.9 prints "12".
                tradeInfoItems.add(
                    TradeInfoItemBean(
                        ResUtils.getString2(R.string.jyzs),
                        overviewResponse.weeks.toInt().toString(),
                        TradeInfoItemBean.typeThree
                    )
                )
                // The open-account row is added only when registerTime is non-empty.
                // TextUtils.isEmpty also treats null as empty, and in that case the list ends at
                // the weeks row.
                if (!TextUtils.isEmpty(overviewResponse.registerTime)) {
                    // registerTime is in seconds
                    val date = DateTime(overviewResponse.registerTime.toLong() * 1000).toString("yyyy/MM/dd")
                    tradeInfoItems.add(
                        TradeInfoItemBean(
                            ResUtils.getString2(R.string.open_account_times),
                            date,
                            TradeInfoItemBean.typeThree
                        )
                    )
                }
            }

        }
        // A single notification follows all additions, and setupRecyclerView has already attached
        // the adapter.
        adapter.notifyDataSetChanged()
    }

    // Truncates to two decimals, then formats with grouping
    private fun formatMoney(number: Double): String {
        // The Double is passed through its decimal string, so BigDecimal sees 1234.567 rather than
        // the binary expansion. ROUND_DOWN cuts toward zero, so 1234.567 becomes 1234.56 and
        // -1.239 becomes -1.23. NaN or infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        val bigDecimal = BigDecimal(number.toString())
        val unit = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toDouble()
        // The "#,##0.00" pattern keeps two decimals and a leading zero, so 0.5 reads "0.50".
        return DoubleUtil.formatPattern("#,##0.00").format(
            unit
        )
    }

    /**
     * Divides by 60 and then truncates, so 150 gives 2.5 and prints "2.50".
     */
    private fun formatHours(number: Double): String {
        return formatMoney(number / 60)
    }

    /**
     * Scales a fraction by 100 before truncating, so 0.5 gives "50.00%".
     */
    private fun formatPercent(number: Double):String{
       val sourceStr = "${formatMoney(number * 100)}%"
        // A tiny negative such as -0.00004 scales to -0.004 and truncates to zero, and the
        // formatted text can then read "-0.00%". Only that exact string has its minus removed, so
        // it reads "0.00%".
        return if(sourceStr == "-0.00%"){
            sourceStr.replace("-","")
        }else{
            sourceStr
        }
    }

    /**
     * Formats the absolute value and writes any minus ahead of "$", so -1234.567 becomes
     * "-$1,234.56" and 5 becomes "$5.00".
     */
    private fun formatCurrency(number: Double):String{
        return if(number < 0){
            "-$"+formatMoney(abs(number))
        }else{
            "$"+formatMoney(number)
        }
    }

    /**
     * The sheet callbacks drive the arrow animation and the activity's lifetime, and the activity
     * finishes only from onBottomSheetClose.
     */
    private fun initListeners() {
        mBinding.bottomSheetLayout.onBottomSheetCallback = object :
            CustomBottomSheetLayout.OnBottomSheetCallback {
            override fun onBottomSheetCallback(currentYOffset: Int) {
                // The arrow animation receives true only when the reported offset is exactly 0.
                mBinding.arrowView.startArrowAnimation(currentYOffset == 0)
            }

            override fun onBottomSheetClose() {
                // Finishing here is what ends the activity after a dismiss from the arrow or the
                // back key.
                finish()
            }

            // Nothing is done when the sheet opens.
            override fun onBottomSheetOpen() {

            }
        }

        // The sheet is shown 500 ms after setup rather than at once. Posting on the view runs the
        // show on the main thread after that delay.
        mBinding.bottomSheetLayout.postDelayed({
            mBinding.bottomSheetLayout.show()
        }, 500)

        // Tapping the arrow dismisses the sheet instead of finishing directly, so the close
        // callback above does the finish.
        mBinding.arrowView.setOnClickListener {
            mBinding.bottomSheetLayout.dismiss()
        }
    }

    /**
     * 账户评分信息
     */
    private fun initRadarData(ratingResponse: GetAccountRatingResponse): TradeInfoItemBean {
        // Five radar labels are added in a fixed order. Each raw score is shown truncated to one
        // decimal and divided by 10 for its chart value, so 7.68 shows "7.6" with value 0.768.
        val scoreList: ArrayList<RadarLabel> = ArrayList()
        ratingResponse.gradeScore.let {
            // This local helper works like formatMoney but keeps one decimal: a BigDecimal built
            // from the decimal string, ROUND_DOWN, then the "#,##0.0" pattern. For example, 7.68
            // gives "7.6" and 3 gives "3.0".
            fun formatNumber(number: Double): String {
                val bigDecimal = BigDecimal(number.toString())
                val unit = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).toDouble()
                return DoubleUtil.formatPattern("#,##0.0").format(
                    unit
                )
            }
            // All five labels share the same two text sizes and the same two colors. Only the
            // label text, the shown score and the chart value differ.
            scoreList.add(
                RadarLabel(
                    ResUtils.getString2(R.string.followtraders_wjx),
                    formatNumber(it.lowerPartialStdDev),
                    it.lowerPartialStdDev / 10.toDouble(),
                    ResUtils.getDimension2(R.dimen.x28),
                    ResUtils.getDimension2(R.dimen.x22), ResUtils.getColor(R.color.color_999999),
                    ResUtils.getColor(R.color.color_333333)
                )
            )
            scoreList.add(
                RadarLabel(
                    ResUtils.getString2(R.string.followtraders_fknl),
                    formatNumber(it.maxDrawdown),
                    it.maxDrawdown / 10.toDouble(),
                    ResUtils.getDimension2(R.dimen.x28),
                    ResUtils.getDimension2(R.dimen.x22), ResUtils.getColor(R.color.color_999999),
                    ResUtils.getColor(R.color.color_333333)
                )
            )
            scoreList.add(
                RadarLabel(
                    ResUtils.getString2(R.string.followtraders_zjgm),
                    formatNumber(it.fundSize),
                    it.fundSize / 10.toDouble(),
                    ResUtils.getDimension2(R.dimen.x28),
                    ResUtils.getDimension2(R.dimen.x22), ResUtils.getColor(R.color.color_999999),
                    ResUtils.getColor(R.color.color_333333)
                )
            )
            scoreList.add(
                RadarLabel(
                    ResUtils.getString2(R.string.followtraders_fjxhl),
                    formatNumber(it.nonluckyProfitRoi),
                    it.nonluckyProfitRoi / 10.toDouble(),
                    ResUtils.getDimension2(R.dimen.x28),
                    ResUtils.getDimension2(R.dimen.x22), ResUtils.getColor(R.color.color_999999),
                    ResUtils.getColor(R.color.color_333333)
                )
            )
            scoreList.add(
                RadarLabel(ResUtils.getString2(R.string.followtraders_ylnl),
                    formatNumber(it.timeWeightedRoi),
                    it.timeWeightedRoi / 10.toDouble(),
                    ResUtils.getDimension2(R.dimen.x28),
                    ResUtils.getDimension2(R.dimen.x22), ResUtils.getColor(R.color.color_999999),
                    ResUtils.getColor(R.color.color_333333)
                )
            )
        }

        val radarScoreInfo = RadarItemInfo()
        radarScoreInfo.fillColor = ResUtils.getColor(R.color.color_f3f3f3)
        // The overall score goes through DoubleUtil.formatDecimal with one decimal and back to a
        // Double. The tier checks below and the shown scoreText both use that one-decimal value
        // rather than the raw one.
        val scoreLevel = DoubleUtil.formatDecimal(ratingResponse.gradeScore.gradeScore, 1).parseToDouble()
        // getRatingLabel maps that one-decimal value to the level text.
        val gradeText = getRatingLabel(scoreLevel)
        radarScoreInfo.scoreText = DoubleUtil.formatDecimal(scoreLevel, 1)
        radarScoreInfo.levelText = gradeText

        // Tiers are checked from the top: 9 and above, 6 up to 9, 5 up to 6, and anything below 5.
        // So 6.0 takes the second tier, 5.9 the third and 4.9 the last.
        if (scoreLevel >= 9) {
            radarScoreInfo.scoreStartColor = ResUtils.getColor(R.color.color_8A8D91)
            radarScoreInfo.scoreEndColor = ResUtils.getColor(R.color.color_272829)
            radarScoreInfo.scoreTextColor = ResUtils.getColor(R.color.color_ffdea1)
            radarScoreInfo.scoreStrokeColor = ResUtils.getColor(R.color.color_424446)
        } else if (scoreLevel >= 6) {
            radarScoreInfo.scoreStartColor = ResUtils.getColor(R.color.color_f2d6a2)
            radarScoreInfo.scoreEndColor = ResUtils.getColor(R.color.color_bfa36f)
            radarScoreInfo.scoreTextColor = ResUtils.getColor(R.color.white)
            radarScoreInfo.scoreStrokeColor = ResUtils.getColor(R.color.color_d0b47f)
        } else if (scoreLevel >= 5) {
            radarScoreInfo.scoreStartColor = ResUtils.getColor(R.color.color_c6cfdf)
            radarScoreInfo.scoreEndColor = ResUtils.getColor(R.color.color_98a5bd)
            radarScoreInfo.scoreTextColor = ResUtils.getColor(R.color.white)
            radarScoreInfo.scoreStrokeColor = ResUtils.getColor(R.color.color_9eabc3)
        } else {
            radarScoreInfo.scoreStartColor = ResUtils.getColor(R.color.color_e2e2e2)
            radarScoreInfo.scoreEndColor = ResUtils.getColor(R.color.color_c5c7ca)
            radarScoreInfo.scoreTextColor = ResUtils.getColor(R.color.white)
            radarScoreInfo.scoreStrokeColor = ResUtils.getColor(R.color.color_c0c2c6)
        }

        // The radar item carries an empty title and value, and typeFive marks it as the row that
        // carries the RadarItemInfo.
        radarScoreInfo.labels = scoreList
        return TradeInfoItemBean("", "", TradeInfoItemBean.typeFive, radarScoreInfo)
    }

    private fun setupRecyclerView() {
        // A LinearLayoutManager built with only a context lays rows out vertically.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            this
        )

        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Back is routed to dismiss, so the sheet closes through its own callback, which then finishes
     * the activity, instead of super.onBackPressed ending it at once.
     */
    override fun onBackPressed() {
        mBinding.bottomSheetLayout.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations turns off the default window transition when the
        // activity is paused.
        overridePendingTransition(0, 0)
    }
}
