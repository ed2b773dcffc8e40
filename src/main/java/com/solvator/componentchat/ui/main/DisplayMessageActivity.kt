/*
 * Shows one message in context. The message comes in through the intent, then up to 20 older and
 * 20 newer messages of its session are fetched and listed around it. The newer query starts only
 * inside the older query's success callback, so show runs once, with whatever parts came back.
 */
package com.solvator.componentchat.ui.main

import android.content.Context
import android.content.Intent
import android.view.View
import com.solvator.componentchat.di.component.ActivityComponent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * Shows one message in its session: the messages before it, itself and the ones after it.
 */
class DisplayMessageActivity : MessageListActivity() {

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView() {
        super.initView()
        // This class does not override onKeyWord, so typing would do nothing; the field and its
        // clear icon are hidden.
        mBinding.edSearchContent.visibility = View.GONE
        mBinding.ivClear.visibility = View.GONE
        // Without a message extra, the list stays as super.initView left it.
        val anchor = intent.getSerializableExtra(EXTRA_MESSAGE) as? IMMessage ?: return
        val service = NIMClient.getService(MsgService::class.java)
        service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE, true).setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(older: List<IMMessage>?) {
                service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_NEW, PAGE, true).setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(newer: List<IMMessage>?) {
                        show((older ?: emptyList()) + anchor + (newer ?: emptyList()))
                    }

                    override fun onFailed(code: Int) {
                        show((older ?: emptyList()) + anchor)
                    }

                    override fun onException(exception: Throwable?) {
                        show((older ?: emptyList()) + anchor)
                    }
                })
            }

            override fun onFailed(code: Int) {
                // If the older query fails, the newer one never runs and only the anchor is
                // listed.
                show(listOf(anchor))
            }

            override fun onException(exception: Throwable?) {
                show(listOf(anchor))
            }
        })
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"
        /**
         * Caps each direction, so at most 41 rows show: 20 older, the anchor, and 20 newer.
         */
        private const val PAGE = 20

        @JvmStatic
        fun start(context: Context, message: IMMessage) {
            val intent = Intent(context, DisplayMessageActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE, message)
            context.startActivity(intent)
        }
    }
}
