/*
 * Fills a TraderSettingActivity's fields from the Intent that started it, one extra per field,
 * reading each key through substitute.intent.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for TraderSettingActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `TraderSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when inject is handed anything other than a
        // TraderSettingActivity.
        val substitute = target as TraderSettingActivity
        // Int and boolean reads use the field's current value as their default, so a missing key
        // leaves the field as it was.
        substitute.brokerId = substitute.intent.getIntExtra("brokerId", substitute.brokerId)
        // getStringExtra returns null for an absent key, and the elvis then keeps the field's
        // prior value.
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        substitute.brokerName = substitute.intent.getStringExtra("brokerName") ?: substitute.brokerName
        substitute.strategyDescription = substitute.intent.getStringExtra("strategyDescription") ?: substitute.strategyDescription
        substitute.MT4Account = substitute.intent.getStringExtra("MT4Account") ?: substitute.MT4Account
        substitute.accountIndex = substitute.intent.getIntExtra("accountIndex", substitute.accountIndex)
        substitute.itemType = substitute.intent.getIntExtra("itemType", substitute.itemType)
        substitute.appId = substitute.intent.getIntExtra("appId", substitute.appId)
        // The key here is "accountType", not the field's name, so callers must put the extra under
        // that key.
        substitute.mAccountType = substitute.intent.getIntExtra("accountType", substitute.mAccountType)
        substitute.loadNewAccount = substitute.intent.getBooleanExtra("loadNewAccount", substitute.loadNewAccount)
    }
}
