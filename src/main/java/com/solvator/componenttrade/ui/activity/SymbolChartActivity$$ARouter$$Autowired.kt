/*
 * Fills a SymbolChartActivity's selectSymbol and isShareType from launch-intent extras of the same
 * names; a missing boolean extra keeps the field's current value.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired generated code!!
 */
class `SymbolChartActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws ClassCastException for any other target type.
        val substitute = target as SymbolChartActivity
        substitute.selectSymbol = substitute.intent.getStringExtra("selectSymbol")
        substitute.isShareType = substitute.intent.getBooleanExtra("isShareType", substitute.isShareType)
    }
}
