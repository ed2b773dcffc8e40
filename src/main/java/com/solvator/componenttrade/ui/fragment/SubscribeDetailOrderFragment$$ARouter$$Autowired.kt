/*
 * Fills seven fields of a SubscribeDetailOrderFragment from its arguments bundle. Each field is
 * read with its own current value as the default, so a missing key or a null bundle leaves that
 * field as it was. The serialization service is looked up before the fields are read.
 */
package com.solvator.componenttrade.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeDetailOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubscribeDetailOrderFragment
        // The bundle key is "type", but the field it fills is orderType.
        substitute.orderType = substitute.arguments?.getInt("type", substitute.orderType) ?: substitute.orderType
        substitute.myAccountIndex = substitute.arguments?.getInt("myAccountIndex", substitute.myAccountIndex) ?: substitute.myAccountIndex
        // When targetUserId is null and the bundle lacks the key, the ?: 0 default sets it to 0. A
        // null bundle keeps it null. subscribeAccountIndex on the next line behaves the same way.
        substitute.targetUserId = substitute.arguments?.getInt("targetUserId", substitute.targetUserId ?: 0) ?: substitute.targetUserId
        substitute.subscribeAccountIndex = substitute.arguments?.getInt("subscribeAccountIndex", substitute.subscribeAccountIndex ?: 0) ?: substitute.subscribeAccountIndex
        substitute.subscribeBrokerId = substitute.arguments?.getInt("subscribeBrokerId", substitute.subscribeBrokerId) ?: substitute.subscribeBrokerId
        substitute.myBrokerId = substitute.arguments?.getInt("myBrokerId", substitute.myBrokerId) ?: substitute.myBrokerId
        substitute.isTrader = substitute.arguments?.getBoolean("isTrader", substitute.isTrader) ?: substitute.isTrader
    }
}
