package com.solvator.componentchat.ui.main

import com.solvator.componentchat.di.component.ActivityComponent
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Searches the text of the messages of the session given in the "account" and "type" extras.
 */
class GlobalSearchDetailActivity : MessageListActivity() {

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onKeyWord(keyWord: String) {
        val sessionType = intent.getSerializableExtra("type") as? SessionTypeEnum ?: SessionTypeEnum.P2P
        search(intent.getStringExtra("account") ?: "", sessionType, keyWord)
    }
}
