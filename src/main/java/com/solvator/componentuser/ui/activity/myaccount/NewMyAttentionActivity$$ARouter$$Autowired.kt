package com.solvator.componentuser.ui.activity.myaccount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for NewMyAttentionActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `NewMyAttentionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewMyAttentionActivity
        substitute.mUserId = substitute.intent.getIntExtra("mUserId", substitute.mUserId)
    }
}
