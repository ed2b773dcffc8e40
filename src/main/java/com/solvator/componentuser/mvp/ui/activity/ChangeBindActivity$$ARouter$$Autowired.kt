/*
 * Copies the "account" string extra from the launching intent into ChangeBindActivity.account when
 * ARouter calls inject with that activity as target.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeBindActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChangeBindActivity
    // A missing extra keeps the field's current value instead of writing null; any other target
    // type fails the cast above.
    substitute.account = substitute.intent.getStringExtra("account") ?: substitute.account
  }
}
