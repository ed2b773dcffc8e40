/*
 * Fills BrandListPopActivity's brandList field from the launching intent when ARouter injection
 * runs on it. The "brandList" extra is read as a string and parsed into a list of brand items by
 * the SerializationService, which is looked up from ARouter on every inject call. If no such
 * service exists, an error is logged and the field keeps whatever it already held.
 */
package com.solvator.followme.ui.dialogActivity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse

class `BrandListPopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // The cast throws ClassCastException for any other target, so this injector only works
        // with BrandListPopActivity.
        val substitute = target as BrandListPopActivity

        substitute.brandList = if (null != serializationService) {
            serializationService!!.parseObject(
                substitute.intent.getStringExtra("brandList"),
                object : TypeWrapper<ArrayList<BrandListResponse.ItemsBean>>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'brandList' in class 'BrandListPopActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
            // Assigning the field to itself leaves its current value in place, null unless
            // something set it earlier.
            substitute.brandList
        }
    }
}
