/*
 * Fills SymbolChartDemoActivity's showSymbol from the "showSymbol" extra when ARouter injects the
 * activity.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired generated code!!
 */
class `SymbolChartDemoActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SymbolChartDemoActivity
        // There is no fallback here: a missing extra sets showSymbol to null.
        substitute.showSymbol = substitute.intent.getStringExtra("showSymbol")
    }
}
