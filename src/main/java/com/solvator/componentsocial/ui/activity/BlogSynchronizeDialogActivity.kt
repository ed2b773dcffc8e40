/*
 * Shows a dialog-style screen with the routed content text, a checkbox and a confirm button.
 * Ticking the checkbox stores false under "add_blog_synchronize_notification" in SPUtils
 * preferences, and unticking it stores true. The confirm button finishes the screen, and every
 * finish reports RESULT_OK to the caller.
 */
package com.solvator.componentsocial.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import kotlin.jvm.JvmField

/**
 * Desc 文章同步社区对话框
 */
@Route(path = "/social/blog_synchronize_dialog_act")
class BlogSynchronizeDialogActivity : BaseActivity<EPresenter>() {
    @Autowired @JvmField var content: String? = null

    override fun getContentViewOrResId(): Any {
        return R.layout.dialog_blog_synchronize
    }

    override fun createPresenter(): EPresenter = EPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // content stays null unless the route supplied it, and a null value shows empty text.
        findViewById<TextView>(R.id.content).text = content
        findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put("add_blog_synchronize_notification", !isChecked)
        }
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            finish()
        }

    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Overridden so that every path calling finish, the confirm button included, returns
     * RESULT_OK.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

}
