/*
 * Shows search results when picking contacts to invite into a group, hosting a
 * ChooseInviteMemberFragment built with the search type constant from ChooseChatContactFragment.
 * start passes the keyword and the group id as "keyWord" and "teamId" extras. onCreate reads both
 * back and turns either one into an empty string if it is absent. No presenter or event bus is
 * used, and findCachedView keeps a lazily created id-to-View map.
 */
package com.solvator.componentchat.ui.searchcontact.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseChatContactFragment
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseInviteMemberFragment

/**
 * 搜索群邀请联系人列表
 */
class SearchInviteMemberResultActivity : BaseActivity<BasePresenter>(){

    override fun getContentViewOrResId(): Any {
        return R.layout.chat_followme_activity_search_contact_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView: HeaderView = findViewById(R.id.headerView)
        titleView.bindActivity(this)
        // 获取输入的关键词
        val keyWord = intent.getStringExtra("keyWord")
        // 获取群ID
        val teamId = intent.getStringExtra("teamId")

        // The fragment is added only when there is no saved state, since on recreation the
        // fragment manager restores the one already attached.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.content_layout, ChooseInviteMemberFragment.newInstanceWithKeyWord(ChooseChatContactFragment.typeSearch, teamId?: "", keyWord ?: ""))
            .commit()

    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    companion object{

        /**
         * 打开搜索群邀请联系人结果页
         */
        fun start(context: Context, keyWord : String, teamId: String) {

            val intent = Intent(context, SearchInviteMemberResultActivity::class.java)
            intent.putExtra("keyWord", keyWord)
            // These keys must match the ones onCreate reads, or the fragment receives empty
            // strings.
            intent.putExtra("teamId", teamId)
            context.startActivity(intent)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * 清空View缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 查找View,并缓存
     */
    fun findCachedView(id: Int): View? {
        viewCache = viewCache ?: HashMap()
        // The map is created on first use; an id whose lookup returns null is stored as null and
        // is therefore looked up again next time.
        return viewCache?.get(id) ?: findViewById<View?>(id).also {
            viewCache?.put(id, it)
        }
    }
}
