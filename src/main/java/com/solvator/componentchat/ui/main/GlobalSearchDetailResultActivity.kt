/*
 * Reopens a global search hit in its session. start passes the MsgIndexRecord, and initView writes
 * the record's query into the search field.
 */
package com.solvator.componentchat.ui.main

import android.content.Context
import android.content.Intent
import com.solvator.componentchat.di.component.ActivityComponent
import com.netease.nimlib.sdk.search.model.MsgIndexRecord

/**
 * The messages of one session that matched a global search, with the search text filled in.
 */
class GlobalSearchDetailResultActivity : MessageListActivity() {

    private var record: MsgIndexRecord? = null

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView() {
        super.initView()
        record = intent.getSerializableExtra(EXTRA_RECORD) as? MsgIndexRecord
        // super.initView has already added the text watcher, so this setText fires onKeyWord and
        // runs the first search at once.
        mBinding.edSearchContent.setText(record?.query ?: "")
    }

    override fun onKeyWord(keyWord: String) {
        // With no record in the intent, typing searches nothing.
        record?.let { search(it.sessionId, it.sessionType, keyWord) }
    }

    companion object {
        private const val EXTRA_RECORD = "record"

        @JvmStatic
        fun start(context: Context, record: MsgIndexRecord) {
            val intent = Intent(context, GlobalSearchDetailResultActivity::class.java)
            intent.putExtra(EXTRA_RECORD, record)
            context.startActivity(intent)
        }
    }
}
