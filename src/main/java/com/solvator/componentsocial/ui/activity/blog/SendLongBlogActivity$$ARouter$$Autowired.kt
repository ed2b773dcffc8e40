package com.solvator.componentsocial.ui.activity.blog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `SendLongBlogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as SendLongBlogActivity
        // A missing "blogId" or "saveSource" extra leaves the field at its current value. A
        // missing label extra sets labelsSelectViewModel to null.
        targetActivity.blogId = targetActivity.intent.getIntExtra("blogId", targetActivity.blogId)
        targetActivity.labelsSelectViewModel = targetActivity.intent.getParcelableExtra<LabelsSelectViewModel>("labelsSelectViewModel")
        // The blog type arrives under the key "saveSource", not "blogType".
        targetActivity.blogType = targetActivity.intent.getIntExtra("saveSource", targetActivity.blogType ?: 0)
    }
}
