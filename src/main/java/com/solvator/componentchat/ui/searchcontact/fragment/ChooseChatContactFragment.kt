/*
 * Shows one category of chat contacts (all, followed, fans or search results) in a RecyclerView
 * and fills it through its presenter. onCreate reads the type, keyword and optional data model
 * from the arguments bundle written by newInstance, and onCreateView builds the adapter and sends
 * the first request. The presenter answers through notifyData or notifyDataFail, and both tell
 * loadCompleteListener that loading finished. Only search mode loads further pages on scroll,
 * while filterContacts narrows the rows already loaded without a new request.
 */
package com.solvator.componentchat.ui.searchcontact.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.searchcontact.adapter.ChatContactAdapter
import com.solvator.componentchat.ui.searchcontact.listener.ContactDataLoadCompleteListener
import com.solvator.componentchat.ui.searchcontact.presenter.ChooseChatContactFragmentPresenter
import com.solvator.componentchat.ui.searchcontact.viewmodel.ChatContactViewModel
import com.solvator.quickadapter.OnWrapLoadMoreListener

class ChooseChatContactFragment : BaseFragment<ChooseChatContactFragmentPresenter>(),
        ChooseChatContactFragmentPresenter.View {

    private var recyclerView: RecyclerView? = null
    private var adapter: ChatContactAdapter? = null
    private var dataModel: ChatContactDataModel? = null
    /**
     * Stays -1 only when the fragment has no arguments bundle, and onCreateView then sends no
     * request.
     */
    private var contactType: Int = -1
    private var page: Int = 1
    /**
     * Replaced in onCreateView by 1000 for the all, followed and fans types; a batch shorter than
     * this ends paging in notifyData.
     */
    private var pageSize: Int = 20
    private var keyWord = ""

    var loadCompleteListener: ContactDataLoadCompleteListener? = null

    override fun createPresenter() = ChooseChatContactFragmentPresenter(this)

    companion object {
        val typeSearch = 3 // 搜索
        val typeFollow = 1 // 已关注的
        val typeAll = 0 // 平台所有
        val typeFans = 2 // 关注我的

        // Uses the same bundle keys that onCreate reads; the model is stored only when it is
        // non-null.
        fun newInstance(type: Int, model: ChatContactDataModel? = null): ChooseChatContactFragment {
            val fragment = ChooseChatContactFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            model?.let {
                bundle.putParcelable("model", it)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(type: Int, model: ChatContactDataModel? = null, keyWord: String): ChooseChatContactFragment {
            val fragment = ChooseChatContactFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("keyWord", keyWord)
            model?.let {
                bundle.putParcelable("model", it)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Case-insensitive substring match on userName over the adapter's current rows, so "an"
     * matches "Anna"; an empty keyword matches every row because indexOf("") is 0. The keyword is
     * kept so later search pages highlight the same term.
     */
    fun filterContacts(keyWord: String): ArrayList<ChatContactViewModel> {
        this.keyWord = keyWord
        val list = arrayListOf<ChatContactViewModel>()
        // 筛选
        adapter?.data?.forEach {
            if (it.userName.toString().toUpperCase().indexOf(keyWord.toUpperCase()) >= 0) {
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            getPresenter().highlightKeywordInList(list, keyWord)
        }
        return list
    }

    override fun getChatContactDataModel() = dataModel

    /**
     * Falls back to 0, the same value as typeAll, when no model was passed.
     */
    override fun getChatContactType() = dataModel?.type ?: 0

    override fun notifyData(it: ArrayList<ChatContactViewModel>?) {
        if (!it.isNullOrEmpty()) {
            if (contactType == typeSearch) {
                getPresenter().highlightKeywordInList(it, keyWord)
            }
            adapter?.loadMoreComplete()
            // For example, 12 rows with pageSize 20 means no further page exists, so load more is
            // switched off.
            if (it.size < pageSize) {
                adapter?.setEnableLoadMore(false)
            }
            // Sorting applies only within this batch, and addData appends it after the rows
            // already shown. Teams come first, then rows with firstTip, then rows with only
            // secondTip, then the rest. Within a group rows are ordered by userName, and a pair
            // with an empty name counts as equal only when neither row has a tip.
            adapter?.addData(
                    it.sortedWith { itt, itt1 ->
                        when {
                            itt.isTeam -> if (itt1.isTeam) 0 else -1
                            itt1.isTeam -> 1
                            ((!TextUtils.isEmpty(itt.firstTip) && !TextUtils.isEmpty(itt1.firstTip)) ||
                                    (!TextUtils.isEmpty(itt.secondTip) && !TextUtils.isEmpty(itt1.secondTip))) &&
                                    !TextUtils.isEmpty(itt.userName.toString()) &&
                                    !TextUtils.isEmpty(itt1.userName.toString()) -> {
                                itt.userName.toString().compareTo(itt1.userName.toString())
                            }
                            // Here itt has no firstTip: it goes after an itt1 that has one, before
                            // itt1 when only itt has secondTip, and is compared by name when
                            // neither has a tip.
                            TextUtils.isEmpty(itt.firstTip) -> {
                                if (TextUtils.isEmpty(itt1.firstTip)) {
                                    if (TextUtils.isEmpty(itt.secondTip)) {
                                        if (TextUtils.isEmpty(itt1.secondTip)) {
                                            if (TextUtils.isEmpty(itt.userName.toString()) || TextUtils.isEmpty(itt1.userName.toString())) {
                                                0
                                            } else {
                                                itt.userName.toString().compareTo(itt1.userName.toString())
                                            }
                                        } else {
                                            1
                                        }
                                    } else {
                                        -1
                                    }
                                } else {
                                    1
                                }
                            }
                            else -> -1
                        }
                    }
            )

            // The empty view is switched on only after the first response, so it does not appear
            // while that request is pending.
            adapter?.isUseEmpty = true
            loadCompleteListener?.loadComplete()
        } else {
            adapter?.loadMoreComplete()
            adapter?.setEnableLoadMore(false)
            adapter?.isUseEmpty = true
            loadCompleteListener?.loadComplete()
        }
    }

    /**
     * Only the listener is told; the adapter's load-more state is left unchanged.
     */
    override fun notifyDataFail() {
        loadCompleteListener?.loadComplete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0, which is typeAll, when the bundle lacks "type".
        contactType = arguments?.getInt("type") ?: -1
        keyWord = arguments?.getString("keyWord") ?: ""
        dataModel = arguments?.getParcelable("model")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The RecyclerView built in code is the fragment's whole view; it is null when no context
        // is attached.
        recyclerView = context?.let { RecyclerView(it) }
        adapter = ChatContactAdapter(arrayListOf(), dataModel)
        adapter?.let {
            val view = inflater.inflate(
                    if (contactType == typeSearch) R.layout.view_empty_search_layout else R.layout.empty_view,
                    null
            )
            it.setEmptyView(view)
        }
        if (contactType == typeSearch) {
            adapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
                override fun onLoadMore() {
                    // The page number is increased before the request, so the first scroll asks
                    // for page 2.
                    page += 1
                    getPresenter().getChatContactsData(contactType, page, pageSize, keyWord)
                    adapter?.setEnableLoadMore(true)
                }
            })
        }
        adapter?.isUseEmpty = false

        recyclerView?.layoutManager = WrapLinearLayoutManager(context)
        recyclerView?.adapter = adapter
        if (contactType != -1) {
            // Non-search types fetch up to 1000 rows in one request, while search pages through 20
            // at a time.
            pageSize = if (contactType == typeAll || contactType == typeFollow || contactType == typeFans) 1000 else 20
            page = 1
            getPresenter().getChatContactsData(contactType, page, pageSize, keyWord)
        }
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Empty; the first request is sent from onCreateView instead.
     */
    override fun loadData() {
    }
}
