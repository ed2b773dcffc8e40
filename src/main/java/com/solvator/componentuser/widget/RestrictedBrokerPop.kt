/*
 * Shows a bottom popup for a trader account's restricted broker list, with a search mode for
 * adding brokers to it. setData must run before the popup is created, because onCreate wraps
 * whiteList in the list adapter and later requests go through lPresenter. onCreate casts the
 * context to TraderSettingActivity and registers this popup for its callbacks. Typing, adding and
 * deleting call the presenter, and the results come back through the setOn… callbacks, which
 * update whiteList and searchResults in place. Both adapters hold these same list objects, so the
 * lists are changed in place and never replaced.
 */
package com.solvator.componentuser.widget

import android.content.Context
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.net.model.newmodel.request.BrokerListRequest
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentuser.R
import com.solvator.componentuser.adapter.RestrictedBrokerAdapter
import com.solvator.componentuser.adapter.SearchBrokerAdapter
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RestrictedBrokerPop(context: Context) :
    BottomPopupView(context),
    View.OnClickListener,
    TextWatcher,
    OnItemChildClickListener,
    TraderSettingActivity.OnGetSearchBrokerListListener {
    private var ivClose: ImageView? = null
    private var addButton: QMUIRoundButton? = null
    private var brokerRecycler: MaxHeightRecyclerView? = null
    private var lPresenter: TraderDetailPresenter? = null
    private var group1: Group? = null
    private var restrictedTip: TextView? = null
    private var accountId: Int = 0
    private var restrictedAdapter: RestrictedBrokerAdapter? = null
    private var searchAdapter: SearchBrokerAdapter? = null
    private var searchInput: EditText? = null
    private var clearButton: ImageView? = null
    private var cancelButton: TextView? = null
    private var searchRecycler: MaxHeightRecyclerView? = null
    private var group2: Group? = null
    private var unrestrictedTip: TextView? = null

    /**
     * Type given to models built when a search result is added; searchType marks models built from
     * search responses.
     */
    private var addType: Int = 0
    private var whiteList: ArrayList<BrokerListModel> = arrayListOf()
    private var searchResults: ArrayList<BrokerListModel> = arrayListOf()
    private val searchType: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.layout_restrict_broker
    }

    /**
     * Copies into the existing whiteList instead of replacing it, so an adapter already holding
     * that list still sees the new contents.
     */
    fun setData(
        list: MutableList<BrokerListModel>,
        mPresenter: TraderDetailPresenter,
        accountId: Int
    ) :
            RestrictedBrokerPop {
        lPresenter = mPresenter
        this.accountId = accountId
        whiteList.clear()
        whiteList.addAll(list)
        return this@RestrictedBrokerPop
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.layout_iv_close -> {
                dismiss()
            }
            // Switches to search mode by hiding group1 and showing group2. Setting empty text
            // fires onTextChanged, which clears any old results before the keyboard is shown.
            v?.id == R.id.layout_qb_add -> {
                group1?.visibility = View.GONE
                group2?.visibility = View.VISIBLE
                unrestrictedTip?.visibility = View.INVISIBLE
                restrictedTip?.visibility = View.GONE
                brokerRecycler?.visibility = View.GONE
                searchRecycler?.visibility = View.GONE
                searchInput?.requestFocus()
                searchInput?.setText("")
                searchInput?.setSelection(0)
                KeyboardUtils.showSoftInput(searchInput)
            }

            // Cancel closes the whole popup rather than going back to the list view.
            v?.id == R.id.broker_tv_cancel -> {
                dismiss()
                KeyboardUtils.hideSoftInput(searchInput)
            }
            // The empty text also fires onTextChanged, which hides the clear button and clears
            // searchResults.
            v?.id == R.id.iv_clear -> {
                searchInput?.setText("")
                searchRecycler?.visibility = View.INVISIBLE
                unrestrictedTip?.visibility = View.INVISIBLE
            }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.layout_iv_close) as ImageView?
        addButton = findViewById(R.id.layout_qb_add) as QMUIRoundButton?
        brokerRecycler = findViewById(R.id.recyclerview_broker) as MaxHeightRecyclerView?
        group1 = findViewById(R.id.group1) as Group?
        restrictedTip = findViewById(R.id.tv_restricted_broker) as TextView?

        val myLayout = LinearLayoutManager(context)
        myLayout.orientation = LinearLayoutManager.VERTICAL
        brokerRecycler?.layoutManager = myLayout
        restrictedAdapter = RestrictedBrokerAdapter(whiteList)
        brokerRecycler?.adapter = restrictedAdapter
        restrictedAdapter?.setOnItemChildClickListener(this)
        restrictedAdapter?.addChildClickViewIds(R.id.layout_iv_close)
        (context as TraderSettingActivity).setSearchBrokerListListener(this)
        if (whiteList.isEmpty()) {
            restrictedTip?.visibility = View.VISIBLE
        } else {
            restrictedTip?.visibility = View.INVISIBLE
            brokerRecycler?.visibility = View.VISIBLE
            restrictedAdapter?.notifyDataSetChanged()
        }
        searchInput = findViewById(R.id.ed_search_content) as EditText?
        clearButton = findViewById(R.id.iv_clear) as ImageView?
        cancelButton = findViewById(R.id.broker_tv_cancel) as TextView?
        searchRecycler = findViewById(R.id.recyclerview_serch) as MaxHeightRecyclerView?
        group2 = findViewById(R.id.group2) as Group?
        unrestrictedTip = findViewById(R.id.tv_unrestricted_broker) as TextView?

        val myLayout2 = LinearLayoutManager(context)
        myLayout2.orientation = LinearLayoutManager.VERTICAL
        searchRecycler?.layoutManager = myLayout2
        searchAdapter = SearchBrokerAdapter(searchResults)
        searchRecycler?.adapter = searchAdapter
        searchAdapter?.setOnItemChildClickListener(this)
        searchAdapter?.addChildClickViewIds(R.id.layout_iv_add)

        ivClose?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        addButton?.setOnClickListener(this)
        searchInput?.addTextChangedListener(this)
        clearButton?.setOnClickListener(this)
    }

    /**
     * Both adapters report to this method, and the clicked view's id tells them apart: the close
     * icon belongs to whitelist rows and the add icon to search rows. brokerId is parsed with
     * toInt, so a non-numeric id throws NumberFormatException. The position goes to the presenter
     * and comes back in the matching callback.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var model: BrokerListModel
        var request = BrokerListRequest()
        when {
            view?.id == R.id.layout_iv_close -> {
                request.id = whiteList[position].brokerId.toInt()
                lPresenter?.deleteBrokerToTrader(accountId.toString(), request, position)
            }
            view?.id == R.id.layout_iv_add -> {
                request.id = searchResults[position].brokerId.toInt()
                // A new model with addType is built from the search row and passed along, so
                // setOnAddBrokerListener can append it to whiteList when the add succeeds.
                model = BrokerListModel()
                model.type = addType
                model.brokerId = searchResults[position].brokerId
                model.brokerName = searchResults[position].brokerName
                lPresenter?.addBrokerToTrader(accountId.toString(), request, position, model)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Each non-empty change sends a new search request; emptying the field clears results locally
     * without a request.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s)) {
            clearButton?.visibility = View.GONE
            unrestrictedTip?.visibility = View.INVISIBLE
            searchRecycler?.visibility = View.INVISIBLE
            searchResults.clear()
            searchAdapter?.notifyDataSetChanged()
        } else {
            clearButton?.visibility = View.VISIBLE
            //开启请求
            lPresenter?.searchBrokerList(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun setTraderAccountPromiseListener(position: String) {
    }

    /**
     * Flips inWhiteList on the first search result with the same brokerId, then refreshes the
     * search list so that row's icon changes.
     */
    override fun setOnAddBrokerListener(position: Int, model: BrokerListModel) {
        whiteList.add(model)
        searchResults.firstOrNull { it.brokerId == model.brokerId }?.let { it.inWhiteList = !it.inWhiteList }
        searchAdapter?.notifyDataSetChanged()
    }

    override fun setOnDeleteBrokerListener(position: Int) {
        // Relies on the position from onItemChildClick still pointing at the same entry when the
        // callback arrives.
        whiteList.removeAt(position)
        restrictedAdapter?.notifyDataSetChanged()
        if (whiteList.isEmpty()) {
            restrictedTip?.visibility = View.VISIBLE
            brokerRecycler?.visibility = View.INVISIBLE
        }
    }

    override fun setOnGetSearchBrokerListFailed(msg: String) {
        searchRecycler?.visibility = View.GONE
        unrestrictedTip?.visibility = View.VISIBLE
    }

    /**
     * The input is checked again because the response can arrive after the user has cleared the
     * field, and stale results are then dropped.
     */
    override fun setOnGetSearchBrokerListListener(response: SearchBrokerListResponse) {
        searchResults.clear()
        if (searchInput?.text.toString().isEmpty()) {
            searchRecycler?.removeAllViews()
            searchRecycler?.visibility = View.GONE
            unrestrictedTip?.visibility = View.INVISIBLE
        } else {
            var model: BrokerListModel
            // Every response item becomes a row, flagged inWhiteList when some whitelist entry has
            // the same brokerId; e.g. 3 brokers with one already restricted give 3 rows, one
            // flagged. A null list gives no rows and shows the "not found" tip.
            response.list?.forEach {
                model = BrokerListModel()
                model.type = searchType
                model.brokerId = it.brokerId.toString()
                model.brokerName = it.name
                whiteList.forEach { whiteList ->
                    if (whiteList.brokerId == it.brokerId) {
                        model.inWhiteList = (whiteList.brokerId == it.brokerId)
                    }
                }
                searchResults.add(model)
            }
            if (searchResults.isEmpty()) {
                searchRecycler?.removeAllViews()
                searchRecycler?.visibility = View.GONE
                unrestrictedTip?.visibility = View.VISIBLE
            } else {
                searchRecycler?.removeAllViews()
                searchRecycler?.visibility = View.VISIBLE
                searchAdapter?.notifyDataSetChanged()
                unrestrictedTip?.visibility = View.INVISIBLE
            }
        }
    }
}
