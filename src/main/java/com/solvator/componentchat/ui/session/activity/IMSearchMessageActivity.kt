package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.ui.main.MessageListActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Searches the text of one session's messages.
 */
class IMSearchMessageActivity : MessageListActivity() {

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onKeyWord(keyWord: String) {
        val sessionType = intent.getSerializableExtra(EXTRA_TYPE) as? SessionTypeEnum ?: SessionTypeEnum.P2P
        search(intent.getStringExtra(EXTRA_ACCOUNT) ?: "", sessionType, keyWord)
    }

    companion object {
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, account: String?, sessionType: SessionTypeEnum) {
            val intent = Intent(context, IMSearchMessageActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_TYPE, sessionType)
            context.startActivity(intent)
        }
    }
}
