/*
 * ARouter injector that fills MAMWebActivity's URL and title-bar switch from its intent.
 */
package com.solvator.componentfollowtraders.ui.mam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MAMWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MAMWebActivity
        // The elvis operator keeps mUrl when the extra is absent or null.
        substitute.mUrl = substitute.intent.getStringExtra("mUrl") ?: substitute.mUrl
        substitute.isShowTitleBar = substitute.intent.getBooleanExtra("isShowTitleBar", substitute.isShowTitleBar)
    }
}
