/*
 * Fills FansActivity's routed fields from int extras of the same names. Each field's current value
 * is passed as the default, so a missing extra keeps the declared initial value: 0 for fansCount
 * and -1 for the rest.
 */
package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FansActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FansActivity
        // The extras must be stored as ints; getIntExtra returns the default for a key holding
        // another type.
        substitute.fansCount = substitute.getIntent().getIntExtra("fansCount", substitute.fansCount);
        substitute.mUserId = substitute.getIntent().getIntExtra("mUserId", substitute.mUserId);
        substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
        substitute.mBlogId = substitute.getIntent().getIntExtra("mBlogId", substitute.mBlogId);
        substitute.mTopicId = substitute.getIntent().getIntExtra("mTopicId", substitute.mTopicId);
    }
}
