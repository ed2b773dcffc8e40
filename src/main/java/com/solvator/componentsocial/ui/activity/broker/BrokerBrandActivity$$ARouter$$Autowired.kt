/*
 * Copies the "topicId" int extra and the "source" string extra from the launching intent into
 * BrokerBrandActivity; a missing topicId keeps the field's existing value, while a missing source
 * sets it to null.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrokerBrandActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: BrokerBrandActivity = `object` as BrokerBrandActivity
        target.topicId = target.intent.getIntExtra("topicId", target.topicId)
        target.source = target.intent.getStringExtra("source")
    }
}
