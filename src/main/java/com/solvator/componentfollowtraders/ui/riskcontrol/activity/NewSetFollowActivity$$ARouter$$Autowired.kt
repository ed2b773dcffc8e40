/*
 * Called by ARouter with a NewSetFollowActivity, this copies the launching intent's
 * "subscribeModel" parcelable extra into the activity's subscribeModel field; any other target
 * type fails the cast.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel

class `NewSetFollowActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: NewSetFollowActivity = target as NewSetFollowActivity
        // A missing extra leaves subscribeModel null, and the activity checks for null before each
        // use.
        substitute.subscribeModel = substitute.intent.getParcelableExtra<SubscribeModel>("subscribeModel")
    }
}
