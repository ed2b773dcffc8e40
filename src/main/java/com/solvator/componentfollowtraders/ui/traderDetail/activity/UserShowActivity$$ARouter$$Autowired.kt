/*
 * ARouter injector that copies the user, account, tab and nickname extras from UserShowActivity's
 * intent into its fields.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserShowActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserShowActivity
        // The key is mUserId while the field is userId, so a caller putting "userId" would leave
        // the field unchanged.
        substitute.userId = substitute.intent.getIntExtra("mUserId", substitute.userId)
        substitute.nickName = substitute.intent.getStringExtra("nickName") ?: substitute.nickName
        substitute.accountIndex = substitute.intent.getIntExtra("accountIndex", substitute.accountIndex)
        substitute.tabIndex = substitute.intent.getIntExtra("tabIndex", substitute.tabIndex)
        // subTabType keeps its value when the extra is absent or null.
        substitute.subTabType = substitute.intent.getStringExtra("subTabType") ?: substitute.subTabType
    }
}
