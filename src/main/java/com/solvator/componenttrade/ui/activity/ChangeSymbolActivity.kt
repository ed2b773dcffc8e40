/*
 * Shows a searchable list of trading symbols and returns the one the user taps to the activity
 * that opened it. start opens the screen with the current symbol name, and initData reads that
 * name back before any list is built, because setSymbolList uses it to mark the selected row.
 * setSymbolList puts a "my symbols" section first, then one titled section per symbol type from
 * OnlineOrderDataManager. The adapter keeps the filteredItems list object, so every refresh clears
 * and refills that same list, then calls notifyDataSetChanged. Typing runs filterSymbols, and
 * tapping a symbol sets RESULT_OK with its name and finishes.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolItemBean
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolTitleItemBean
import com.solvator.componenttrade.ui.adapter.ChangeSymbolAdapter
import com.solvator.componenttrade.ui.contract.ChangeSymbolContract
import com.solvator.componenttrade.ui.presenter.ChangeSymbolPresenter

import java.util.Locale

class ChangeSymbolActivity : BaseActivity<ChangeSymbolContract.Presenter>(),
    ChangeSymbolContract.View,
    ChangeSymbolAdapter.OnItemClickListener {
    private val etSearch: EditText by lazy { findViewById<EditText>(R.id.et_trade_activity_change_symbol) }//输入框
    private val ivClear: ImageView by lazy { findViewById<ImageView>(R.id.iv_trade_activity_change_symbol_clear) }//清除输入框按钮
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_trade_activity_change_symbol) }//列表
    private val llSearchEmpty: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_trade_activity_change_symbol_search_empty) }//搜索无结果
    private val llBg: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_trade_activity_change_symbol_bg) }//背景
    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }
    /**
     * Holds the title and symbol rows of every type section; this is the only list that searching
     * looks through.
     */
    private var symbolItems: ArrayList<MultiItemEntity> = ArrayList()
    /**
     * Filled in initData from the intent extra and compared with each symbol's brokeIdSymbolName
     * to set isSelected.
     */
    private var symbolName: String = ""
    private var filteredItems: ArrayList<MultiItemEntity> = ArrayList()
    private var mySymbolItems: ArrayList<MultiItemEntity> =
        ArrayList()//我的标的，不参与搜索，未搜索时显示在filteredItems最前面
    /**
     * The adapter is handed filteredItems itself, so that list must be refilled in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private var adapter: ChangeSymbolAdapter = ChangeSymbolAdapter(filteredItems)
    override fun getContentViewOrResId(): Any {
        return R.layout.trade_activity_change_symbol
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    companion object {
        /**
         * An empty name opens nothing; otherwise the screen opens with request code 100, which the
         * caller's result handling has to match.
         */
        fun start(activity: Activity, symbolName: String) {
            if (TextUtils.isEmpty(symbolName)) {
                return
            }
            val intent = Intent(activity, ChangeSymbolActivity::class.java)
            intent.putExtra("symbolName", symbolName)
            activity.startActivityForResult(intent, 100)
            activity.overridePendingTransition(R.anim.push_in_left, R.anim.push_out_left)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs the same transition on pause, so leaving the screen through finish is animated as
        // well.
        overridePendingTransition(R.anim.push_in_left, R.anim.push_out_left)
    }

    override fun onSymbolClick(bean: ChangeSymbolItemBean) {
        // A symbol with an empty name is ignored and the screen stays open; otherwise the name
        // goes back under the "standardName" extra.
        if (!TextUtils.isEmpty(bean.symbol?.brokeIdSymbolName)) {
            val intent = Intent()
            intent.putExtra("standardName", bean.symbol?.brokeIdSymbolName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun setSymbolList(list: ArrayList<ChangeSymbolItemBean>?) {
        // All three lists are cleared first, so a second call rebuilds them rather than appending
        // duplicates.
        mySymbolItems.clear()
        filteredItems.clear()
        symbolItems.clear()
        // With a null or empty list no "my symbols" title is added; a list of two gives
        // mySymbolItems a title plus two rows.
        if (list != null && list.isNotEmpty()) {
            val titleItem = ChangeSymbolTitleItemBean().apply {
                this.title = ResUtils.getString(R.string.trade_symbol_change_symbol_my_symbol)//添加了我的标的标题
            }
            mySymbolItems.add(titleItem)
            mySymbolItems.addAll(list)
        }
        //组装不同类型的标的
        dataManager.symbolTypes.forEach { type ->
            val symbols = dataManager.getDemoSymbolsByType(type.typeIdInteger)
            // A type with no symbols gets no title row, so no empty sections appear.
            if (symbols.isNotEmpty()) {
                val titleItem = ChangeSymbolTitleItemBean().apply {
                    this.title = type.symbolTitle
                }
                symbolItems.add(titleItem)
                dataManager.getDemoSymbolsByType(type.typeIdInteger).forEach { symbol ->
                    symbol as MT4Symbol
                    val demoItem = ChangeSymbolItemBean().apply {
                        this.symbol = symbol
                        this.isSelected = symbol.brokeIdSymbolName == symbolName
                    }
                    symbolItems.add(demoItem)
                }
            }
        }
        //mySymbolItems 总是在最前面显示
        filteredItems.addAll(mySymbolItems)
        // Unfiltered order is my-symbol rows first, then the type sections in symbolTypes order.
        filteredItems.addAll(symbolItems)
        //通知列表刷新
        adapter.notifyDataSetChanged()
    }

    override fun createPresenter(): ChangeSymbolContract.Presenter {
        return ChangeSymbolPresenter(this)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    private fun initViews() {
        llSearchEmpty.visibility = View.GONE
        adapter.listener = this
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {//输入框内容不为空清除按钮才可以显示
                if (TextUtils.isEmpty(s)) {
                    ivClear.visibility = View.INVISIBLE
                } else {
                    ivClear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int,
            ) {
            }

            // The key is uppercased with the default locale, and names are uppercased the same way
            // in filterSymbols, so "eur" becomes "EUR" and matches "EURUSD".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //将搜索的key转换为大写
                val key = s.toString().uppercase(Locale.getDefault())
                //执行搜索
                filterSymbols(key)

            }
        })

        //清除按钮清空搜索key
        ivClear.setOnClickListener {
            // Setting empty text fires the watcher, which hides this button and calls
            // filterSymbols with an empty key to restore the full list.
            etSearch.setText("")
        }
        //点击背景关闭改标的activity
        llBg.setOnClickListener {
            finish()
        }

    }

    /**
     * A non-empty key keeps only symbol rows from symbolItems whose uppercased name contains it;
     * title rows and mySymbolItems are left out of results.
     */
    private fun filterSymbols(key: String) {
        filteredItems.clear()
        if (!TextUtils.isEmpty(key)) {
            for (item in symbolItems) {
                if (TextUtils.isEmpty(key)) {
                    break//如果搜索key换为空直接终止搜索
                }
                // Title rows fail this type check and are skipped, so the cast below only meets
                // symbol rows.
                if (item.itemType == ChangeSymbolAdapter.getSymbolType()) {
                    item as ChangeSymbolItemBean
                    //如果标的名字包含搜索key就过滤添加到结果列表中

                    if (!TextUtils.isEmpty(item.symbol?.brokeIdSymbolName) && item.symbol?.brokeIdSymbolName?.uppercase(Locale.getDefault())!!
                            .contains(key)
                    ) {
                        filteredItems.add(item)
                    }
                }
            }
            // No matches swaps the list for the empty-result view; any match shows the list again.
            if (!TextUtils.isEmpty(key) && filteredItems.isEmpty()) {
                //搜索无结果
                llSearchEmpty.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                //搜索有结果
                llSearchEmpty.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }

            //搜索结果按照字母顺序进行排序
            filteredItems.sortWith { o1, o2 ->
                if (o1.itemType == ChangeSymbolAdapter.getSymbolType()) {
                    o1 as ChangeSymbolItemBean
                    o2 as ChangeSymbolItemBean
                    if (!TextUtils.isEmpty(o1.symbol?.brokeIdSymbolName)) {
                        o1.symbol?.brokeIdSymbolName?.compareTo(o2.symbol?.brokeIdSymbolName ?: "") ?: -1
                    } else {
                        -1
                    }
                } else {
                    -1
                }
            }
        } else {
            //搜索key为空，显示全部标的
            llSearchEmpty.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // An empty key restores both sections in build order, with no sorting.
            filteredItems.addAll(mySymbolItems)
            filteredItems.addAll(symbolItems)
        }
        // The adapter gets the key on every call, including the empty one after clearing.
        adapter.setSearchKey(key)//将搜索key传给列表
        //刷新列表
        adapter.notifyDataSetChanged()
    }

    private fun initData() {
        // A missing extra becomes an empty string, so no row is marked selected.
        symbolName = intent.getStringExtra("symbolName") ?: ""
        // Logged-out users skip the presenter and see only the type sections, with no my-symbols
        // title.
        if (UserManager.isLoggedIn()) {
            presenter.getSymbolList(symbolName)
        } else {
            setSymbolList(null)
        }
    }
}
