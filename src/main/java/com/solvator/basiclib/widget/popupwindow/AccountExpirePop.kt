/*
 * Shows a bottom popup about account availability whose hint text and buttons depend on a type
 * code chosen before display. Callers chain the setters, which only store values, and onCreate
 * reads them once to fill and show views, so a setter called after creation changes nothing on
 * screen. The two available types show only a single acknowledge button; the two not-available
 * types show cancel and add-account buttons, and tapping add-account records a statistics click,
 * opens the account-opening web page and dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class AccountExpirePop(context: Context) : BottomPopupView(context), View.OnClickListener {
    private var tvHint: TextView? = null
    private var tvCancel: TextView? = null
    private var tvAddSignal: TextView? = null
    private var tvKnow: TextView? = null
    private var tvTitle: TextView? = null

    /**
     * Defaults to the available-order case; a value outside the four constants matches no branch
     * in onCreate, so hint text and button visibility stay as the layout defines them.
     */
    private var type = POP_TYPE_ACCOUNT_AVAILABLE_ORDER

    /**
     * Custom hint text, read only by the two not-available types, which fall back to a resource
     * string when it is blank.
     */
    private var hit = ""
    private var title = ""
    private var sure = ""
    private var cancel = ""

    override fun getImplLayoutId(): Int {
        return R.layout.trade_layout_account_expire
    }


    override fun onCreate() {
        super.onCreate()
        tvHint = findViewById(R.id.tv_account_expire_hint)
        tvCancel = findViewById(R.id.tv_account_expire_cancel)
        tvAddSignal = findViewById(R.id.tv_account_expire_add_signal)
        tvKnow = findViewById(R.id.tv_account_expire_know)
        tvTitle = findViewById(R.id.tv_title)

        tvCancel?.setOnClickListener(this)
        tvAddSignal?.setOnClickListener(this)
        tvKnow?.setOnClickListener(this)

        // Blank or whitespace-only overrides keep the text already set in the layout.
        if (title.isNotBlank()) {
            tvTitle?.text = title
        }
        if (sure.isNotBlank()) {
            tvAddSignal?.text = sure
        }

        if (cancel.isNotBlank()) {
            tvCancel?.text = cancel
        }

        when (type) {
            POP_TYPE_ACCOUNT_AVAILABLE_ORDER -> {
                tvHint?.text = ResUtils.getString(R.string.trade_account_expire_pop_available_hint)
                tvKnow?.visibility = View.VISIBLE
                tvCancel?.visibility = View.GONE
                tvAddSignal?.visibility = View.GONE
            }
            POP_TYPE_ACCOUNT_AVAILABLE_TRADE -> {
                tvHint?.text = ResUtils.getString(R.string.trade_activity_trade_agreement_content_change_account)
                tvKnow?.visibility = View.VISIBLE
                tvCancel?.visibility = View.GONE
                tvAddSignal?.visibility = View.GONE
            }
            POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE, POP_TYPE_ACCOUNT_NOT_AVAILABLE_ORDER -> {

                if (hit.isNotBlank()) {
                    tvHint?.text = hit
                } else {
                    tvHint?.text = ResUtils.getString(R.string.trade_activity_trade_agreement_content_create_account)
                }
                tvKnow?.visibility = View.GONE
                tvCancel?.visibility = View.VISIBLE
                tvAddSignal?.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_account_expire_cancel -> {
                dismiss()
            }
            R.id.tv_account_expire_know -> {
                dismiss()
            }
            R.id.tv_account_expire_add_signal -> {
                // Only the not-available-trade type is tracked with the first page path; every
                // other type, including not-available-order, is tracked with the second.
                if (type == POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE) {
                    StatisticsWrap.trackClick("添加账户", "/交易首页/品种交易竖屏页-模拟已过期页")
                }else {
                    StatisticsWrap.trackClick("添加账户", "/交易首页/订单-无可用账户")
                }
                ActivityRouterHelper.openOpenAccountWeb(context)
                dismiss()
            }
        }
    }

    /**
     * Each setter returns this so calls can be chained before the popup is shown.
     */
    fun setCancel(cancel: String): AccountExpirePop? {
        this.cancel = cancel
        return this
    }

    fun setType(type: Int): AccountExpirePop? {
        this.type = type
        return this
    }

    fun setHit(hit: String): AccountExpirePop? {
        this.hit = hit
        return this
    }

    fun setSure(sure: String): AccountExpirePop? {
        this.sure = sure
        return this
    }

    fun setTitle(title: String): AccountExpirePop? {
        this.title = title
        return this
    }

    /**
     * Type codes passed to setType; the two NOT_AVAILABLE codes share one layout branch and differ
     * only in the tracked page path.
     */
    companion object {
        const val POP_TYPE_ACCOUNT_AVAILABLE_ORDER = 0
        const val POP_TYPE_ACCOUNT_AVAILABLE_TRADE = 1
        const val POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE = 2
        const val POP_TYPE_ACCOUNT_NOT_AVAILABLE_ORDER = 3
    }
}
