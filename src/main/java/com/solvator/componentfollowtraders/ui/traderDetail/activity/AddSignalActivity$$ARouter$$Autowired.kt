/*
 * Implements ARouter's ISyringe for AddSignalActivity: inject fetches the router's
 * SerializationService, casts the target to AddSignalActivity and copies the launching intent's
 * "uid" string extra into its uid field.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddSignalActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as AddSignalActivity
    target.uid = target.intent.getStringExtra("uid")
  }
}
