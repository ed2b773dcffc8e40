/*
 * Fills SimplePlayerActivity's url from its launch intent when ARouter injects it; a missing
 * intent or missing "url" extra leaves url as an empty string.
 */
package com.solvator.basiclib.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *  ARouter 按类名查找此注入类。
 */
class `SimplePlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes any other object.
        val target = `object` as SimplePlayerActivity
        target.url = target.intent?.getStringExtra("url")?:""
    }
}
