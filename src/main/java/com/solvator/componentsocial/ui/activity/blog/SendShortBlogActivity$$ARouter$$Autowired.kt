/*
 * Copies the launching intent's extras into SendShortBlogActivity's fields when ARouter injects
 * the activity. Each read passes the field's current value as the default, so a missing extra
 * leaves that field as it was. The one exception is labelsSelectViewModel, which becomes null when
 * its extra is absent.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel

class `SendShortBlogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SendShortBlogActivity
        // getParcelableExtra returns null for a missing key, so this field is overwritten with
        // null rather than kept.
        substitute.labelsSelectViewModel = substitute.intent.getParcelableExtra<LabelsSelectViewModel>("labelsSelectViewModel")
        // getStringExtra returns null for a missing key, and the elvis then keeps the current
        // defaultBody.
        substitute.defaultBody = substitute.intent.getStringExtra("defaultBody") ?: substitute.defaultBody
        substitute.blogId = substitute.intent.getIntExtra("blogId", substitute.blogId)
        substitute.brandType = substitute.intent.getIntExtra("brandType", substitute.brandType)
        substitute.brokerUserId = substitute.intent.getIntExtra("brokerUserId", substitute.brokerUserId)
        substitute.userType = substitute.intent.getIntExtra("userType", substitute.userType)
        substitute.labelId = substitute.intent.getIntExtra("labelId", substitute.labelId)
        substitute.brokerId = substitute.intent.getIntExtra("brokerId", substitute.brokerId)
        substitute.brokerName = substitute.intent.getStringExtra("brokerName") ?: substitute.brokerName
        // isHideTheme can be null. A null field gives false as the default, so a missing extra
        // turns null into false.
        substitute.isHideTheme = substitute.intent.getBooleanExtra("isHideTheme", substitute.isHideTheme ?: false)
        substitute.isIgnoreInsertTheme = substitute.intent.getBooleanExtra("isIgnoreInsertTheme", substitute.isIgnoreInsertTheme ?: false)
        // A null saveSource with no "saveSource" extra becomes 0.
        substitute.saveSource = substitute.intent.getIntExtra("saveSource", substitute.saveSource ?: 0)
        substitute.isRbYesOrNo = substitute.intent.getBooleanExtra("isRbYesOrNo", substitute.isRbYesOrNo)
    }
}
