/*
 * Copies the launching intent's extras into a NormalWebActivity's @Autowired fields when ARouter
 * calls inject. The extra keys differ from the field names, for example "mUrl" to url and
 * "isToSplash" to toSplash, so launchers must use these exact keys.
 */
package com.solvator.basiclib.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NormalWebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looks up ARouter's SerializationService and keeps it in this injector's field.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as NormalWebActivity
        substitute?.apply {
            // 获取传递的参数
            url = substitute.intent.getStringExtra("mUrl")
            title = substitute.intent.getStringExtra("mTitle")
            shareTitle = substitute.intent.getStringExtra("mShareTitle")
            shareContent = substitute.intent.getStringExtra("mShareContent")
            //是否返回闪屏页
            toSplash = substitute.intent.getBooleanExtra("isToSplash", toSplash)
            // 如果找不到对应的值，则使用默认值
            code = substitute.intent.getIntExtra("mCode", code)
            //是否显示标题栏
            showTitleBar = substitute.intent.getBooleanExtra("isShowTitleBar", showTitleBar)
            //是否显示右边分享按钮
            showShare = substitute.intent.getBooleanExtra("isShowShare", showShare)
            //自定义页面背景色
            background = substitute.intent.getStringExtra("background")
        }
    }
}
