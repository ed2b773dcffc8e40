/*
 * Copies the routing arguments from a SubscribeDetailBillFragment's arguments Bundle into that
 * fragment's matching fields when inject is called on it.
 */
package com.solvator.componenttrade.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeDetailBillFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubscribeDetailBillFragment
        // Bundle.getInt gives 0 and getBoolean gives false for an absent key, so the field
        // defaults are overwritten. The !! throws only when the fragment has no arguments Bundle.
        substitute.userId = substitute.arguments?.getInt("userId")!!
        substitute.subId = substitute.arguments?.getInt("subId")!!
        substitute.subscribeAccountIndex = substitute.arguments?.getInt("subscribeAccountIndex")!!
        substitute.myAccountIndex = substitute.arguments?.getInt("myAccountIndex")!!
        substitute.targetUserId = substitute.arguments?.getInt("targetUserId")!!
        substitute.isTrader = substitute.arguments?.getBoolean("isTrader")!!
        // getString gives null for an absent key, so "type" must be present or the !! throws.
        substitute.type = substitute.arguments?.getString("type")!!
    }
}
