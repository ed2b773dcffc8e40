/*
 * Copies the signature, action and type string extras from the launching Intent of the target
 * BindInfoActivity into its matching fields. Each field keeps its current value when its extra is
 * absent.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入类：从 Intent 中读取参数并赋值给 BindInfoActivity 的对应字段。
 */
class `BindInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // An unchecked cast, so a null target or one that is not a BindInfoActivity throws here.
        val substitute = target as BindInfoActivity
        substitute.signature = substitute.intent.getStringExtra("signature")
            ?: substitute.signature
        substitute.action = substitute.intent.getStringExtra("action")
            ?: substitute.action
        substitute.type = substitute.intent.getStringExtra("type")
            ?: substitute.type
    }
}
