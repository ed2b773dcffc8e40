/*
 * Fills seven route fields of VerifyCodeActivity from its launch intent, each read under the
 * field's own name as key. A missing string extra leaves its field unchanged through the elvis
 * fallback. The one int, second, gets its current value as the default.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for VerifyCodeActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `VerifyCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Fetched, but no field here goes through it: six are plain strings and one is an int.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VerifyCodeActivity
        substitute.phone = substitute.intent.getStringExtra("phone") ?: substitute.phone
        substitute.areaCode = substitute.intent.getStringExtra("areaCode") ?: substitute.areaCode
        substitute.nationName = substitute.intent.getStringExtra("nationName") ?: substitute.nationName
        substitute.action = substitute.intent.getStringExtra("action") ?: substitute.action
        substitute.type = substitute.intent.getStringExtra("type") ?: substitute.type
        // getIntExtra cannot signal absence, so the current value is passed as the default: with
        // no "second" extra, a field holding 60 stays 60.
        substitute.second = substitute.intent.getIntExtra("second", substitute.second)
        substitute.signature = substitute.intent.getStringExtra("signature") ?: substitute.signature
    }
}
