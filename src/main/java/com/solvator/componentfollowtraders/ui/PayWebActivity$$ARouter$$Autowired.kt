/*
 * ARouter injector that copies the route's "url" extra into PayWebActivity.url.
 */
package com.solvator.componentfollowtraders.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayWebActivity
        // let runs only for a non-null string, so a missing extra leaves url as it was.
        substitute.intent.getStringExtra("url")?.let { substitute.url = it }
    }
}
