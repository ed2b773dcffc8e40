package com.solvator.componentuser.ui.activity.myaccount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for SubscribeRiskControlActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `SubscribeRiskControlActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubscribeRiskControlActivity
        substitute.subscribeModel = substitute.intent.getParcelableExtra<com.solvator.basiclib.net.model.newmodel.request.SubscribeModel>("subscribeModel") ?: substitute.subscribeModel
    }
}
