/*
 * Lets the user find tradable symbols by name and add them to or remove them from their optional
 * list, with a tab pager of symbol categories under the search box. initViews attaches the
 * listeners, builds the pager from the data manager's symbol types, and then snapshots the
 * tradable and already-selected symbols. Each text change runs search over tradableSymbols into
 * searchResults, the list the adapter shares. A check change goes to the presenter, and
 * onSymbolResult applies the outcome to the data manager and saves it. finish compares the
 * selection with the snapshot. Every step picks its source by UserManager.isProfessionalBroker():
 * the symbol map and selectedSymbols, or their MT4 counterparts.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.kotlin.setupColoredLineIndicator
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolSearchBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.adapter.SymbolSearchAdapter
import com.solvator.componenttrade.ui.fragment.SymbolSearchFragment
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.util.Locale

/**
 * 品种搜索
 */
class SymbolSearchActivity : MActivity<SymbolSearchPresenter, TradeActivitySymbolSearchBinding>(),
    SymbolSearchPresenter.View, SymbolSearchAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Resolved on first use; initViewPager, onSymbolResult and finish read through it.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }
    /**
     * The same instance is handed to the adapter below, so search must change it in place and
     * never reassign it, or the adapter would keep showing the old list.
     */
    private val searchResults = ArrayList<BaseSymbolModel>()
    /**
     * Only symbols in this list can be found by search; it stays empty until initSymbolData runs.
     */
    private val tradableSymbols = ArrayList<BaseSymbolModel>() // 可交易的品种列表
    /**
     * Read again only in finish, where it is compared with the live selection to decide
     * listChanged.
     */
    private val initialOptionalSymbols = ArrayList<BaseSymbolModel>() // 初始的自选列表

    private val searchAdapter = SymbolSearchAdapter(searchResults)

    /**
     * Holds the loading dialog from onCheckChange so onSymbolResult can dismiss it; each check
     * change overwrites it.
     */
    private var tipDialog: QMUITipDialog? = null

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Both lists are cleared first, so a repeated call rebuilds them rather than appending
     * duplicates; contains() uses equals, so one entry is kept per equal symbol.
     */
    private fun initSymbolData() {
        tradableSymbols.clear()
        initialOptionalSymbols.clear()
        // 专业版用户
        if (UserManager.isProfessionalBroker()) {
            // 可交易品种
            OnlineOrderDataManager.getInstance().getSymbolMap().values.forEach {
                // A symbol is kept if it is not missing and trade is enabled together with open or
                // close; for example trade=true, open=false, close=true is kept, while trade=false
                // is dropped whatever the other two flags are.
                if (!it.isMiss) {
                    // 添加可交易且可开仓的品种  或者 可交易且可平仓的品种
                    if ((it.isTradeEnable && it.isOpenEnable || it.isTradeEnable && it.isCloseEnable) && !tradableSymbols.contains(
                            it
                        )
                    ) {
                        tradableSymbols.add(it)
                    }
                }
            }

            // 首先就加载已选择的自选品种，此处复制一份，为了后面知道是否用户改动了自选
            OnlineOrderDataManager.getInstance().selectedSymbols.forEach {
                // The elements are copied into a separate list, so later add/remove calls on
                // selectedSymbols in onSymbolResult leave this snapshot unchanged.
                if (!initialOptionalSymbols.contains(it)) {
                    initialOptionalSymbols.add(it)
                }
            }

        }
        //mt4用户
        else {
            // 可交易品种
            OnlineOrderDataManager.getInstance().getMt4SymbolMap().values.forEach {
                // Same filter as the professional branch, applied to the MT4 map.
                if (!it.isMiss) {
                    // 添加可交易且可开仓的品种  或者 可交易且可平仓的品种
                    if ((it.isTradeEnable && it.isOpenEnable || it.isTradeEnable && it.isCloseEnable) && !tradableSymbols.contains(
                            it
                        )
                    ) {
                        tradableSymbols.add(it)
                    }
                }
            }

            // 首先就加载已选择的自选品种，此处复制一份，为了后面知道是否用户改动了自选
            OnlineOrderDataManager.getInstance().selectedMt4Symbols.forEach {
                if (!initialOptionalSymbols.contains(it)) {
                    initialOptionalSymbols.add(it)
                }
            }
        }
    }

    /**
     * Adds a title and a fragment for a type only when its list for the current account kind is
     * non-null and non-empty, so mTitles and fragmentList stay index-aligned for the indicator and
     * pager.
     */
    private fun initViewPager() {
        val mTitles = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()
        dataManager.symbolTypes.forEach {
            if (!UserManager.isProfessionalBroker()) {
                dataManager.getMt4SymbolsByType(it.typeIdInteger)?.let { list ->
                    if (list.isNotEmpty()) {
                        mTitles.add(it.symbolTitle)
                        fragmentList.add(SymbolSearchFragment.newInstance(it.typeIdInteger))
                    }
                }
            } else {
                dataManager.getSymbolsByType(it.typeIdInteger)?.let { list ->
                    if (list.isNotEmpty()) {
                        mTitles.add(it.symbolTitle)
                        fragmentList.add(SymbolSearchFragment.newInstance(it.typeIdInteger))
                    }
                }
            }
        }

        val mIndicator = mBinding.indicator
        setupColoredLineIndicator(
            this,
            R.color.color_999999,
            R.color.color_333333,
            mIndicator,
            mTitles,
            false,
            ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x30)
        ) {
            // The indicator's click callback passes the tab index, and that index is valid because
            // titles and fragments are built in the same order.
            mBinding.viewPager.currentItem = it
        }

        //不需要滑动
        mBinding.viewPager.setNoScroll(true)
        // The adapter returns the prebuilt instances from fragmentList and does not create new
        // fragments in getItem.
        mBinding.viewPager
            .adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        //ViewPager预加载页面数
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }

    private fun initListeners() {
        StatisticsWrap.trackPageViewWithUser("/交易首页/添加品种搜索页")
        mBinding.searchEdit.clearFocus()
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            // Non-empty text swaps the category pager and dim overlay for the result list and
            // clear button; empty text swaps them back.
            override fun afterTextChanged(s: Editable?) {
                VibratorUtil.Vibrate(this@SymbolSearchActivity, 20)
                if (!TextUtils.isEmpty(s)) {
                    mBinding.searchLayout.visibility = View.VISIBLE
                    mBinding.clearImage.visibility = View.VISIBLE
                    mBinding.categoryLayout.visibility = View.GONE
                    mBinding.blackBgLayout.visibility = View.GONE
                } else {
                    mBinding.clearImage.visibility = View.GONE
                    mBinding.searchLayout.visibility = View.GONE
                    mBinding.categoryLayout.visibility = View.VISIBLE
                    mBinding.blackBgLayout.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                // Uppercases the query with the default locale, and search uppercases each name
                // the same way, so "eur" matches "EURUSD".
                search(s.toString().uppercase(Locale.getDefault()))
            }
        })

        // 获得焦点且输入框为空时显示遮罩
        mBinding.searchEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus || !TextUtils.isEmpty(mBinding.searchEdit.text)) {
                    // The overlay shows only while the box is focused and empty; losing focus or
                    // having text hides it.
                    mBinding.blackBgLayout.visibility = View.GONE
                } else {
                    mBinding.blackBgLayout.visibility = View.VISIBLE
                }
            }

        mBinding.searchEdit.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> mBinding.searchEdit.requestFocus()
                else -> {}
            }
            // Returning false lets the Enter key event continue to the EditText's own handling.
            false
        }
        mBinding.resultList.layoutManager = LinearLayoutManager(this)
        mBinding.resultList.adapter = searchAdapter
        searchAdapter.onItemClickListener = this
        mBinding.clearImage.setOnClickListener(this)
        mBinding.cancelText.setOnClickListener(this)
        mBinding.blackBgLayout.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_symbol_search
    }

    /**
     * The listeners are attached before initSymbolData fills tradableSymbols. This works only while the
     * input starts empty, because any search before initData would find nothing.
     */
    override fun initViews() {
        initListeners()
        initViewPager()
        initSymbolData()
    }

    /**
     * An empty key leaves the run block through return@breaking before anything is added, so
     * clearing the box yields an empty result list.
     */
    private fun search(symbolKey: String) {
        searchResults.clear()
        run breaking@{
            tradableSymbols.forEach {
                if (TextUtils.isEmpty(symbolKey)) {
                    return@breaking
                }
                if (!TextUtils.isEmpty(it.symbolName)
                    && it.symbolName.uppercase(Locale.getDefault())
                        .contains(symbolKey)
                ) {
                    searchResults.add(it)
                }
            }
        }
        // Orders results by String.compareTo on symbolName, so "EURUSD" comes before "GBPUSD"; an
        // empty name on the left returns -1.
        searchResults.sortWith { o1, o2 ->
            if (TextUtils.isEmpty(o1.symbolName)) -1 else o1.symbolName.compareTo(
                o2.symbolName
            )
        }
        // The adapter receives the uppercased key along with the refreshed list.
        searchAdapter.setSearchKey(symbolKey)
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * listChanged tells the caller whether the optional list now differs, by equals, from the copy
     * taken in initSymbolData. RESULT_CANCELED is sent even when it changed, so the caller must read the
     * extra rather than the result code.
     */
    override fun finish() {
        val bundle = Bundle()
        // 如果选中自选列表与初始列表不相同
        if (UserManager.isProfessionalBroker()) {
            // List != compares elements in order. With initial [A, B], removing and re-adding A
            // gives [A, B] (unchanged), but removing and re-adding B gives [B, A] (changed),
            // because additions go to index 0.
            bundle.putBoolean(
                "listChanged", dataManager.selectedSymbols != initialOptionalSymbols
            )
        } else {
            bundle.putBoolean(
                "listChanged", dataManager.selectedMt4Symbols != initialOptionalSymbols
            )
        }

        intent.putExtras(bundle)
        setResult(Activity.RESULT_CANCELED, intent)
        super.finish()
    }


    override fun onBackPressed() {
        val blackBgLayout = mBinding.blackBgLayout
        // When the overlay is showing, back only drops focus, hides the keyboard and hides the
        // overlay; the activity finishes on a later press.
        if (blackBgLayout.getVisibility() == View.VISIBLE) {
            mBinding.searchEdit.clearFocus()
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus?.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            mBinding.blackBgLayout.setVisibility(View.GONE)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Row taps do nothing here; optional-list changes come only through onCheckChange.
     */
    override fun onItemClick(item: BaseSymbolModel) {
    }

    override fun onCheckChange(item: BaseSymbolModel) {
        // The dialog stays up until the presenter answers through onSymbolResult.
        tipDialog = createTipDialog(this, "", 1)
        tipDialog?.show()
        mPresenter.selectSymbol(item)
    }

    /**
     * 选择自选品种回调
     */
    override fun onSymbolResult(result: Boolean, symbol: BaseSymbolModel) {
        // symbol.isUserSelected is read before it is flipped below, so true means the request
        // removed the symbol and false means it added it.
        tipDialog?.dismiss()
        if (result) {
            ActivityTools.playSound(this, R.raw.do_success)
            //专业版
            if (UserManager.isProfessionalBroker()) {
                // 已选自选中删除了此品种
                if (symbol.isUserSelected) {
                    dataManager.selectedSymbols.remove(symbol)
                } else {
                    // New selections go to the front of the list, which affects the order
                    // comparison in finish.
                    dataManager.selectedSymbols.add(0, symbol as Symbol)
                }
                // The flag is flipped on the map entry found by symbolName, so the adapter's
                // refresh shows the new state.
                dataManager.getSymbolMap()[symbol.symbolName]?.isUserSelected =
                    !dataManager.getSymbolMap()[symbol.symbolName]?.isUserSelected!!
                searchAdapter.notifyDataSetChanged()
            } else {
                // 已选自选中删除了此品种
                if (symbol.isUserSelected) {
                    dataManager.selectedMt4Symbols.remove(symbol)
                } else {
                    dataManager.selectedMt4Symbols.add(0, symbol as MT4Symbol)
                }
                dataManager.getMt4SymbolMap()[symbol.symbolName]?.isUserSelected =
                    !dataManager.getMt4SymbolMap()[symbol.symbolName]!!.isUserSelected
                searchAdapter.notifyDataSetChanged()
            }
            // 点选自选成功了，主动存一下自选列表
            OnlineOrderDataManager.getInstance().saveCustomList()
        } else {
            ActivityTools.playSound(this, R.raw.do_failed)
            // The flag was not flipped on failure, so it still shows which action was attempted
            // and picks the delete or add failure message.
            if (symbol.isUserSelected) {
                val errorMsg = ResUtils.getString(R.string.delete_fail)
                createTipDialog(this, errorMsg, 3).showTime(1000)
            } else {
                val errorMsg = ResUtils.getString(R.string.add_fail)
                createTipDialog(this, errorMsg, 3).showTime(1000)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Setting empty text fires the TextWatcher, which clears the results and brings
                // back the categories.
                mBinding.searchEdit.setText("")
            }
            R.id.tv_cancel -> {
                // Goes through the overridden finish, so the caller gets the listChanged extra.
                finish()
            }
            R.id.ll_black_bg -> {
                // Clearing focus fires the focus listener with hasFocus false, and that listener
                // hides the overlay.
                mBinding.searchEdit.clearFocus()
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    currentFocus?.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

}
