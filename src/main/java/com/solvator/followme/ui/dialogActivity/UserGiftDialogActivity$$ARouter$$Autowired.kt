/*
 * Copies the integer "type" extra into UserGiftDialogActivity's type field, keeping the field's
 * current value, 0 by default, when the intent has no such extra.
 */
package com.solvator.followme.ui.dialogActivity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserGiftDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as UserGiftDialogActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type!!)
    }
}
