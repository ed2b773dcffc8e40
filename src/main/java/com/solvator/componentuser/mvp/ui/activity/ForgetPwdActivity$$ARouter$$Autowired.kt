package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for ForgetPwdActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `ForgetPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ForgetPwdActivity
        substitute.isEmailFind = substitute.intent.getBooleanExtra("isEmailFind", substitute.isEmailFind)
    }
}
