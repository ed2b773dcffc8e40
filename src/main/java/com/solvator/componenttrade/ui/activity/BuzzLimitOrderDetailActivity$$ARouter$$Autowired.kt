/*
 * Fills two fields of the order-detail activity from its launch intent when the router injects it.
 * The int is read directly from the intent, and the object is parsed from a string extra by
 * whatever SerializationService the router supplies.
 */
package com.solvator.componenttrade.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel

/**
 * Injects the route extras "typeOfPage" and "bean" into [BuzzLimitOrderDetailActivity].
 */
class `BuzzLimitOrderDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up again on every inject; it is null when no SerializationService is registered,
        // which sends control to the logged error below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BuzzLimitOrderDetailActivity
        // The field's current value is the default, so a missing extra leaves it unchanged.
        substitute.typeOfPage = substitute.intent.getIntExtra("typeOfPage", substitute.typeOfPage)

        if (null != serializationService) {
            substitute.bean = serializationService!!.parseObject<CommonOrderDetailModel>(substitute.intent.getStringExtra("bean"), object :
                TypeWrapper<CommonOrderDetailModel>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'BuzzLimitOrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
