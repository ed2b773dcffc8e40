/*
 * Copies the launching intent's string extra "mEditData" into the same field of
 * InsertTradeRecordActivity when ARouter's injector runs inject on it.
 */
package com.solvator.componentsocial.ui.activity.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InsertTradeRecordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as InsertTradeRecordActivity
    // A missing extra keeps the field's current value, which is the empty string unless set
    // earlier.
    substitute.mEditData = substitute.intent.getStringExtra("mEditData") ?: substitute.mEditData
  }
}
