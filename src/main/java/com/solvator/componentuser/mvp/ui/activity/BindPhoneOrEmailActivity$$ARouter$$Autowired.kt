package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for BindPhoneOrEmailActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `BindPhoneOrEmailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindPhoneOrEmailActivity
        substitute.isToBindEmail = substitute.intent.getBooleanExtra("isToBindEmail", substitute.isToBindEmail)
        substitute.account = substitute.intent.getStringExtra("account") ?: substitute.account
        substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
    }
}
