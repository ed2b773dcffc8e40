/*
 * Fills a trader detail header: the account name and tags, a rating badge and text, the promise
 * status, the trading strategy with an optional tap-to-translate label, a grid of title/value
 * pairs, and the profit charts. Two top-level helpers map a numeric rating to a label and a badge
 * background using the thresholds 9, 6 and 5. Callers push data in through the setters.
 * updateAccounts and showSnapList turn live and snapshot accounts into ChangeAccountItemViewModel
 * lists and pass the matching entry to selectAccount. That method updates the header and notifies
 * OnCheckAccountListener for live accounts only. Nested-scrolling calls go to a
 * NestedScrollingChildHelper.
 */
package com.solvator.componentfollowtraders.widget

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.expand.kotlin.withActivity
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistDetailResponse
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.basiclib.widget.span.RoundBackgroundSpan
import com.solvator.componentfollowtraders.databinding.ViewTraderDetailInfoBinding
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * The bands are tested from the top down, and each rating takes the first one it reaches. For
 * example, 9.5 gives followtraders_rating_s, 6.0 gives followtraders_rating_a_sub, 5.9 gives
 * followtraders_rating_b, and 4.99 or NaN give followtraders_rating_d.
 */
fun getRatingLabel(rating: Double): String {
    return when {
        rating >= 9 -> ResUtils.getString(R.string.followtraders_rating_s)
        rating >= 6 -> ResUtils.getString(R.string.followtraders_rating_a_sub)
        rating >= 5 -> ResUtils.getString(R.string.followtraders_rating_b)
        else -> ResUtils.getString(R.string.followtraders_rating_d)
    }
}

/**
 * Uses the same bands as getRatingLabel, so badge and label always agree. Every band shows the
 * rating with one decimal; only the background changes. For example, 7.25 picks shape_c69371_2.
 */
fun bindRatingView(textView: TextView, rating: Double) {
    val bg: Drawable = when {
        rating >= 9 -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_ff6200_2)
        }
        rating >= 6 -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_c69371_2)
        }
        rating >= 5 -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_7e8da0_2)
        }
        else -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_aaaaaa_2)
        }
    }
    textView.background = bg
}

/**
 * Keeps two account lists: accountList holds live accounts and accountListHistory holds snapshot
 * accounts. currentTraderModel points at whichever entry selectAccount received last.
 */
class TraderDetailInfoView : FrameLayout, NestedScrollingChild {
    /**
     * Assigned in the three-argument constructor, which the other constructors delegate to, so it
     * is set before any other method runs.
     */
    private lateinit var binding: ViewTraderDetailInfoBinding

    interface OnCheckAccountListener {
        fun onCheckAccountListener()
    }

