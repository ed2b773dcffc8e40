package com.solvator.componentuser.ui.activity.followstart

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for FollowStarFriendListActivity's @Autowired fields (what its processor generates): each from the extra of its name, else the field keeps its value. */
class `FollowStarFriendListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FollowStarFriendListActivity
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId ?: 0)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position ?: 0)
        substitute.hasNext = substitute.intent.getBooleanExtra("hasNext", substitute.hasNext ?: false)
    }
}
