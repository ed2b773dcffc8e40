/*
 * ARouter injector that fills ArrangementActivity's version and position from its intent.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ArrangementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ArrangementActivity
        // The field's own value is the default, so an absent extra leaves it unchanged.
        substitute.version = substitute.intent.getIntExtra("version", substitute.version)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    }
}
