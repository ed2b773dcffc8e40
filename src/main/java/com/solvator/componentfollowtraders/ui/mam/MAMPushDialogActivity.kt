/*
 * Presents a dialog-style result screen for a pushed MAM event. Each variant sets a shared title
 * and subtitle, then makes its own content section visible: not successful, full, lose, win or
 * fail. Each show method fills its section with formatted amounts, rates and day counts and wires
 * that section's buttons. The not-successful and fail variants hide the finish button, while the
 * others make it close the screen through onBackPressed. Closing plays a custom animation in
 * finish, and views can be looked up through a lazily filled id cache.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.annotation.SuppressLint
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamPushDialogBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import org.joda.time.DateTime

class MAMPushDialogActivity :
        MActivity<EPresenter, FollowtradersActivityMamPushDialogBinding>() {
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Called right after super.finish so the given enter and exit animations replace the default
     * transition for this close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                R.anim.not,
                R.anim.transparent_exit
        )
    }

    override fun getLayoutId(): Int = R.layout.followtraders_activity_mam_push_dialog

    override fun initViews() {
        initListeners()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    fun showNotSuccessDialog(title: String) {
        // Uses the same heading string as showFailDialog. It differs by revealing the not-success
        // section, which has no reason line.
        mBinding.mamPushTitle.text = getString(R.string.followtraders_mam_push_fail)
        mBinding.mamPushSumTitle.text = title
        mBinding.mamPushContainNotSuccess.visibility = View.VISIBLE
        mBinding.mamPushNotSuccessConfirm.setOnClickListener { onBackPressed() }

        mBinding.mamPushFinish.visibility = View.GONE
    }

    private fun onDetailClick() {
    }

    @SuppressLint("SetTextI18n")
    fun showFullDialog(
            title: String,
            memberCount: Int,
            productFunds: Double,
            expectedRate: Double,
            operatingCycle: Double,
            startTime: DateTime
    ) {
        mBinding.mamPushTitle.text = getString(R.string.followtraders_mam_push_full)
        mBinding.mamPushSumTitle.text = title
        mBinding.mamPushContainFull.visibility = View.VISIBLE

        // For example, a memberCount of 12 shows "12 " followed by the localized person word.
        mBinding.mamPushFullMembersValue.text = "$memberCount ${ResUtils.getString(R.string.person)}"
        mBinding.mamPushFullProductFundsValue.text = "$ " + DoubleUtil.format2Decimal(productFunds)
        // expectedRate is inserted raw, so 5.0 shows as "5.0%". The lose and win rates pass
        // through format2Decimal instead.
        mBinding.mamPushFullExpectedRateValue.text = "$expectedRate%"
        // The Double cycle is the format argument of followtraders_day_count, so how it prints
        // depends on that string's placeholder.
        mBinding.mamPushFullOperatingCycleValue.text = ResUtils.getString(R.string.followtraders_day_count, operatingCycle)
        // HH gives 24-hour time, and the DateTime's own zone is used because no conversion happens
        // here.
        mBinding.mamPushFullStartTime.text = startTime.toString("yyyy-MM-dd HH:mm:ss")

        mBinding.mamPushFinish.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetTextI18n")
    fun showLoseDialog(
            title: String,
            rateOfReturn: Double,
            tradeDuring: Double,
            myIncome: Double
    ) {
        mBinding.mamPushTitle.text = getString(R.string.followtraders_mam_push_over)
        mBinding.mamPushSumTitle.text = title

        mBinding.mamPushContainLose.visibility = View.VISIBLE
        mBinding.mamPushLoseTradeDuringValue.text = ResUtils.getString(
                R.string.followtraders_day_count,
                tradeDuring
        )
        mBinding.mamPushLoseRateOfReturnValue.text = DoubleUtil.format2Decimal(rateOfReturn) + "%"
        // The minus sign is literal text, so a negative myIncome would show two minus signs.
        mBinding.mamPushLoseMyIncomeValue.text = "- $ " + DoubleUtil.format2Decimal(myIncome)

        mBinding.mamPushLoseConfirm.setOnClickListener { onConfirmClick() }
        mBinding.mamPushFinish.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetTextI18n")
    fun showWinDialog(
            title: String,
            rateOfReturn: Double,
            winDuring: Double,
            myIncome: Double,
            followerIncome: Double
    ) {
        mBinding.mamPushTitle.text = getString(R.string.followtraders_mam_push_settled)
        mBinding.mamPushSumTitle.text = title

        mBinding.mamPushContainWin.visibility = View.VISIBLE
        mBinding.mamPushWinDuringValue.text = ResUtils.getString(R.string.followtraders_day_count, winDuring)
        mBinding.mamPushWinRateOfReturnValue.text = DoubleUtil.format2Decimal(rateOfReturn) + "%"

        // Both win amounts get a plain "$ " prefix with no sign, unlike the loss amount.
        mBinding.mamPushWinMyIncomeValue.text = "$ " + DoubleUtil.format2Decimal(myIncome)

        mBinding.mamPushWinFollowerIncomeValue.text = "$ " + DoubleUtil.format2Decimal(followerIncome)

        mBinding.mamPushWinConfirm.setOnClickListener { onConfirmClick() }
        mBinding.mamPushWinDetail.setOnClickListener { onDetailClick() }

        mBinding.mamPushFinish.setOnClickListener { onBackPressed() }
    }

    fun showFailDialog(title: String, reason: String) {
        mBinding.mamPushTitle.text = getString(R.string.followtraders_mam_push_fail)
        mBinding.mamPushSumTitle.text = title

        mBinding.mamPushContainFail.visibility = View.VISIBLE
        mBinding.mamPushFailReason.text = ResUtils.getString(R.string.followtraders_mam_push_fail_reason, reason)

        mBinding.mamPushFailConfirm.setOnClickListener { onBackPressed() }

        // With the finish button hidden, the fail confirm button wired above is what closes the
        // screen.
        mBinding.mamPushFinish.visibility = View.GONE
    }

    private fun initListeners() {
    }

    private fun onConfirmClick() {

    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun clearViewCache() {
        this.viewCache?.clear()
    }

    /**
     * Same cache rule as the other activities: null entries trigger findViewById again, and
     * clearViewCache empties the map so views are found afresh.
     */
    override fun getView(id: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }

        var view = this.viewCache!![id]
        if (view == null) {
            view = this.findViewById(id)
            this.viewCache!![id] = view
        }

        return view
    }


}
