/*
 * ARouter injector that fills ImproveInfomationActivity's url and type from its intent.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImproveInfomationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ImproveInfomationActivity
        // A missing or null "url" extra keeps the current url.
        substitute.url = substitute.intent.getStringExtra("url") ?: substitute.url
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
