/*
 * Copies the fragment's ARouter arguments into its fields. A missing mUrl keeps the current url,
 * while a missing productId or isProductDetail falls back to 0 or false.
 */
package com.solvator.componentfollowtraders.ui.mam

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MAMWebFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MAMWebFragment
        // The `!!` throws if the fragment has no arguments bundle.
        target.url = target.arguments!!.getString("mUrl", target.url)
        target.productId = target.arguments!!.getLong("productId")
        target.isProductDetail = target.arguments!!.getBoolean("isProductDetail")
    }

}
