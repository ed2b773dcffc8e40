/*
 * Copies the "content" string extra from the launching intent into
 * BlogSynchronizeDialogActivity.content when inject is called; a target of any other type makes
 * the cast throw.
 */
package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BlogSynchronizeDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BlogSynchronizeDialogActivity
        substitute.content = substitute.getIntent().getStringExtra("content");
    }
}
