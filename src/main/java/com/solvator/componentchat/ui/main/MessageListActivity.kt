/*
 * Base screen for lists of one session's IM messages, built on the global_search_result binding.
 * initView wires the list, the back and clear buttons, and a text watcher that trims the text and
 * passes it to onKeyWord. Subclasses choose what a keyword does, often by calling search with
 * their session. Both search results and preset lists go through show, which fills shown and the
 * adapter in the same order so that row n opens shown[n].
 */
package com.solvator.componentchat.ui.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.im.IMUserHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.GlobalSearchResultBinding
import com.solvator.componentchat.di.other.MActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * A list of one session's messages, sender and text per row, on the search result layout; the
 * search field filters the session's messages by their text. A tapped row opens its message.
 */
abstract class MessageListActivity : MActivity<EPresenter, GlobalSearchResultBinding>() {

    protected val shown = mutableListOf<IMMessage>()

    /**
     * Set in initView, so show must not run before initView.
     */
    private lateinit var adapter: ArrayAdapter<String>

    override fun getLayoutId(): Int {
        return R.layout.global_search_result
    }

    override fun initView() {
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        mBinding.searchResultList.adapter = adapter
        mBinding.searchResultList.setOnItemClickListener { _, _, position, _ ->
            DisplayMessageActivity.start(this, shown[position])
        }
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.ivClear.setOnClickListener { mBinding.edSearchContent.setText("") }
        mBinding.edSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so text of only spaces counts as empty: the clear icon hides and search
                // shows nothing.
                val keyWord = s?.toString()?.trim() ?: ""
                mBinding.ivClear.visibility = if (keyWord.isEmpty()) View.GONE else View.VISIBLE
                onKeyWord(keyWord)
            }
        })
    }

    /** What a changed search text does; by default nothing. */
    protected open fun onKeyWord(keyWord: String) {}

    /** Shows the session's messages whose text contains keyWord; an empty keyWord shows none. */
    protected fun search(sessionId: String, sessionType: SessionTypeEnum, keyWord: String) {
        if (keyWord.isEmpty()) {
            show(emptyList())
            // show has just made the empty view visible for the empty list; hiding it afterwards
            // means an empty keyword shows no notice.
            mBinding.emptyView.visibility = View.GONE
            return
        }
        val anchor = MessageBuilder.createTextMessage(sessionId, sessionType, "")
        // Int.MAX_VALUE asks for the whole history in one call; the keyword filter then runs in
        // memory on the result.
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, Int.MAX_VALUE, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) {
                    // Case is ignored, so keyword abc matches xABCy. The == true check drops
                    // messages with null content.
                    show(result?.filter { it.content?.contains(keyWord, true) == true } ?: emptyList())
                }

                override fun onFailed(code: Int) {
                    show(emptyList())
                }

                override fun onException(exception: Throwable?) {
                    show(emptyList())
                }
            })
    }

    protected fun show(messages: List<IMMessage>) {
        shown.clear()
        shown.addAll(messages)
        adapter.clear()
        // Row text is the sender's display name, then ": ", then the message text, with null text
        // shown as empty, e.g. name: hi.
        adapter.addAll(messages.map { IMUserHelper.getUserDisplayName(it.fromAccount) + ": " + (it.content ?: "") })
        mBinding.emptyView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }
}
