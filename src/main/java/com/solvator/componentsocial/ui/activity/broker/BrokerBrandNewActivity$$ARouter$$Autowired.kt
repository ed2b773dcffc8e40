/*
 * Copies the "userId" int extra into BrokerBrandNewActivity's ownerUserId, keeping the existing
 * value when the extra is absent, and the "source" string extra into sourceTag, which becomes null
 * when absent.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrokerBrandNewActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target.
        val target: BrokerBrandNewActivity = `object` as BrokerBrandNewActivity
        target.ownerUserId = target.intent.getIntExtra("userId", target.ownerUserId)
        target.sourceTag = target.intent.getStringExtra("source")
    }
}
