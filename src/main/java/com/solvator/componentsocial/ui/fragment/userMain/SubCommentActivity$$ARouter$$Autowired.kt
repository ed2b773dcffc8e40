/*
 * Copies route extras into a SubCommentActivity. blog and commentItem are read as strings. userId
 * and blogId pass the field's current value as the getIntExtra default, so a missing extra keeps
 * -1. The target must be a SubCommentActivity, or the cast throws.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubCommentActivity
        substitute.blog = substitute.intent.getStringExtra("blog")
        substitute.commentItem = substitute.intent.getStringExtra("commentItem")
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId!!)
        substitute.blogId = substitute.intent.getIntExtra("blogId", substitute.blogId!!)
    }
}
