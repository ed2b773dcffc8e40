/*
 * Hosts the order-entry popup for a symbol whose name and trade type come from route extras. The
 * symbol is looked up in the live map when a user is logged in, or in the demo map otherwise. A
 * miss toasts and closes the activity straight away. Otherwise the popup is shown over a
 * transparent status bar. Dismissing the popup finishes the activity, and every finish plays an
 * exit animation.
 */
package com.solvator.componenttrade.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.widget.OrderTradePopup
import com.gyf.immersionbar.ImmersionBar

@Route(name = "下单操作页面", path = "/trade/symbol_order")
class SymbolOrderActivity : MActivity<EPresenter, ActivityThemeAndAttentionBinding>() {

    @Autowired
    @JvmField
    var symbolName: String = ""

    /**
     * Passed unchanged to the popup's setTradeType; it is 1 when the route supplies no value.
     */
    @Autowired
    @JvmField
    var type: Int = 1

    /**
     * 在当前交易商的品种中查找下单品种, 找不到时提示
     */
    private fun findSymbol(): BaseSymbolModel? {
        // Logged-in users search the live symbol map; anyone else searches the demo map. Both are
        // keyed by symbol name.
        val symbolMap = if (UserManager.isLoggedIn()) {
            OnlineOrderDataManager.getInstance().mt4SymbolMap
        } else {
            OnlineOrderDataManager.getInstance().demoSymbolMap
        }
        val symbol: BaseSymbolModel? = symbolMap[symbolName]
        if (symbol == null) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_no_find_symbol_incurrentbroker))
        }
        return symbol
    }

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }

    /**
     * Only delegates to the base class; no request code is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_and_attention
    }

    override fun initData() {
        // Applied before the lookup, so the status bar is already transparent even if the activity
        // closes at once.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()
        if (findSymbol() == null) {
            finish()
            return
        }

        val orderTradePopup = OrderTradePopup(this, supportFragmentManager)
        XPopup.Builder(this)
            .moveUpToKeyboard(true)
            .isMoveUpHalfOfKeyboard(true)
            .isAutoFocusFixHidePopBug(true)
            .setPopupCallback(object : SimpleCallback() {
                // Back is consumed and only dismisses the popup; the activity then closes through
                // onDismiss.
                override fun onBackPressed(): Boolean {
                    orderTradePopup.dismiss()
                    return true
                }

                // Ties the activity's lifetime to the popup: back, an outside touch and any other
                // dismissal all end the screen.
                override fun onDismiss() {
                    finish()
                }
            })
            .dismissOnTouchOutside(true)
            .asCustom(orderTradePopup.setTradeType(type).setSymbolName(symbolName))
            .show()
    }

}
