package com.solvator.componentuser.ui.activity.myaccount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for FollowGuardSettingActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `FollowGuardSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FollowGuardSettingActivity
        substitute.mT4Account = substitute.intent.getStringExtra("mT4Account") ?: substitute.mT4Account
    }
}
