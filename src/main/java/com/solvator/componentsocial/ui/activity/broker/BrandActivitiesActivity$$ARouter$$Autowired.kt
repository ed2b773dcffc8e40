/*
 * Fills the activity's blogId from the launching intent's "BlogId" string extra, using an empty
 * string when it is absent; inject casts its argument, so anything other than a
 * BrandActivitiesActivity throws ClassCastException.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrandActivitiesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target: BrandActivitiesActivity? = `object` as BrandActivitiesActivity
        target!!.blogId = target.intent.getStringExtra("BlogId") ?: ""
    }
}
