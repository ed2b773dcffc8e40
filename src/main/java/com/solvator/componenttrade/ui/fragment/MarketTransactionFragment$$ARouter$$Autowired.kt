/*
 * Copies the "symbolName" and "type" route arguments of a MarketTransactionFragment into its
 * symbolName and orderType fields. A field keeps its current value when the fragment has no
 * arguments or the key is missing.
 */
package com.solvator.componenttrade.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MarketTransactionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a
        // MarketTransactionFragment.
        val substitute = target as MarketTransactionFragment
        substitute.symbolName = substitute.arguments?.getString("symbolName") ?: substitute.symbolName
        substitute.orderType = substitute.arguments?.getInt("type", substitute.orderType) ?: substitute.orderType
    }
}
