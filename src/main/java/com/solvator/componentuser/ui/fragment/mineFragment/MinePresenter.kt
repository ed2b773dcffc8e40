/*
 * Builds the display data for the user's personal page and pushes it into the View through
 * UserNetService requests. Each request is mapped to a display value (a spannable, a Pair or a
 * MineViewModel), run through ioToMain, delivered to mView, and its Disposable is added to
 * mCompositeDisposable. getCurrentUserInfo calls getMineData whether or not it succeeds.
 * getMineData then fires five independent requests, so the View callbacks can arrive in any order.
 * getDefMineViewModel gives an all-zero placeholder, and getUnLoginFCoins serves the reward pool
 * summary with a "--" fallback.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusModel
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusResponse
import com.solvator.basiclib.net.model.newmodel.response.PersonalInfoBean
import com.solvator.basiclib.net.model.newmodel.response.UserBrandModel
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.model.MineViewModel
import com.google.gson.Gson
import java.util.Calendar
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MinePresenter @Inject constructor(private val userNetService: UserNetService) : WebPresenter<MinePresenter.View?>(Gson()) {
    /**
     * Every callback is invoked through mView?, so a null view silently drops the result.
     */
    interface View : WebPresenter.View {
        fun setMineData(data: MineViewModel)
        fun endRefresh()
        fun setUnloginFCoins(rewardPoolBalance: String, status: CharSequence)
        /**
         * The first value is true when some reward entry has status 2. The second is the next
         * reward time in epoch seconds, or 0 when it is unknown.
         */
        fun showFCoinsStatus(pair: Pair<Boolean, Long>)
        fun hasAccountPasswordError(has: Boolean)
        fun setApplyAccountCount(applyCount: Int)
        fun setUserBrandType(userBrandTypeModel: UserBrandTypeModel)
        fun showResubscribe(show: Boolean)
        fun setMineBrandInfo(info: UserBrandModel?)
        fun showFCashFCoin(fCash: CharSequence, fCoin: CharSequence)
    }
    /**
     * Null data or a null list yields false to 0, which is also what the failure path in
     * getMineData sends.
     */
    fun convertFCoinsStatus(data: FCoinsStatusResponse?): Pair<Boolean, Long> {
        val firstOrNull = data?.list?.firstOrNull { it.status == 2 }
        // A list with no status-0 entry, or a null list, yields null, so the timestamp falls back
        // to 0 while the status-2 flag is kept.
        val toNextRewardBean = data?.list?.firstOrNull { it.status == 0 }
        val nextRewardTime = toNextRewardBean?.date
        // next reward time is 22:05 on the pending entry's date, in seconds
        val timestamp = nextRewardTime?.run {
            // The two-digit-year pattern parses to midnight in the default zone. A string in any
            // other shape makes parseDateTime throw, which inside map reaches the subscriber's
            // error branch.
            val formatter = DateTimeFormat.forPattern("yy/MM/dd")
            var time = formatter.parseDateTime(this)
            val timeMillis = time.millis
            // The Calendar uses the default zone like the parser, so setting hour 22 and minute 5
            // on a midnight instant leaves seconds and millis at zero. That gives exactly 22:05:00
            // of that day before dividing by 1000.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            calendar.set(Calendar.HOUR_OF_DAY, 22)
            calendar.set(Calendar.MINUTE, 5)
            calendar.timeInMillis / 1000
        } ?: 0L
        return (firstOrNull != null) to timestamp
    }
    /**
     * The balance goes through format2Decimal. Status 0 shows the start time as "HH:mm " followed
     * by a label. Any other status, or null data, shows the receive label as a spannable.
     */
    private fun convertFCoinsInfo(data: FCoinsStatusModel?): Pair<String, CharSequence> {
        val fCoins = DoubleUtil.format2Decimal(data?.rewardPoolBalance)
        val statusStr = when (data?.status) {
            // startAt is in seconds; multiplying by 1000L keeps the millisecond value in Long.
            0 -> DateTime(data.startAt * 1000L).toString("HH:mm ") + ResUtils.getString(R.string.user_reword_pool_start)
            else -> SpanUtils()
                .append(ResUtils.getString(R.string.user_receive))
                .create()
        }
        return fCoins to statusStr
    }

    private fun convertToMineViewModel(info: PersonalInfoBean): MineViewModel {
        // Each counter is a two-line span: the number in 17sp dark text above its label in 12sp
        // grey text.
        val fans = SpanUtils()
            .append(info.FansCount.toString())
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.fans))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        val attention = SpanUtils()
            .append(info.AttentionCount.toString())
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.attention))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        val favorite = SpanUtils()
            .append(info.collectCount.toString())
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.favorite))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        val tradeSignal = SpanUtils()
            .append(info.BlogCount.toString())
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.user_home_blog))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()
        // A null tagList gives an empty list, so the view always gets a non-null list of Picture
        // values.
        val brandNameList = info.tagList?.map { it.Picture } ?: emptyList()
        // Roles 1 to 6 map to a badge drawable. Any other role gives false with -1 as the "no
        // badge" marker, the same pair getDefMineViewModel uses.
        val authentication = when (info.accountRole) {
            1 -> {
                true to R.mipmap.ic_certification_official
            }
            2, 3, 4 -> {
                true to R.mipmap.ic_certification
            }
            5 -> {
                true to R.mipmap.icon_lvv
            }

            6 -> {
                true to R.mipmap.icon_huangv
            }

            else -> {
                false to -1
            }
        }
        // The baseline is stored per user id. Blankj SPUtils.getInt returns -1 for a missing key,
        // which the next check treats as "no baseline".
        val lastFansCount = SPUtils.getInstance().getInt("last_fans_count" + UserManager.getUserId().toString())
        // With no baseline, or when the count has not grown, the current count is saved and 0 is
        // shown. Growth is reported without moving the baseline. For example, with a baseline of
        // 10, a count of 13 shows 3, and it keeps showing 3 on every reload until the count falls
        // back to 10 or below.
        val newFansCount = if (lastFansCount < 0 || info.FansCount - lastFansCount <= 0) {
            SPUtils.getInstance().put("last_fans_count" + UserManager.getUserId().toString(), info.FansCount)
            0
        } else {
            info.FansCount - lastFansCount
        }
        // The nickname comes from UserManager's cached user rather than from info, and the FCoin
        // flag is the inverse of FcoinIsBlocked. A cardCount of 0 becomes an empty string, and any
        // other value becomes its digits.
        return MineViewModel(info.avatar, UserManager.getUserCopy()?.nickName ?: "", authentication.first, authentication.second, brandNameList, tradeSignal, fans, attention, !info.FcoinIsBlocked, DoubleUtil.setCommaDouble(info.rewardPoolBalance), ResUtils.getString(R.string.invite_user_get_fcash),
            info.cardCount.run { if (this==0) "" else this.toString() }, favorite, newFansCount, info.registerArea ?: "")
    }
    /**
     * Uses the same span layout as convertToMineViewModel, with "0" for every counter. Avatar and
     * nickname fall back to empty strings when UserManager has no user.
     */
    fun getDefMineViewModel(): MineViewModel {
        val fans = SpanUtils()
            .append("0")
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.fans))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        val attention = SpanUtils()
            .append("0")
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.attention))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        val favorite = SpanUtils()
            .append("0")
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.favorite))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()

        val tradeSignal = SpanUtils()
            .append("0")
            .setFontSize(17, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine()
            .append(ResUtils.getString(R.string.blog))
            .setFontSize(12, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .create()
        return MineViewModel(UserManager.getUserCopy()?.avatar ?: "", UserManager.getUserCopy()?.nickName ?: "", false, -1,
            emptyList(), tradeSignal, fans, attention, false, "", ResUtils.getString(R.string.invite_user_get_fcash),"",favorite,0
        )
    }

    /**
     * Only the personal-info error path calls endRefresh here. The account and brand-type requests
     * at the end start without waiting for the three above.
     */
    fun getMineData() {
        userNetService.getPersonalInfo()
            .map{convertToMineViewModel(it.data)}
            .ioToMain()
            .subscribe({ v ->
                mView?.setMineData(v)
            }, {
                it.printStackTrace()
                mView?.endRefresh()
            }).addTo(mCompositeDisposable)

        userNetService.getFcoinRewardPoolInfo()
            .map{ convertFCoinsStatus(it.data) }
            .ioToMain()
            .subscribe({
                mView?.showFCoinsStatus(it)
            }, { err ->
                err.printStackTrace()
                // A failed reward pool request still updates the view, with false to 0.
                mView?.showFCoinsStatus(convertFCoinsStatus(null))
            }).addTo(mCompositeDisposable)

        userNetService.getFCashAndFCoinOverview().map {
            // A missing fcash block is formatted as 0.0, so the split below always has an integer
            // part.
            val fcash = it.fcash?.run { DoubleUtil.format2DecimalAndSetComma(this.total) } ?: DoubleUtil.format2DecimalAndSetComma(0.0)
            // For a formatted value such as "1,234.56", "1,234." is drawn at 14sp and "56" at
            // 12sp. A value without a dot gets "00" as its decimal part.
            val split = fcash.split(".")
            val fcashStr = split[0]
            val fcashDecimal = if (split.size == 2) split[1] else "00"
            val fcashResult = SpanUtils()
                .append(fcashStr + ".")
                .setFontSize(14, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setTypeface(Typeface.createFromAsset(mView?.context?.assets, "fonts/dinot_medium_ttf.ttf"))
                .setBold()
                .append(fcashDecimal)
                .setFontSize(12, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setTypeface(Typeface.createFromAsset(mView?.context?.assets, "fonts/dinot_medium_ttf.ttf"))
                .setBold()
                .create()
            // FCoin uses setCommaDouble rather than the two-decimal formatter and is drawn after
            // the coin icon.
            val fcoin = it.fcoin?.run { DoubleUtil.setCommaDouble(this.total) } ?: DoubleUtil.setCommaDouble(0.0)
            val fcoinResult = SpanUtils()
                .appendImage(ResUtils.getDrawable2(R.mipmap.ic_mine_f_coin), 2)
                .append(fcoin)
                .appendSpace(2)
                .create()
            fcashResult to fcoinResult
        }.ioToMain().subscribe({
            mView?.showFCashFCoin(it.first, it.second)
        }, {
            it.printStackTrace()
            // The fallback renders fcash as the exchange icon plus a zero, a different layout from
            // the split-decimal success span.
            val fcash = SpanUtils()
                .appendImage(ResUtils.getDrawable2(R.mipmap.ic_mine_exchange_fcash), 2)
                .append(DoubleUtil.setCommaDouble(0.0))
                .appendSpace(2)
                .create()
            val fcoin = SpanUtils()
                .appendImage(ResUtils.getDrawable2(R.mipmap.ic_mine_f_coin), 2)
                .append(DoubleUtil.setCommaDouble(0.0))
                .appendSpace(2)
                .create()
            mView?.showFCashFCoin(fcash, fcoin)
        }).addTo(mCompositeDisposable)
        getApplyAccountData()
        getUserBrandType()
    }

    /**
     * The flag is true when any account has showStatus 3, and false for an empty list. A failure
     * is only logged, so the view keeps its previous state.
     */
    private fun getApplyAccountData() {
        userNetService.getAccount().ioToMain().subscribe({
            mView?.hasAccountPasswordError(it.any { account -> account.showStatus == 3 })
        }, { it.printStackTrace() })
            .addTo(mCompositeDisposable)
    }

    private fun getUserBrandType() {
        userNetService.getUserBrokerType()
            .ioToMain()
            .subscribe({
                // A response that is not a success is dropped without telling the view.
                if (it.isSuccess)
                    mView?.setUserBrandType(it.data)
            }, { it.printStackTrace() })
            .addTo(mCompositeDisposable)
    }

    /**
     * The fetched user data is not read here. Success and failure both lead to getMineData, so the
     * page refreshes even when this call fails.
     */
    @SuppressLint("CheckResult")
    fun getCurrentUserInfo() {
        userNetService.getCurrentUserInfo()
            .compose(RxUtils.applySchedulers())
            .subscribe(
            {
                getMineData()
            },
            {
                getMineData()
                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    fun getUnLoginFCoins() {
        userNetService.getFcoinsInfo()
            .map{ convertFCoinsInfo(it.data) }
            .ioToMain()
            .subscribe({
                mView?.setUnloginFCoins(it.first, it.second)
            }, { err ->
                err.printStackTrace()
                // On failure, both the balance and the status show "--".
                mView?.setUnloginFCoins("--", "--")
            })
            .addTo(mCompositeDisposable)
    }

}
