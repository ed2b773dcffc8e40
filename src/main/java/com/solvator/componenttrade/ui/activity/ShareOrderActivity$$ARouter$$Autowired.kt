/*
 * Copies the "isGeneratedPic" and "mShareMaxNum" intent extras into a ShareOrderActivity's fields.
 * If an extra is absent, the field keeps its current value.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareOrderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if target is not a ShareOrderActivity.
    val t = target as ShareOrderActivity
    t.isGeneratedPic = t.intent.getBooleanExtra("isGeneratedPic", t.isGeneratedPic)
    t.mShareMaxNum = t.intent.getIntExtra("mShareMaxNum", t.mShareMaxNum)
  }
}
