/*
 * Shows a paged, selectable list of contacts who can be invited into a team, and sends the chosen
 * user ids to the server in one invite request. onCreate reads type, teamId and an optional
 * keyword from the arguments. onCreateView fetches the team's current member list through
 * TeamMemberHelper, then asks the presenter to load contacts page by page with that list. The
 * presenter answers through notifyData, which sorts each page and appends it to the adapter.
 * Selection changes reported by the adapter keep selectedUserIds, selectedCount and the invite
 * button in step, and a tap on that button calls inviteMembers.
 */
package com.solvator.componentchat.ui.searchcontact.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.kotlin.applyLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager
import com.solvator.componentchat.R
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.searchcontact.activity.InviteTeamMemberActivity
import com.solvator.componentchat.ui.searchcontact.adapter.InviteTeamMemberAdapter
import com.solvator.componentchat.ui.searchcontact.helper.TeamMemberHelper
import com.solvator.componentchat.ui.searchcontact.presenter.ChooseInviteMemberFragmentPresenter
import com.solvator.componentchat.ui.searchcontact.viewmodel.InviteTeamMemberViewModel

import org.greenrobot.eventbus.EventBus

class ChooseInviteMemberFragment : BaseFragment<ChooseInviteMemberFragmentPresenter>(), ChooseInviteMemberFragmentPresenter.View {
    private var recyclerView: RecyclerView? = null
    private var adapter: InviteTeamMemberAdapter? = null
    /**
     * Null until the adapter first reports a selection change; the invite button stays disabled
     * until then, so inviteMembers only runs after it is set.
     */
    private var selectedUserIds: List<String>? = null

    private var selectedCount = 0
    /**
     * Stays -1 only when the fragment has no arguments bundle, and onCreateView then skips loading
     * entirely.
     */
    private var type = -1
    /**
     * One-based page counter, reset to 1 before the first request and raised before each load-more
     * request.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var keyWord = ""
    private var teamId = ""

    companion object {
        val noSelection = 0
        var typeFirst = 1
        /**
         * typeFollow has the same value 1 as typeFirst, so a follow list also gets the 1000-row
         * page size in onCreateView.
         */
        val typeFollow = 1
        val typeFans = 2
        var typeSearch = 3

        /**
         * No keyword is stored here, so onCreate falls back to an empty keyword.
         */
        fun newInstance(type: Int, teamId: String): ChooseInviteMemberFragment {
            val fragment = ChooseInviteMemberFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("teamId", teamId)
            fragment.arguments = args
            return fragment
        }

        /**
         * 带有搜索key
         */
        fun newInstanceWithKeyWord(
            type: Int,
            teamId: String,
            keyWord: String
        ): ChooseInviteMemberFragment {
            val fragment = ChooseInviteMemberFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("keyWord", keyWord)
            args.putString("teamId", teamId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): ChooseInviteMemberFragmentPresenter {
        return ChooseInviteMemberFragmentPresenter(this)
    }

    /**
     *  过滤联系人，返回一个联系人集合
     */
    fun filterContacts(keyWord:String):ArrayList<InviteTeamMemberViewModel>{
        // The keyword is kept so that notifyData can highlight later pages with the same keyword.
        this.keyWord = keyWord
        val contacts = arrayListOf<InviteTeamMemberViewModel>()
        // Only rows already loaded into the adapter are searched, and the adapter itself is left
        // unchanged; matching is a case-insensitive substring test, so an empty keyword matches
        // every row.
        adapter?.data?.forEach {
            //返回该字符在字符串中第一次出现的位置
            if (it.userName.toString().toUpperCase().indexOf(keyWord.toUpperCase()) >=0 ) {
                contacts.add(it)
            }
        }
        if (contacts.isNotEmpty()) {
            getPresenter().highlightKeyword(contacts, keyWord)
        }
        return contacts
    }

    override fun notifyData(it: ArrayList<InviteTeamMemberViewModel>?) {
        if (it != null && it.isNotEmpty()) {
            // The search check here uses the typeSearch constant of ChooseChatContactFragment.
            if (type == ChooseChatContactFragment.typeSearch) {
                getPresenter().highlightKeyword(it, keyWord)
            }
        // A page shorter than pageSize is taken as the last one: with pageSize 20, a page of 12
        // rows turns load-more off, while a page of exactly 20 leaves it on, and an empty next
        // page is handled by the outer else branch.
        if (it.size < pageSize) {
            //此時無更多数据
            adapter?.loadMoreComplete()
            adapter?.setEnableLoadMore(false)
        } else {
            adapter?.loadMoreComplete()
        }

            // Only this page is sorted before it is appended, so earlier pages keep their place.
            // Two rows that both have a firstTip, or both have a secondTip, and both have names
            // are ordered by name; otherwise a row with a firstTip goes first, then a row with a
            // secondTip, and two rows with neither compare by name. For example, a row with a
            // firstTip against a row with no tips returns -1, so it goes first.
            adapter?.addData(it.sortedWith(Comparator { o1, o2 ->
                when {
                    (!TextUtils.isEmpty(o1.firstTip) && !TextUtils.isEmpty(o2.firstTip)
                            || !TextUtils.isEmpty(o1.secondTip) && !TextUtils.isEmpty(o2.secondTip))
                            && (!TextUtils.isEmpty(o1.userName.toString()) && !TextUtils.isEmpty(o2.userName.toString())) -> (o1.userName.toString() compareTo o2.userName.toString())
                    TextUtils.isEmpty(o1.firstTip) -> {
                        if (!TextUtils.isEmpty(o2.firstTip)) 1 else {
                            if (TextUtils.isEmpty(o1.secondTip)) {
                                if (!TextUtils.isEmpty(o2.secondTip)) 1 else {
                                    if (!TextUtils.isEmpty(o1.userName.toString()) && !TextUtils.isEmpty(o2.userName.toString())) {
                                        o1.userName.toString() compareTo o2.userName.toString()
                                    } else {
                                        0
                                    }
                                }
                            } else {
                                -1
                            }
                        }
                    }else -> -1
                }
            }))
            // The empty view is switched on only after the first response, so it does not show
            // while the first page is still loading.
            adapter?.isUseEmpty = true
        } else {
            //數據為空
            adapter?.loadMoreComplete()
            // An empty page also ends paging, so further scrolling sends no more requests.
            adapter?.setEnableLoadMore(false)
            adapter?.isUseEmpty = true
        }
    }

    override fun notifyDataFail() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a bundle without "type" yields 0
        // (noSelection), and -1 comes only from a missing bundle.
        type = arguments?.getInt("type") ?: -1
        keyWord = arguments?.getString("keyWord")?:""
        teamId = arguments?.getString("teamId")?:""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_choose_invite_member, container, false)
        this.recyclerView = view.findViewById(R.id.recyclerView)
        adapter = InviteTeamMemberAdapter(arrayListOf())
        // The search type gets its own empty layout.
        adapter?.setEmptyView(
            inflater.inflate(
                if (type == typeSearch) R.layout.view_empty_search_layout else R.layout.empty_view,
                null
            )
        )
        adapter?.isUseEmpty = false

