/*
 * Copies seven launch-intent extras into ThemeAndAttentionActivity's fields when ARouter injects
 * it. Int reads pass the current field as default and string reads use ?: on it. An extra the
 * caller left out keeps the activity's own initial value: if type starts at -1 and no "type" extra
 * is sent, it stays -1. The keys must match the names callers put into the intent.
 */
package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThemeAndAttentionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a ThemeAndAttentionActivity.
        val substitute = target as ThemeAndAttentionActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId)
        substitute.pageSourceAct = substitute.intent.getStringExtra("pageSourceAct") ?: substitute.pageSourceAct
        substitute.blogId = substitute.intent.getIntExtra("blogId", substitute.blogId)
        substitute.accountIndex = substitute.intent.getIntExtra("accountIndex", substitute.accountIndex)
        substitute.startTime = substitute.intent.getStringExtra("startTime") ?: substitute.startTime
        substitute.endTime = substitute.intent.getStringExtra("endTime") ?: substitute.endTime
    }
}