    var listener: OnCheckAccountListener? = null
    /**
     * showSnapList compares each snapshot id with this value; it must be set before that call for
     * an entry to be preselected.
     */
    var historyAccountID: Int = -1
    var accountList = ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>()
    var accountListHistory = ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>()
    var currentTraderModel: ChangeAccountItemViewModel<UserAccountsModel>? = null
    /**
     * Holds an accountIndex value from updateAccounts, not a position in accountList.
     */
    private var selectedAccountIndex = -1
    /**
     * Property initializers run before the constructor body, so the helper already exists when the
     * constructor enables nested scrolling.
     */
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isNestedScrollingEnabled = true
        // attachToRoot is true, so the inflated layout is already a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_trader_detail_info, this, true)
        // A tap expands the strategy text; a successful translation also calls expand.
        binding.tradeStrategy.setOnClickListener {
            binding.tradeStrategy.expand()
        }
        // Both title/content pairs get language-dependent spacing from adjustPadding.
        adjustPadding(binding.ratingTitle, binding.ratingContent)
        adjustPadding(binding.commitRetire, binding.complyTime)
    }

    /**
     * Builds a chip with 12sp text, x8 horizontal padding and an x8 right margin, and appends it
     * to tradeAccountLabel. The returned view is already attached, so callers must not add it
     * again.
     */
    private fun createTagView(str: String, bgRes: Int, color: Int): TextView {
        val textView = TextView(context)
        textView.text = str
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, ResUtils.getDimension2(R.dimen.x8).toInt(), 0)
        textView.layoutParams = layoutParams
        textView.textSize = 12f
        textView.setBackgroundResource(bgRes)
        textView.setPadding(
            ResUtils.getDimension2(R.dimen.x8).toInt(),
            0,
            ResUtils.getDimension2(R.dimen.x8).toInt(),
            0
        )
        textView.setTextColor(color)
        binding.tradeAccountLabel.addView(textView)
        return textView
    }

    /**
     * The view's parent must be a LinearLayout, because its layoutParams are cast to
     * LinearLayout.LayoutParams. Assigning them back requests a new layout pass.
     */
    private fun setWeight(textView: AppCompatTextView, weight: Float) {
        val params = textView.layoutParams as LinearLayout.LayoutParams
        params.weight = weight
        textView.layoutParams = params
    }

    /**
     * Both chart setters call this. The strategy text stays hidden until setTrader(true) shows it
     * again.
     */
    private fun showProfitLayout() {
        binding.profit.visibility = View.VISIBLE
        binding.dividerline.visibility = View.VISIBLE
        binding.tradeStrategy.visibility = View.GONE
    }

    /**
     * Also hides clBeBindParent, which showProfitLayout does not restore.
     */
    fun hideProfitLayout() {
        binding.profit.visibility = View.GONE
        binding.dividerline.visibility = View.GONE
        binding.clBeBindParent.visibility = View.GONE
    }

    /**
     * Shows the chart area, then passes all seven collections to the profit view's line chart in
     * the same order; this method does not copy or check them.
     */
    fun setTotalProfitChart(
        totalList: ArrayList<Entry>,
        totalSelfMoney: ArrayList<Entry>,
        totalFollowMoney: ArrayList<Entry>,
        dateList: ArrayList<String>,
        totalListReal: SparseArray<Double>,
        totalSelfMoneyReal: SparseArray<Double>,
        totalFollowMoneyReal: SparseArray<Double>
    ) {
        showProfitLayout()
        binding.profit.setLineChartData(
            totalList,
            totalSelfMoney,
            totalFollowMoney,
            dateList,
            totalListReal, totalSelfMoneyReal, totalFollowMoneyReal
        )
    }

    /**
     * The bar-chart counterpart of setTotalProfitChart; it shows the chart area the same way
     * before handing over the data.
     */
    fun setCurrentDayChart(
        totalList: ArrayList<Entry>,
        currentDayList: ArrayList<BarEntry>,
        dateList: ArrayList<String>,
        totalListReal: SparseArray<Double>,
        currentDayReal: SparseArray<Double>
    ) {
        showProfitLayout()
        binding.profit.setBarChartData(totalList, currentDayList, dateList, totalListReal, currentDayReal)
    }

    /**
     * In English the first view gets a 2dp bottom padding and the second a 2dp top padding; in
     * other languages both use 0.5dp. dip2px converts the values to pixels.
     */
    private fun adjustPadding(view: TextView, view2: TextView) {
        if (MultiLanguageUtil.getInstance().isEnglish) {
            view.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 2f))
            view2.setPadding(0, DisplayUtils.dip2px(context, 2f), 0, 0)
        } else {
            view.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 0.5f))
            view2.setPadding(0, DisplayUtils.dip2px(context, 0.5f), 0, 0)
        }
    }

    /**
     * The text is the heading, then the label when translate is true, then str. Styles are placed
     * by character offsets into that joined string: [0, strategy.length) is bold and color_333333,
     * and the label occupies [strategy.length, strategy.length + trans.length). For example, a
     * 4-character heading and a 2-character label put the label at 4 to 6.
     */
    @SuppressLint("CheckResult")
    private fun setTranslateStatus(str: String, translate: Boolean) {
        val strategy = ResUtils.getString2(R.string.trading_strategy)
        val trans = ResUtils.getString2(R.string.translate)
        binding.tradeStrategy.setSetTextViewContentListener { builder ->
            builder.setSpan(
                ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)),
                0,
                strategy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                strategy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Label spans are set only when the builder is long enough to hold the label, because
            // setSpan throws when the end is past the text length.
            if (translate && builder.length >= strategy.length + trans.length) {
                builder.setSpan(
                    RoundBackgroundSpan(
                        ResUtils.getColor(R.color.color_666666),
                        6,
                        ResUtils.getColor(R.color.color_cccccc)
                    ),
                    strategy.length,
                    strategy.length + trans.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The "translate" label fetches a translation of the strategy text when tapped
                builder.setSpan(object : ClickableSpan() {
                    // context must be both a LifecycleProvider and a BaseActivity, and the request
                    // is bound to that lifecycle. On success the text is rebuilt without the label
                    // and expanded, so the translation can't be requested again until
                    // setTradeStrategy runs; the result appears in tradeStrategyTranslate. On
                    // error the message is toasted and the translation area is hidden.
                    override fun onClick(widget: View) {
                        val translation =
                            TranslateUtils.getTranslate(str)?.compose((context as LifecycleProvider<*>).bindToLifecycle())
                        translation?.withActivity(context as BaseActivity<*>)?.subscribe(
                            { data ->
                                setTranslateStatus(str, false)
                                binding.tradeStrategy.expand()
                                binding.tradeStrategyTranslate.text = data.value
                                binding.tradeStrategyTranslate.visibility = View.VISIBLE
                                binding.view.visibility = View.VISIBLE
                            },
                            { err ->
                                err.printStackTrace()
                                ToastUtils.show(err.message)
                                binding.tradeStrategyTranslate.visibility = View.GONE
                                binding.view.visibility = View.GONE
                            })
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Removes the default link underline; the RoundBackgroundSpan gives the
                        // label its look.
                        ds.isUnderlineText = false
                    }
                }, strategy.length, strategy.length + trans.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder
        }

        // The text set here must begin with the same heading and label that the span offsets above
        // assume.
        if (translate) {
            binding.tradeStrategy.setContent(strategy + trans + str)
        } else {
            binding.tradeStrategy.setContent(strategy + str)
        }
    }

    /**
     * getRatingLabel and bindRatingView both derive from allScore. The five strings fill
     * followtraders_rating_intro in parameter order, and the title joins its parts with a
     * full-width colon.
     */
    fun setRatingInfo(
        allScore: Double,
        lowerPartialStdDev: String,
        maxDrawdown: String,
        fundSize: String,
        nonluckyProfitRoi: String,
        timeWeightedRoi: String
    ) {
        val score = getRatingLabel(allScore)
        val ratingTextview = binding.ratingTextview
        bindRatingView(ratingTextview, allScore)
        setRatingTitle(ResUtils.getString2(R.string.followtraders_account_rating) + "：" + score)
        val string = ResUtils.getString(
            R.string.followtraders_rating_intro,
            lowerPartialStdDev,
            maxDrawdown,
            fundSize,
            nonluckyProfitRoi,
            timeWeightedRoi
        )
        setRatingContent(string)
    }

    /**
     * traderCommit is shown only when info is non-null, b is true and status is 1 or 2; every
     * other case hides it.
     */
    fun setPromiseInfo(info: GetAccountPromiseResponse?, b: Boolean) {
        if (info != null && b) {
            // For example, a rate of 20 produces the expected_withdrawal text followed by " <20%".
            binding.commitRetire.text = TextUtils.concat(
                ResUtils.getString2(R.string.expected_withdrawal), " <",
                info.promiseMaxRetracementRate, "%"
            )
            val builder = SpannableStringBuilder()

            // Status 1 appends keepDays and a day unit after the already_obey prefix. English adds
            // spaces and uses followtraders_day_count; other languages use day.
            if (info.status == 1) {
                builder.append(resources.getString(R.string.already_obey))
                if (MultiLanguageUtil.getInstance().isEnglish) {
                    builder.append(" ")
                }
                builder.append(info.keepDays.toString())
                if (MultiLanguageUtil.getInstance().isEnglish) {
                    builder.append(" ")
                    builder.append(resources.getString(R.string.followtraders_day_count).trim())
                } else {
                    builder.append(resources.getString(R.string.day).trim())
                }
                // The green span starts right after the prefix, so only the number and the unit
                // are coloured. In English, a 3-character prefix with 12 days colours [3, end),
                // which covers the space, 12, the space and the unit.
                builder.setSpan(
                    ForegroundColorSpan(ResUtils.getColor(R.color.color_00aa6d)),
                    resources.getString(R.string.already_obey).length,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.complyTime.text = builder
                binding.traderCommit.visibility = VISIBLE
            } else if (info.status == 2) {
                // Status 2 colours the whole already_break_obey text with color_dd5555.
                builder.append(resources.getString(R.string.already_break_obey))
                builder.setSpan(
                    ForegroundColorSpan(ResUtils.getColor(R.color.color_dd5555)),
                    0,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.complyTime.text = builder
                binding.traderCommit.visibility = VISIBLE
            } else {
                binding.traderCommit.visibility = GONE
            }
        } else {
            binding.traderCommit.visibility = GONE
        }
    }

    private fun setRatingContent(ratingContent: CharSequence) {
        binding.ratingContent.text = ratingContent
    }

    private fun setRatingTitle(ratingTitle: CharSequence) {
        binding.ratingTitle.text = ratingTitle
    }

    /**
     * Arguments are read as title/value pairs, and index i/2 chooses the pair, so each pair is
     * assigned twice with the same values. The count must be even and at most 12: with 3
     * arguments, i = 2 reads charSequence[3] and throws. Arguments beyond 12 are ignored.
     */
    fun setTitleValues(mam: Boolean, vararg charSequence: CharSequence) {
        setParams(mam)
        val len = charSequence.size
        for (i in 0 until len) {
            val index = i / 2
            when (index) {
                0 -> {
                    binding.title1.text = charSequence[0]
                    binding.title11Value.text = charSequence[1]
                }

                1 -> {
                    binding.title2.text = charSequence[2]
                    binding.title21Value.text = charSequence[3]
                }

                2 -> {
                    binding.title3.text = charSequence[4]
                    binding.title31Value.text = charSequence[5]
                }

                3 -> {
                    binding.title4.text = charSequence[6]
                    binding.title41Value.text = charSequence[7]
                }

                4 -> {
                    binding.title5.text = charSequence[8]
                    binding.title51Value.text = charSequence[9]
                }

                5 -> {
                    binding.title6.text = charSequence[10]
                    binding.title61Value.text = charSequence[11]
                }
            }
        }
    }

    /**
     * The MAM layout splits each row of three (title1–3, title4–6 and their value views) into
     * weights 0.26, 0.39 and 0.35. Otherwise the first two columns share the row equally and the
     * third gets weight 0.
     */
    private fun setParams(mam: Boolean) {
        if (mam) {
            setWeight(binding.title1, 0.26f)
            setWeight(binding.title2, 0.39f)
            setWeight(binding.title3, 0.35f)

            setWeight(binding.title4, 0.26f)
            setWeight(binding.title5, 0.39f)
            setWeight(binding.title6, 0.35f)

            setWeight(binding.title11Value, 0.26f)
            setWeight(binding.title21Value, 0.39f)
            setWeight(binding.title31Value, 0.35f)

            setWeight(binding.title41Value, 0.26f)
            setWeight(binding.title51Value, 0.39f)
            setWeight(binding.title61Value, 0.35f)
        } else {
            setWeight(binding.title1, 0.5f)
            setWeight(binding.title2, 0.5f)
            setWeight(binding.title3, 0f)

            setWeight(binding.title4, 0.5f)
            setWeight(binding.title5, 0.5f)
            setWeight(binding.title6, 0f)

            setWeight(binding.title11Value, 0.5f)
            setWeight(binding.title21Value, 0.5f)
            setWeight(binding.title31Value, 0f)

            setWeight(binding.title41Value, 0.5f)
            setWeight(binding.title51Value, 0.5f)
            setWeight(binding.title61Value, 0f)
        }
    }

    /**
     * One listener serves both title rows and both value rows, so a tap anywhere on the grid
     * reaches it.
     */
    fun setDataOverviewClickListener(listener: OnClickListener) {
        binding.titleLlParent1.setOnClickListener(listener)
        binding.titleLlParent2.setOnClickListener(listener)
        binding.valueLlParent1.setOnClickListener(listener)
        binding.valueLlParent2.setOnClickListener(listener)
    }

    fun setMultiBindVisibility(visible: Boolean) {
    }

    fun setIsMAM(mam: Boolean) {
        binding.tradeDetailParent.visibility = if (mam) GONE else VISIBLE
    }

    fun setOnBeBindParentClickListener(listener: OnClickListener) {
        binding.clBeBindParent.setOnClickListener(listener)
    }

    fun setOnChangeAccountClickListener(listener: OnClickListener) {
        binding.accountChangeParent.setOnClickListener(listener)
    }

    fun setOnCheckAccountListener(listener: OnCheckAccountListener) {
        this.listener = listener
    }

    fun setOnPromiseClickListener(listener: OnClickListener) {
        binding.traderCommit.setOnClickListener(listener)
    }

    fun setOnRatingLayoutClickListener(listener: OnClickListener) {
        binding.traderRating.setOnClickListener(listener)
    }

    /**
     * The rating, strategy and divider are shown or hidden together.
     */
    fun setTrader(trader: Boolean) {
        if (trader) {
            binding.traderRating.visibility = VISIBLE
            binding.tradeStrategy.visibility = VISIBLE
            binding.divder.visibility = VISIBLE
        } else {
            binding.traderRating.visibility = GONE
            binding.tradeStrategy.visibility = GONE
            binding.divder.visibility = GONE
        }
    }

    /**
     * The old translation is cleared first so it can't remain under new text. An empty or null
     * idea shows the placeholder without heading styling; otherwise b decides whether the
     * translate label is offered.
     */
    fun setTradeStrategy(b: Boolean, tradingIdea: String?) {
        binding.tradeStrategyTranslate.visibility = View.GONE
        binding.view.visibility = View.GONE
        if (TextUtils.isEmpty(tradingIdea)) {
            binding.tradeStrategy.text = ResUtils.getString2(R.string.trading_strategy_empty)
        } else {
            setTranslateStatus(tradingIdea.toString(), b)
        }
    }

    /**
     * Copies the snapshot overview into a new GetOverviewOfAccountResponse field by field. Two
     * fields change names: timePositionAverage becomes timePossessionAverage and createTime
     * becomes registerTime. Any field not assigned here keeps the response's default.
     */
    fun toOverviewResponse(overviewBean: UnbindSnaplistDetailResponse.DataOverviewBean): GetOverviewOfAccountResponse {
        val response = GetOverviewOfAccountResponse()

        response.roi = overviewBean.roi

        response.weeks = overviewBean.weeks

        response.followMoney = overviewBean.followMoney
        response.selfMoney = overviewBean.selfMoney

        response.money = overviewBean.money

        response.tradeExpectation = overviewBean.tradeExpectation

        response.rateProfit = overviewBean.rateProfit

        response.pips = overviewBean.pips

        response.equity = overviewBean.equity

        response.factorProfitEquity = overviewBean.factorProfitEquity

        response.timePossessionAverage =
            overviewBean.timePositionAverage

        response.avgAversionRate = overviewBean.avgAversionRate

        response.orders = overviewBean.orders
        response.avgProfitMoney = overviewBean.avgProfitMoney
        response.dealAmountPerDay =
            overviewBean.dealAmountPerDay
        response.avgLossMoney = overviewBean.avgLossMoney
        response.maxProfitMoney = overviewBean.maxProfitMoney
        response.maxLossMoney = overviewBean.maxLossMoney


        response.selfStandardLots = overviewBean.selfStandardLots
        response.avgDayStandardLots =
            overviewBean.avgDayStandardLots

        response.avgStandardLots = overviewBean.avgStandardLots

        response.maxStandardLots = overviewBean.maxStandardLots


        response.commission = overviewBean.commission

        response.swaps = overviewBean.swaps

        response.balance = overviewBean.balance

        response.withdrawSum = overviewBean.withdrawSum
        response.depositSum = overviewBean.depositSum

        response.selfRoi = overviewBean.selfRoi
        response.followRoi = overviewBean.followRoi
        response.selfAvgProfitMoney = overviewBean.selfAvgProfitMoney
        response.followAvgProfitMoney = overviewBean.followAvgProfitMoney

        response.selfAvgLossMoney = overviewBean.selfAvgLossMoney
        response.followAvgLossMoney = overviewBean.followAvgLossMoney

        response.profitOrders = overviewBean.profitOrders
        response.lossOrders = overviewBean.lossOrders

        response.selfProfitOrders = overviewBean.selfProfitOrders
        response.selfLossOrders = overviewBean.selfLossOrders

        response.followProfitOrders = overviewBean.followProfitOrders
        response.followLossOrders = overviewBean.followLossOrders

        response.selfPips = overviewBean.selfPips
        response.followPips = overviewBean.followPips

        response.selfOrders = overviewBean.selfOrders
        response.followOrders = overviewBean.followOrders

        response.standardLots = overviewBean.standardLots
        response.followStandardLots =
            overviewBean.followStandardLots
        response.followProfitMoney = overviewBean.followProfitMoney

        response.leverage = overviewBean.leverage


        response.registerTime = overviewBean.createTime

        response.followTotalMoney = overviewBean.followTotalMoney

        response.maxRetracementRate = overviewBean.maxRetracementRate
        response.subscriptionCount = overviewBean.subscriptionCount
        return response
    }

    /**
     * Rebuilds accountList without the expired accounts. An entry is selected when its
     * accountIndex equals selectedAccountIndex, and each selected entry is passed to selectAccount
     * as it is added. If several match, the last one stays current; if none match, the header
     * keeps the previous account. type is 0 when isValidBrokerId holds and 1 otherwise.
     */
    fun updateAccounts(accounts: List<UserAccountsModel>, selectedAccountIndex: Int) {
        accountList.clear()
        this.selectedAccountIndex = selectedAccountIndex
        for (account in accounts) {
            if (!account.isExpired) {
                val model = ChangeAccountItemViewModel(account)
                model.brokerName = account.brokerName
                model.index = account.accountIndex
                model.isSelected = (account.accountIndex == this.selectedAccountIndex)
                model.isTrader = UserManager.isInvestorType(account.userType)
                model.type = if (UserManager.isValidBrokerId(account.brokerId)) 0 else 1
                model.title =
                    AccountManager.getRoleLabel(account.accountType, account.userType)
                model.brokerId = account.brokerId
                model.gradeScore = account.gradeScore
                model.userType = account.userType
                model.followRoi = account.followRoi
                model.followMoney = account.followMoney
                model.accountType = account.accountType
                model.MT4Account = account.mT4Account.toString()
                model.IsPTA = account.isPTA
                model.Equity = account.equity
                model.Profit = account.profit
                model.userId = account.userId
                // Only entries with this flag make selectAccount notify OnCheckAccountListener.
                model.isNormalAccount = true
                model.guarantee = account.isGuarantee
                model.id = account.userId.toString()
                accountList.add(model)
                if (model.isSelected) {
                    selectAccount(model)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun selectAccount(account: ChangeAccountItemViewModel<UserAccountsModel>?) {
        binding.traderAccountName.text = if (UserManager.isValidBrokerId(account!!.brokerId!!)) {
            resources.getString(R.string.demo)
        } else {
            "#" + account.index + " " + account.MT4Account
        }
        currentTraderModel = account
        addAccountTags(account)
        if (account.isNormalAccount) {
            listener?.onCheckAccountListener()
        }
    }

    /**
     * Old chips are removed first, so tags never pile up. New chips follow a fixed order: PTA,
     * trader, then broker name. Accounts that pass isValidBrokerId get none.
     */
    private fun addAccountTags(account: ChangeAccountItemViewModel<UserAccountsModel>) {
        binding.tradeAccountLabel.removeAllViews()
        if (UserManager.isValidBrokerId(account.brokerId!!)) {
            return
        }
        if (account.IsPTA) {
            createTagView(
                resources.getString(R.string.pta),
                R.drawable.bg_ffd9c1_trans_3,
                ResUtils.getColor(R.color.color_b7754a)
            )
        }
        if (UserManager.isInvestorType(account.userType)) {
            createTagView(
                resources.getString(R.string.trader),
                R.drawable.bg_ff7241_trans_3,
                ResUtils.getColor(R.color.color_ff7241)
            )
        }
        if (account.brokerName.isNotEmpty()) {
            createTagView(
                account.brokerName.toString(),
                R.drawable.bg_cccccc_trans_3,
                ResUtils.getColor(R.color.color_999999)
            )
        }
    }

    /**
     * Does the same conversion for snapshot accounts, selecting the entry whose id equals
     * historyAccountID. Each entry wraps a new empty UserAccountsModel and has isNormalAccount set
     * to false, so selecting it does not notify OnCheckAccountListener. startTime and endTime come
     * from the entry's tr range, converted to Long.
     */
    fun showSnapList(response: UnbindSnaplistResponse) {
        val list = response.list
        accountListHistory.clear()
        for (dataBean in list) {
            val model = ChangeAccountItemViewModel(UserAccountsModel())
            model.brokerName = dataBean.brokerName
            model.index = dataBean.accountIndex
            model.isSelected = (dataBean.id == historyAccountID)
            model.isTrader = UserManager.isInvestorType(dataBean.userType)
            model.title = AccountManager.getRoleLabel(
                dataBean.accountType, dataBean.userType
            )
            model.brokerId = dataBean.brokerID
            model.userType = dataBean.userType
            model.accountType = dataBean.accountType
            model.MT4Account = dataBean.mT4Account
            model.userId = dataBean.userID.toInt()
            model.isNormalAccount = false
            model.startTime = dataBean.tr.startTime.toLong()
            model.endTime = dataBean.tr.endTime.toLong()
            model.id = dataBean.id.toString()
            accountListHistory.add(model)
            if (model.isSelected) {
                selectAccount(model)
            }
        }
    }

    /**
     * The constructor's isNestedScrollingEnabled assignment arrives here; only the helper's flag
     * is stored.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * The helper searches the ancestors for a parent that accepts nested scrolling on the given
     * axes.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }
}
