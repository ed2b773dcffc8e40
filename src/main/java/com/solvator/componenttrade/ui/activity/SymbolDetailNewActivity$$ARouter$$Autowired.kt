/*
 * Copies the launching intent's "standardName" extra into a SymbolDetailNewActivity after looking
 * up the router's serialization service; any other target type makes the cast throw.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Arouter自动生成的
 */
class `SymbolDetailNewActivity$$ARouter$$Autowired`: ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as SymbolDetailNewActivity).also {
            it.standardName = it.intent.getStringExtra("standardName")
        }
    }

}
