/*
 * Runs when ARouter injects a CreateChangeGroupActivity and copies four intent extras into its
 * fields, and a missing string or int extra leaves the field's current default in place.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of CreateChangeGroupActivity from its intent extras.
class `CreateChangeGroupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or is any other type.
        val substitute = target as CreateChangeGroupActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.groupName = substitute.intent.getStringExtra("groupName") ?: substitute.groupName
        substitute.uid = substitute.intent.getStringExtra("uid") ?: substitute.uid
        // A missing "request" extra sets the field to null instead of keeping its previous value.
        substitute.followManyGroupsRequest = substitute.intent.getParcelableExtra("request")
    }
}
