/*
 * Copies the "id" and "pageSource" intent extras into TopicGatherActivity's fields during ARouter
 * injection.
 */
package com.solvator.componentsocial.ui.activity.topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicGatherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TopicGatherActivity
        // The extra key is "id", not "topicId". A missing extra keeps the current topicId.
        substitute.topicId = substitute.intent.getIntExtra("id", substitute.topicId)
        // A missing extra gives null, so the current pageSource is kept.
        substitute.pageSource = substitute.intent.getStringExtra("pageSource") ?: substitute.pageSource
    }
}
