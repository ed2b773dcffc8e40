/*
 * ARouter injector that reads productId, mStatus and isTrader from MAMStatusDialogActivity's
 * intent.
 */
package com.solvator.componentfollowtraders.ui.mam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MAMStatusDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MAMStatusDialogActivity
        // Each default is the field's current value, so an extra that is absent leaves that field
        // unchanged.
        substitute.productId = substitute.intent.getLongExtra("productId", substitute.productId)
        substitute.mStatus = substitute.intent.getIntExtra("mStatus", substitute.mStatus)
        substitute.isTrader = substitute.intent.getBooleanExtra("isTrader", substitute.isTrader)
    }
}
