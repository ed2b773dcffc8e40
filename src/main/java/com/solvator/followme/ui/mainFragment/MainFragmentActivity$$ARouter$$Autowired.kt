/*
 * Fills MainFragmentActivity's autowired tabIndex and contentType from its intent extras when
 * ARouter injects the activity.
 */
package com.solvator.followme.ui.mainFragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainFragmentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as MainFragmentActivity

        // A missing extra leaves the field's current value. contentType is read from the key
        // "type", not from its own name.
        substitute.tabIndex = substitute.intent.getIntExtra("tabIndex", substitute.tabIndex)
        substitute.contentType = substitute.intent.getIntExtra("type", substitute.contentType)

    }
}
