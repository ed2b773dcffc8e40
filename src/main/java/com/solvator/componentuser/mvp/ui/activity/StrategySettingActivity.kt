/*
 * An activity edits the trading strategy text for one account and submits it, reached through the
 * router with a title and an account index. initView fills the title and resets the counter, then
 * wires the listeners. Each text change recomputes the character counter and enables submission
 * only inside the allowed length range. Submitting sends the account index and text through
 * userNetService and shows a tip dialog with the outcome.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.bindLoading
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityStrategySettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.widget.input.InputView
import javax.inject.Inject

@Route(path = "/user/strategy_setting", name = "交易策略设置")
class StrategySettingActivity : MActivity<EPresenter, UserActivityStrategySettingBinding>() {

    companion object {
        fun navigate(title: String, accountIndex: Int, mContext: Context? = null) {
            // The extra keys must match the @Autowired field names below, or the fields keep their
            // defaults.
            ARouter.getInstance().build("/user/strategy_setting").withString("title", title).withInt("accountIndex", accountIndex).navigation(mContext)
        }
    }

    /**
     * Filled by inject(component); commitStrategy depends on it being set.
     */
    @Inject
    lateinit var userNetService: UserNetService

    @Autowired
    @JvmField
    var title = ""

    @Autowired
    @JvmField
    var accountIndex = 0


    @SuppressLint("CheckResult")
    private fun commitStrategy() {
        val strategyEdit = mBinding.strategyEdit
        val strategy = strategyEdit.text.toString()

        // bindToLifecycle ties the request to the activity lifecycle, so a result arriving after
        // the screen is gone is not delivered.
        userNetService.updateStrategy(accountIndex, strategy)
                .compose(bindToLifecycle())
                .ioToMain()
                .bindLoading(this)
                .subscribe({mResult ->
                    if (mResult.isSuccess) {
                        // Closing waits for the success tip to be dismissed, so the user sees it
                        // before leaving.
                        showTimeWithDismissListener(createTipDialog(this, ResUtils.getString(R.string.set_trader_stratege_success)), dismissListener = {
                            onBackPressed()
                        })
                    } else {
                        createTipDialog(this, ResUtils.getString(R.string.set_trader_stratege_fail)).showTime()
                    }
                },{
                    // A network error is logged and, like a failed result, shows the failure tip.
                    it.printStackTrace();
                    createTipDialog(this, ResUtils.getString(R.string.set_trader_stratege_fail)).showTime()
                })
    }

    private fun initListeners() {
        val strategyEdit = mBinding.strategyEdit
        strategyEdit.addTextChangedListener(object : InputView.SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A null Editable counts as zero characters.
                val length = s?.toString()?.length ?: 0
                updateStrategyNum(length)
            }
        })

        val strategyLeftButton = mBinding.strategyLeftButton
        strategyLeftButton.setOnClick {
            onBackPressed()
        }

        val strategyRightButton = mBinding.strategyRightButton
        strategyRightButton.setOnClick {
            commitStrategy()
        }
    }

    private fun initTitle() {
        val strategyTitle = mBinding.strategyTitle
        strategyTitle.text = ResUtils.format(getString(R.string.user_set_strategy_desc), title)
        // Starting at zero shows a grey "0/100" and leaves the submit button disabled until enough
        // text is typed.
        updateStrategyNum(0)
    }

    // A strategy needs 20..100 characters; the counter turns red only when non-empty and out of range.
    private fun updateStrategyNum(num: Int){
        // Both bounds are inclusive: 19 is invalid and red, 20 and 100 are valid and grey, and 101
        // is red again.
        val isValid = (20 <= num && num <= 100)

        val strategyNum = mBinding.strategyNum
        strategyNum.text = SpanUtils().append(num.toString()).setForegroundColor(ResUtils.getColor(
                when{
                    isValid -> R.color.grey_33
                    // An empty field keeps the neutral colour, but isValid is false, so submission
                    // stays disabled.
                    num == 0 -> R.color.grey_33
                    else -> R.color.red
                })
        ).append("/100").create()

        val strategyRightButton = mBinding.strategyRightButton
        // The button state follows the same range test, so commitStrategy is only reachable with
        // 20 to 100 characters.
        strategyRightButton.isEnabled = isValid
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun finish() {
        super.finish()
        // Every close, including onBackPressed after a successful save, plays this exit animation.
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_strategy_setting
    }

    override fun initView() {
        initTitle()
        initListeners()
    }
}
