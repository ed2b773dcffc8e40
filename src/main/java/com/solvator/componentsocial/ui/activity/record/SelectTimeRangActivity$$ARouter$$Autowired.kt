/*
 * Copies the "account" string extra from the launching intent into a SelectTimeRangActivity's
 * account field, keeping the field's current value when that extra is missing.
 */
package com.solvator.componentsocial.ui.activity.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectTimeRangActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object.
        val target = `object` as SelectTimeRangActivity
        target.account = target.intent.getStringExtra("account") ?: target.account
    }
}
