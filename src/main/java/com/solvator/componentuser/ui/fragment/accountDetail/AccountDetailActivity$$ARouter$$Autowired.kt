/*
 * Copies userId and accountIndex from the Intent extras of an AccountDetailActivity into its
 * fields.
 */
package com.solvator.componentuser.ui.fragment.accountDetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccountDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The target is cast without a check, so any other type throws; userId takes the extra as is,
     * so a missing "userId" sets it to null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
                .navigation(SerializationService::class.java)
        (target as AccountDetailActivity).userId = target.getIntent().getStringExtra("userId");
        // A missing extra keeps the field's current value, 0 by default.
        target.accountIndex = target.getIntent().getIntExtra("accountIndex", target.accountIndex);
    }
}
