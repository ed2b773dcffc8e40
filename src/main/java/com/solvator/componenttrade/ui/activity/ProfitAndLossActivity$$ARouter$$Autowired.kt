/*
 * Fills ProfitAndLossActivity's bean by parsing the "bean" extra as an SlTpViewModel through
 * ARouter's SerializationService.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.solvator.basiclib.data.viewmodel.SlTpViewModel

class `ProfitAndLossActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProfitAndLossActivity
        // Without a registered SerializationService the bean is not set, so the activity keeps
        // whatever bean it already had, and only an error is logged.
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type at runtime for the parser.
            substitute.bean = serializationService!!.parseObject(substitute.intent.getStringExtra("bean"), object : TypeWrapper<SlTpViewModel>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ProfitAndLossActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
