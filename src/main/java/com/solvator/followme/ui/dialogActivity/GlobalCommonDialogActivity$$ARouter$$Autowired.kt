/*
 * Copies the image width, height, image URL and jump URL extras from the activity's intent into
 * GlobalCommonDialogActivity's fields. The integer extras fall back to the field's current value
 * when absent, which is 0 on first injection or the previous value when re-injected from
 * onNewIntent. A missing string extra sets its field to null.
 */
package com.solvator.followme.ui.dialogActivity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GlobalCommonDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as GlobalCommonDialogActivity
        substitute.imageWidth = substitute.intent.getIntExtra("imageWidth", substitute.imageWidth!!)
        substitute.imageHeight = substitute.intent.getIntExtra("imageHeight", substitute.imageHeight!!)
        substitute.imageUrl = substitute.intent.getStringExtra("imageUrl")
        substitute.jumpUrl = substitute.intent.getStringExtra("jumpUrl")
    }
}
