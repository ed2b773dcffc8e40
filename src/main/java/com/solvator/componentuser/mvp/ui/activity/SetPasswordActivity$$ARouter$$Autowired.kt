/*
 * Copies the string extras signature, phone, nation, nationName, action, type and code from the
 * launching Intent into the same-named fields of a SetPasswordActivity when ARouter calls inject
 * on that activity.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than a
        // SetPasswordActivity.
        val substitute = target as SetPasswordActivity

        substitute.signature = substitute.intent.getStringExtra("signature")
        substitute.phone = substitute.intent.getStringExtra("phone")
        substitute.nation = substitute.intent.getStringExtra("nation")
        substitute.nationName = substitute.intent.getStringExtra("nationName")
        substitute.action = substitute.intent.getStringExtra("action")
        substitute.type = substitute.intent.getStringExtra("type")
        substitute.code = substitute.intent.getStringExtra("code")
    }

}
