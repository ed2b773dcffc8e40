package com.solvator.componentuser.ui.fragment.accountDetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for AccountDetailActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `AccountDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AccountDetailActivity
        substitute.userId = substitute.intent.getStringExtra("userId") ?: substitute.userId
        substitute.accountIndex = substitute.intent.getIntExtra("accountIndex", substitute.accountIndex)
    }
}
