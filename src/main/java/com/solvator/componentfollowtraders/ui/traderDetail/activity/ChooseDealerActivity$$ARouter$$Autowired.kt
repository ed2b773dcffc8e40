/*
 * Fills ChooseDealerActivity's version and position from the "version" and "position" Intent
 * extras, keeping each field's current value when its extra is absent.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找该注入类
class `ChooseDealerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // ChooseDealerActivity.
        val substitute = `object` as ChooseDealerActivity
        substitute.version = substitute.intent.getIntExtra("version",
            substitute.version)

        substitute.position = substitute.intent.getIntExtra("position",
            substitute.position)
    }
}