        recyclerView?.layoutManager = WrapLinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // Each callback looks up tv_invite in the inflated view again, labels it with the current
        // count and enables it only for a non-zero count.
        this.adapter?.listener = (object :InviteTeamMemberAdapter.OnSelectListener{
            override fun selectChange(num: Int,userIds: MutableList<String>) {
                selectedUserIds =  userIds
                selectedCount = num
                view.findViewById<TextView>(R.id.tv_invite).text = ResUtils.getString2(R.string.chat_followme_invite_now) + "（" + num + "）"
                view.findViewById<TextView>(R.id.tv_invite).isEnabled = selectedCount != 0
            }
        })
        // The starting label and disabled state match a selection of zero.
        view.findViewById<TextView>(R.id.tv_invite).text =  ResUtils.getString2(R.string.chat_followme_invite_now) + "（0）"
        view.findViewById<TextView>(R.id.tv_invite).isEnabled =false
        view.findViewById<TextView>(R.id.tv_invite).setOnClick {
            // The member cache is cleared on every tap, even when nothing is selected and no
            // request is sent.
            TeamMemberHelper.clearCache()
            if (selectedCount != 0) {
                inviteMembers()
            }
        }

        if (type != -1) {
            // Types noSelection and typeFirst ask for 1000 rows in one page so the whole list
            // arrives at once; every other type pages by 20.
            pageSize = if (type == noSelection || type == typeFirst) 1000 else 20

            pageIndex = 1

            // Loading waits for the team's member list, which is passed to every loadContacts
            // call; the load-more listener is also attached only inside this callback, so paging
            // cannot start before that list is known.
            TeamMemberHelper.getMemberListByTeamId(teamId,object :TeamMemberHelper.LoadDataListener{
                override fun loadSuccess(teamList: MutableList<String>) {
                    adapter?.setOnLoadMoreListener({
                        // The page number is raised before the request, so the first load-more
                        // asks for page 2.
                        pageIndex++
                        getPresenter().loadContacts(
                            type,
                            pageIndex,
                            pageSize,
                            teamId,
                            keyWord, teamList
                        )
                    })
                    getPresenter().loadContacts(
                        type,
                        pageIndex,
                        pageSize,
                        teamId,
                        keyWord,teamList
                    )
                }
            })
        }
        return view
    }

    /**
     * This fragment receives no EventBus events, although inviteMembers still posts to the default
     * bus.
     */
    override fun useEventBus(): Boolean {
       return false
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun inviteMembers() {
        val request = InviteImTeamMemberRequest()
        request.operateUsers = this.selectedUserIds
        request.groupId = this.teamId
        // The request is tied to the fragment's lifecycle and shows a loading indicator on the
        // host activity while it runs.
        HttpManager.getInstance().socialApi.inviteImTeamMember(request)
            .compose(bindToLifecycle())
            .compose(RxUtils.applySchedulers())
            .applyLoading(activityInstance)
            .subscribe({
            // On success, both the host activity and any open InviteTeamMemberActivity are
            // finished; a failed response and a request error both show the same failure toast.
            if (it.isSuccess) {
                EventBus.getDefault().post(NotifyPageRefreshEvent(1004))
                ToastUtils.show(getString(R.string.chat_followme_invited_success_tips))
                activityInstance.finish()
                ActivityUtils.finishActivity(InviteTeamMemberActivity::class.java)
            } else {
                (activityInstance as MActivity<*, *>).showToast(R.string.opera_fail)
            }
        }, {
            it.printStackTrace()
            (activityInstance as MActivity<*, *>).showToast(R.string.opera_fail)
        })
    }
}
