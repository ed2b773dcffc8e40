/*
 * Fills TradeActivity's standardName and chartPeriod from the extras of the same names when
 * ARouter injects the activity.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TradeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TradeActivity
        // Each missing extra keeps the field's current value instead of setting it to null.
        substitute.standardName = substitute.intent.getStringExtra("standardName") ?: substitute.standardName
        substitute.chartPeriod = substitute.intent.getStringExtra("chartPeriod") ?: substitute.chartPeriod
    }
}
