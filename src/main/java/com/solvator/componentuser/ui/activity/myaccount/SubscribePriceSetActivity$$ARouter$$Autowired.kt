/*
 * Copies the "accountIndex" int extra from the activity's launching intent into
 * SubscribePriceSetActivity.accountIndex when the routing library injects fields into that
 * activity.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribePriceSetActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SubscribePriceSetActivity
    // When the extra is absent, getIntExtra returns the field's current value, so the field keeps
    // 0 or whatever was already set.
    substitute.accountIndex = substitute.intent.getIntExtra("accountIndex", substitute.accountIndex)
  }
}
