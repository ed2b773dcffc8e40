/*
 * Fills NewTradeActivity's route fields when ARouter injects it: selectSymbol from the
 * "selectSymbol" extra and klinePeriod from the extra named "key".
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewTradeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewTradeActivity
        // A missing extra leaves each field at its current value instead of setting it to null.
        substitute.selectSymbol = substitute.intent.getStringExtra("selectSymbol") ?: substitute.selectSymbol
        substitute.klinePeriod = substitute.intent.getStringExtra("key") ?: substitute.klinePeriod
    }
}
