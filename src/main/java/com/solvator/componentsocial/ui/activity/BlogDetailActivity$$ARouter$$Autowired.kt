/*
 * Fills BlogDetailActivity's fields from its launch intent when ARouter injects it. Each int or
 * boolean read passes the field's current value as default, and each string read falls back to it
 * through ?:. A missing extra therefore keeps the declared value. blogInfo is the one field
 * overwritten with null when its extra is absent.
 */
package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest

class `BlogDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than a
        // BlogDetailActivity.
        val substitute = target as BlogDetailActivity
        substitute.mComment = substitute.intent.getBooleanExtra("mComment", substitute.mComment)
        substitute.blogInfo = substitute.intent.getParcelableExtra<BlogToWebRequest>("blogInfo")
        substitute.mBlogId = substitute.intent.getIntExtra("mBlogId", substitute.mBlogId)
        substitute.mSourceId = substitute.intent.getIntExtra("mSourceId", substitute.mSourceId)
        substitute.mSourcePage = substitute.intent.getStringExtra("mSourcePage") ?: substitute.mSourcePage
        substitute.blog = substitute.intent.getStringExtra("blog") ?: substitute.blog
    }
}
