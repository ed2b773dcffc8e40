/*
 * Copies the launching intent's "avatarUrl" string extra into SetAvatarActivity when ARouter
 * injects it, using an empty string when the extra is missing.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetAvatarActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than a SetAvatarActivity.
        val substitute = obj as SetAvatarActivity
        substitute.avatarUrl = substitute.intent.getStringExtra("avatarUrl") ?: ""
    }
}
