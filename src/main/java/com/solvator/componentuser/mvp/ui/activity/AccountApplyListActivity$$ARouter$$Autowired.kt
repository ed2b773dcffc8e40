package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for AccountApplyListActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `AccountApplyListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AccountApplyListActivity
        substitute.changeAccount = substitute.intent.getBooleanExtra("changeAccount", substitute.changeAccount)
    }
}
