/*
 * Displays the trading agreement in a WebView and is started for a result. Ticking the checkbox
 * enables the agree button. Agreeing stores a have_traded flag through SPUtils and returns
 * RESULT_OK. Closing finishes without setting a result.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebListener
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivityTradeAgreementBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.TradeAgreementPresenter

class TradeAgreementActivity : MActivity<TradeAgreementPresenter, TradeActivityTradeAgreementBinding>(),
        View.OnClickListener {

    companion object {
        /**
         * Callers may use this value, but startForResult forwards whatever code it is given.
         */
        val requestCode = 1003

        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, TradeAgreementActivity::class.java), requestCode)
        }
    }

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_trade_agreement_close -> {
                finish()
            }
            R.id.ll_trade_agreement_check -> {
                // Tapping the row toggles the checkbox, which in turn updates the agree button
                // through the listener set in onCreate.
                mBinding.agreeCheck.isChecked = !mBinding.agreeCheck.isChecked
            }
            R.id.tv_trade_agreement_agree -> {
                // The flag is saved before the result is returned, so it persists even if the
                // caller ignores the result.
                SPUtils.getInstance().put("have_traded", true)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvTradeAgreementClose.setOnClickListener(this)
        mBinding.llTradeAgreementCheck.setOnClickListener(this)
        mBinding.tvTradeAgreementAgree.setOnClickListener(this)

        val url = UrlManager.agreementUrl
        // The retry handler reloads the same agreement URL that is loaded just below.
        initWebView(mBinding.agreementWebView, null, object : WebListener() {
            override fun onRetry() {
                super.onRetry()
                mBinding.agreementWebView.loadUrl(url)
            }
        })
        mBinding.agreementWebView.loadUrl(url)

        // 勾选协议后才能点击同意
        mBinding.agreeCheck.setOnCheckedChangeListener { _, isChecked ->
            mBinding.tvTradeAgreementAgree.isEnabled = isChecked
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_trade_agreement
    }

    /**
     * Empty, because all setup happens in onCreate.
     */
    override fun initData() {
    }

}
