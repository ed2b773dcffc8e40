/*
 * Shows the members of one team, minus the current account, as an alphabetised list with letter
 * header rows, and returns the tapped row to the calling screen. start opens the screen for a
 * result and passes the team id as an intent extra. initViews binds the adapter to the members
 * list and then loads the team members. The loaded members are sorted, interleaved with label rows
 * and appended to members. The side bar scrolls the list to a letter's label row, the scroll
 * listener keeps the side bar's highlighted letter in step, and a tap sets the result and
 * finishes.
 */
package com.solvator.componentchat.ui.session.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.AitMemberModel
import com.solvator.basiclib.utils.CharacterParser
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityImaitContactSelectorBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.ui.session.activity.base.IMUI
import com.solvator.quickadapter.MultiAdapterWrap
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

/**
 *
 * Description:    IM 提醒联系人选择器
 */
class IMAitContactSelectorActivity : IMUI<EPresenter, ActivityImaitContactSelectorBinding>() {

    companion object {
        /**
         * Passed to startActivityForResult, so callers match this value in onActivityResult to
         * recognise the picked member.
         */
        val requestCode = 16
        /**
         * Result extra keys: typeKey holds the row type, and dataKey holds the TeamMember, written
         * only for content rows.
         */
        val dataKey = "data"
        val typeKey = "type"

        /**
         * Row types sharing one list, so the adapter and the click handler branch on
         * AitMemberModel.type.
         */
        val TYPE_LABEL = 0// 通讯录标题
        val TYPE_CONTENT = 1// 通讯录内容

        /**
         * The context must be an Activity, because it is cast to one to call
         * startActivityForResult.
         */
        fun start(context: Context, teamId: String?) {
            val intent = Intent()
            // initViews reads the team id back under this same key; a null id adds no extra.
            teamId?.let { intent.putExtra("android.nfc.extra.ID", teamId) }
            intent.setClass(context,IMAitContactSelectorActivity::class.java)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    private var teamId: String? = null

    /**
     * Backing list shared with the adapter, so adapter positions equal indices here, which the
     * click handler and searchMemberIndex rely on.
     */
    private var members: MutableList<AitMemberModel>? = null
    private var characterParser: CharacterParser? = null
    private var pinyinComparator: PinyinComparator? = null
    private var adapter: RecyclerAdapter? = null

    /**
     * 获取对应标签 name 第一个位置的 index
     */
    private fun searchMemberIndex(name: String): Int {
        // Linear scan that returns the first label row with this name, for example 3 when the rows
        // are A, a1, a2, B and the name is "B".
        members?.forEachIndexed { index, item ->
            if (item.type == TYPE_LABEL && item.name == name) return index
        }
        // -1 means the letter has no members, and the side bar listener then leaves the list where
        // it is.
        return -1
    }

    /**
     * 寻找对应position 的 itme 的开头字母
     */
    private fun sectionLetterAt(position: Int): String? {
        return if (adapter == null) null
        else if (adapter?.itemCount!! > position) {
            // Label rows hold a single letter as their name, so for a label row this is that
            // letter itself.
            val letter = adapter?.data!![position].name[0]
            // A leading '[' is shown as "#"; any other first character is used as it is.
            if (letter == '[') "#" else "" + letter
        }
        else null
    }

    /**
     * 初始化右边 通讯录 选中部分
     */
    private fun initSideBar() {
        // The 26 letters plus "#" last, matching the comparator, which puts "#" members after all
        // lettered ones.
        val str = arrayOf(
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
        mBinding.sideBar.setSortsLabel(str)
        mBinding.sideBar.setOnTouchingLetterChangedListener { s ->
            searchMemberIndex(s[0].toString()).let {
                if (it != -1) {
                    // This cast holds because initViews sets a LinearLayoutManager.
                    val mLayoutManager = mBinding.recyclerView.getLayoutManager() as LinearLayoutManager
                    // Offset 0 puts the label row at the very top of the list.
                    mLayoutManager.scrollToPositionWithOffset(it, 0)
                }
            }
        }

        // Keeps the side bar's selected letter in step with the first fully visible row.
        mBinding.recyclerView.setOnScrollListener(object : OnRecyclerViewOnScrollListener() {
            override fun onPositionChanged(newPosition: Int) {
                mBinding.sideBar.setSelected(sectionLetterAt(newPosition))
            }

        })
    }

    /**
     * [内部类]排序规则, 按字母顺序排序
     */
    inner class PinyinComparator : Comparator<AitMemberModel> {
        /**
         * Orders members by sortLetters with "#" always last, for example ("#", "A") gives 1.
         * Equal letters give 0, and Collections.sort is stable, so members under one letter keep
         * their fetch order.
         */
        override fun compare(o1: AitMemberModel, o2: AitMemberModel): Int {
            return when {
                o1.sortLetters == o2.sortLetters -> 0
                o2.sortLetters == "#" -> -1
                o1.sortLetters == "#" -> 1
                else -> o1.sortLetters.compareTo(o2.sortLetters)
            }
        }
    }

    /**
     * Maps each row type to its own layout; TYPE_LABEL rows only get text, TYPE_CONTENT rows get
     * an avatar and a nickname.
     */
    class RecyclerAdapter(data: List<AitMemberModel>) : MultiAdapterWrap<AitMemberModel, BaseViewHolder>(data), LoadMoreModule {
        init {
            addItemType(TYPE_LABEL, R.layout.item_recycler_ait_member_type_label)
            addItemType(TYPE_CONTENT, R.layout.item_recycler_ait_member_type_content)
        }

        override fun convert(holder: BaseViewHolder?, item: AitMemberModel) {
            if (item.type == TYPE_LABEL) {
                holder?.setText(R.id.tv_lebel, item.name)
            } else {
                val avatar = holder?.getView<HeadImageView>(R.id.iv_avatar)
                // Views are recycled, so the previous avatar is cleared before the next account's
                // image loads.
                avatar?.resetImageView()
                avatar?.loadAvatar(item.account)
                holder?.setText(R.id.tv_nickname, item.name)
            }
        }
    }


    /**
     * Builds rows in a local list first, then sorts it and appends label and member rows to
     * members.
     */
    private fun fetchTeamMembers() {
        val interList = ArrayList<AitMemberModel>()
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, object : SimpleCallback<MutableList<TeamMember>> {
            override fun onResult(success: Boolean, teamMembers: MutableList<TeamMember>?, code: Int) {
                if (success && teamMembers != null && teamMembers.isNotEmpty()) {
                    // 移除自己
                    for (i in 0 until teamMembers.size) {
                        val member = teamMembers[i]
                        if (member.account == NimUIKit.getAccount()) {
                            // The loop breaks right after removing the entry, so it never reads
                            // past the shrunk list.
                            teamMembers.remove(member)
                            break
                        }
                    }
                    if (teamMembers.isNotEmpty()) {
                        for (i in 0 until teamMembers.size) {
                            val memberModel = AitMemberModel()
                            val member = teamMembers[i]
                            val userId = member.account
                            val userName = TeamHelper.getTeamMemberDisplayName(member.tid, userId)
                            memberModel.name = userName

                            // First letter of the name's spelling from CharacterParser,
                            // upper-cased; for example a name spelled "zhang" gives "Z".
                            val sortString = characterParser?.getSelling(memberModel.name)?.substring(0, 1)?.toUpperCase()
                            // Anything outside A–Z, such as a digit or a symbol, is grouped under
                            // "#".
                            if (sortString?.matches(Regex("[A-Z]"))!!) {
                                memberModel.sortLetters = sortString
                            } else {
                                memberModel.sortLetters = "#"
                            }
                            memberModel.model = member
                            memberModel.account = userId
                            memberModel.type = TYPE_CONTENT
                            interList.add(memberModel)
                        }
                    }
                }
                // Runs even on failure or an empty result; interList is then empty and only the
                // refresh below takes effect.
                Collections.sort(interList, pinyinComparator)
                // A label row is added each time sortLetters changes, so sorted letters A, A, B
                // become the rows labelA, A1, A2, labelB, B1.
                var currentLabel = ""
                for (labelModel in interList) {
                    if (currentLabel != labelModel.sortLetters) {
                        val model = AitMemberModel()
                        model.name = labelModel.sortLetters
                        model.type = TYPE_LABEL
                        members?.add(model)
                    }
                    currentLabel = labelModel.sortLetters
                    members?.add(labelModel)
                }
                // Needed because members was changed directly, outside the adapter.
                adapter?.notifyDataSetChanged()

            }
        })
    }


    /**
     * Uses the locally known team if present; otherwise it fetches the team first and only loads
     * members when that succeeds.
     */
    private fun initTeamMemberAsync() {
        val team = NimUIKit.getTeamProvider().getTeamById(teamId)
        if (team == null) {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, object : SimpleCallback<Team?> {
                override fun onResult(success: Boolean, result: Team?, code: Int) {
                    if (success && result != null) fetchTeamMembers()
                    else adapter?.notifyDataSetChanged()
                }
            })
        } else fetchTeamMembers()
    }


    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_imait_contact_selector
    }

