/*
 * Fills BriefHistoryActivity's brandId from the launching intent's "brandId" int extra, keeping
 * the field's current value when the extra is missing.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BriefHistoryActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // BriefHistoryActivity.
        val target: BriefHistoryActivity = `object` as BriefHistoryActivity
        target.brandId = target.intent.getIntExtra("brandId", target.brandId)
    }
}
