/*
 * Shows contact search results by hosting a ChooseChatContactFragment in search mode. start packs
 * the keyword and an optional ChatContactDataModel into the Intent under "keyWord" and "model".
 * onCreate reads them back and hands them to the fragment, turning a missing keyword into an empty
 * string. No presenter or event bus is used, and findCachedView memoises findViewById lookups in a
 * lazily created map.
 */
package com.solvator.componentchat.ui.searchcontact.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseChatContactFragment

/**
 * 搜索联系人结果列表
 */
class SearchContactResultActivity : BaseActivity<BasePresenter>(){

    override fun getContentViewOrResId(): Any {
        return R.layout.chat_followme_activity_search_contact_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView: HeaderView = findViewById(R.id.headerView)
        titleView.bindActivity(this)
        // 获取输入的关键词
        val keyWord = intent.getStringExtra("keyWord")
        // 获取列表数据
        val listModel = intent.getParcelableExtra<ChatContactDataModel>("model")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and a second add would stack a duplicate in
        // content_layout.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_layout, ChooseChatContactFragment.newInstance(ChooseChatContactFragment.typeSearch, listModel, keyWord ?: ""))
                .commit()
        }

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
         * 打开搜索联系人结果页
         */
        fun start(context: Context, keyWord : String, model: ChatContactDataModel?) {

            val intent = Intent(context, SearchContactResultActivity::class.java)
            intent.putExtra("keyWord", keyWord)
            // When the model is left out, getParcelableExtra returns null in onCreate and that
            // null is passed to the fragment as is.
            if (model != null){
                intent.putExtra("model", model)
            }
            context.startActivity(intent)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * 清空View缓存
     */
    fun clearViewCache() {
        // Drops every cached view so later findCachedView calls go back to findViewById; the map
        // itself is kept.
        viewCache?.clear()
    }

    /**
     * 查找View,并缓存
     */
    fun findCachedView(id: Int): View? {
        viewCache = viewCache ?: HashMap()
        // A cached null looks the same as a miss, so an id that is not found is looked up again on
        // each call.
        return viewCache?.get(id) ?: findViewById<View?>(id).also {
            viewCache?.put(id, it)
        }
    }
}