    override fun initViews() {
        // Same key that start writes the team id under.
        teamId = intent.getStringExtra("android.nfc.extra.ID")
        characterParser = CharacterParser.getInstance()

        pinyinComparator = PinyinComparator()
        members = mutableListOf()
        // The adapter wraps the members list itself, so rows added later appear after
        // notifyDataSetChanged.
        adapter = RecyclerAdapter(members!!)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter?.setEnableLoadMore(false)
        mBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            val member = members?.get(position)
            val intent = Intent()
            // Tapping a label row returns only its type, with no member.
            intent.putExtra(typeKey, member?.type as Serializable?)
            if (member?.type == TYPE_CONTENT) {
                intent.putExtra(dataKey, member.model as TeamMember)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Runs after the adapter is attached, because the load callbacks refresh the adapter.
        initTeamMemberAsync()
        initSideBar()
        mBinding.headerView.setBackImageClickListener { finish() }
        mBinding.headerView.setBackImageResources(R.mipmap.icon_lefttop_x)
    }

    /**
     * Works out the first fully visible adapter position while scrolling and reports it through
     * onPositionChanged.
     */
    open class OnRecyclerViewOnScrollListener : RecyclerView.OnScrollListener() {
        protected var layoutManagerType: LAYOUT_MANAGER_TYPE? = null
        private var firstVisiblePosition = 0
        /**
         * Starts at -1 so that the first onScrolled always reports a position.
         */
        private var lastPosition = -1

        enum class LAYOUT_MANAGER_TYPE {
            LINEAR,
            GRID,
            STAGGERED_GRID
        }


        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports the last computed position on every scroll-state change, even if it has not
            // moved.
            onPositionChanged(firstVisiblePosition)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            // The layout manager kind is detected once and then cached for later scroll events.
            if (layoutManagerType == null) {
                when (layoutManager) {
                    is LinearLayoutManager -> layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR
                    is GridLayoutManager -> layoutManagerType = LAYOUT_MANAGER_TYPE.GRID
                    is StaggeredGridLayoutManager -> layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID
                    else -> throw RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
                }
            }
            when (layoutManagerType) {
                LAYOUT_MANAGER_TYPE.LINEAR -> firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                LAYOUT_MANAGER_TYPE.GRID -> firstVisiblePosition = (layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                else -> {}
            }
            // onScrolled reports only when the position changes, to avoid redundant side bar
            // updates.
            if (lastPosition != firstVisiblePosition) {
                lastPosition = firstVisiblePosition
                onPositionChanged(firstVisiblePosition)
            }
        }

        /**
         * position change
         */
        open fun onPositionChanged(newPosition: Int) {

        }

    }
}
