/*
 * ARouter injector that copies the subscription, broker, account and user ids and the type string
 * from TraderSubscribeDetailActivity's intent into its fields.
 */
package com.solvator.componentfollowtraders.ui.mine.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TraderSubscribeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TraderSubscribeDetailActivity
        // The key is subId, not the field's name. The Int fields are nullable, and the default is
        // the field's value or 0. So with no extra, a null field becomes 0: a null subscribeId
        // with no "subId" extra ends as 0, while a field already at 7 stays 7.
        substitute.subscribeId = substitute.intent.getIntExtra("subId", substitute.subscribeId ?: 0)
        substitute.subscribeBrokerId = substitute.intent.getIntExtra("subscribeBrokerId", substitute.subscribeBrokerId ?: 0)
        substitute.myBrokerId = substitute.intent.getIntExtra("myBrokerId", substitute.myBrokerId ?: 0)
        substitute.subscribeAccountIndex = substitute.intent.getIntExtra("subscribeAccountIndex", substitute.subscribeAccountIndex ?: 0)
        substitute.myAccountIndex = substitute.intent.getIntExtra("myAccountIndex", substitute.myAccountIndex ?: 0)
        // The type string keeps its value, including null, when the extra is missing.
        substitute.type = substitute.intent.getStringExtra("type") ?: substitute.type
        substitute.userType = substitute.intent.getIntExtra("userType", substitute.userType ?: 0)
        substitute.targetUserId = substitute.intent.getIntExtra("targetUserId", substitute.targetUserId ?: 0)
    }
}
