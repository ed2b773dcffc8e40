/*
 * Copies the launch intent's extras into an AccountSettingActivity when ARouter calls inject,
 * under the same keys as its two autowired fields.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**　
 * *
 * ARouter的自动注入
 * */

class `AccountSettingActivity$$ARouter$$Autowired` : ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: AccountSettingActivity = target as AccountSettingActivity
        // If the intent has no boolean extra under this key, the field keeps its current value.
        substitute.isShowAccountSetting = substitute.intent.getBooleanExtra("isShowAccountSetting", substitute.isShowAccountSetting!!)
        // A missing extra yields null here, so the field is cleared rather than kept.
        substitute.accountListModel = substitute.intent.getParcelableExtra("accountListModel") 
	}
}
