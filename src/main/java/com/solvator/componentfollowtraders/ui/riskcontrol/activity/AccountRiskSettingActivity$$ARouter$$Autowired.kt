/*
 * ARouter autowiring injector for AccountRiskSettingActivity. inject casts the target object and
 * copies the Parcelable extra subscribeModel from its Intent.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel

class `AccountRiskSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other object type, and a missing extra leaves
        // subscribeModel null.
        val activity = `object` as AccountRiskSettingActivity
        activity.subscribeModel = activity.intent
            .getParcelableExtra<SubscribeModel>("subscribeModel")
    }
}
