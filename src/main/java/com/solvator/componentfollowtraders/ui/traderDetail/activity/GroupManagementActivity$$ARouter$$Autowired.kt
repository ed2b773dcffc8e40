/*
 * ARouter injector that sets GroupManagementActivity.type from the intent extra "type".
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupManagementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupManagementActivity
        // With no extra the field keeps its value.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
