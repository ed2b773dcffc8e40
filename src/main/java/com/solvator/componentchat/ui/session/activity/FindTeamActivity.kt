/*
 * Shows recommended groups split into titled sections, with pull-to-refresh and a join or open
 * action for each group. The presenter's loadGroupList is called from initView, on every onResume
 * and on each swipe refresh. Results come back through loadDataSuccess, which refills teamList and
 * notifies the adapter, or through loadDataFail, which only stops the spinner. The inner adapter
 * renders section titles (type 1) and group rows (type 0) from the same FindTeamViewModel list.
 * Clicks on a group row and on its join label both record a click event and then act by status.
 */
package com.solvator.componentchat.ui.session.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.im.JoinTeamHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityFindTeamBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.quickadapter.MultiAdapterWrap

import java.util.LinkedHashMap

@Route(path = "/chat/find_team", name = "发新群")
class FindTeamActivity : MActivity<FindTeamPresenter, ActivityFindTeamBinding>(),
    FindTeamPresenter.View {
    /**
     * Holds section and group entries in display order; the item click handler indexes it by
     * adapter position, so it must stay in the same order as the rows shown.
     */
    private var teamList = mutableListOf<FindTeamViewModel>()

    private var adapter: RecyclerViewAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_find_team
    }

    override fun initView() {
        initAdapter()
        mPresenter.loadGroupList()
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        mBinding.swipeRefresh.setOnRefreshListener {
            mPresenter.loadGroupList()
        }
    }

    private fun initAdapter() {
        // The adapter is built from this same teamList instance, which loadDataSuccess later
        // clears and refills in place rather than replacing.
        adapter = RecyclerViewAdapter(teamList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(false)
        // Shown when the list is empty, for instance after a response that is not successful, for
        // which the presenter delivers no entries.
        adapter?.setEmptyView(R.layout.layout_common_empty)
        // Title rows are ignored. For a group row the click is tracked first, whatever its status.
        // Status 1 then opens the join flow with a dialog built from the title, description, audit
        // flag and member count, status 3 opens the existing team page, and any other status does
        // nothing more.
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            teamList[position]?.let {
                // 0: team item, 1: section title
                if (it.itemType == 0) {
                    // 上报埋点
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["click_content_id"] = it.teamId
                    StatisticsWrap.trackClickWithProperties("发现群", it.title, map)

                    // 1: can join, 3: already joined
                    when (it.status) {
                        1 -> {
                            JoinTeamHelper.joinTeamAfterDialog(this, it.title, it.desc, it.audit, it.teamId, "", "51", it.count)
                        }
                        3 -> {
                            JoinTeamHelper.jumpToTeamPage("" + it.teamId)
                        }
                    }
                }

            }
        }

    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun loadDataFail() {
        // Only the refresh indicator is reset; the list keeps whatever it showed before the failed
        // load.
        mBinding.swipeRefresh.isRefreshing = false
    }

    override fun loadDataSuccess(datas: List<FindTeamViewModel>) {
        teamList.clear()
        teamList.addAll(datas)
        adapter?.notifyDataSetChanged()
        mBinding.swipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground; on first start this follows the
        // load already issued in initView.
        mPresenter?.loadGroupList()
    }

    inner class RecyclerViewAdapter(data: List<FindTeamViewModel>) :
        MultiAdapterWrap<FindTeamViewModel, BaseViewHolder>(data), LoadMoreModule {
        init {
            // Type 0 is a group row and type 1 a section title; each entry's itemType decides
            // which layout it uses.
            addItemType(
                0,
                R.layout.item_recyclerview_find_team_content
            )
            addItemType(1, R.layout.item_recyclerview_find_team_title)
        }

        override fun convert(helper: BaseViewHolder, item: FindTeamViewModel) {
            if (item.itemType == 1) {
                // The divider above a title is hidden only for the first row, so the list does not
                // open with a line; the else branch restores it because holders are recycled.
                if (helper.adapterPosition == 0) {
                    helper.getView<View>(R.id.view_line).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
                }
                helper.setText(R.id.tv_title, item.title)
            } else {
                GlideApp.with(context).load(item.avatar).into(helper.getView<ImageView>(R.id.iv_avatar))
                helper.setText(R.id.tv_desc, item.desc)
                // A group named Reading with count 12 renders as a bold "Reading" followed by a
                // grey " (12)".
                helper.getView<TextView>(R.id.tv_title).text = SpanUtils()
                    .append(item.title)
                    .setBold()
                    .append(" (${item.count})")
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
                val tvJoin = helper.getView<TextView>(R.id.tv_join)

                // 1: can join, 2: team is full, 3: already joined
                when (item.status) {
                    1 -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_join_team)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.arraw_right_common),
                            null
                        )
                    }
                    2 -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_is_full)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_b8b8b8))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                    3 -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_has_joined)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_b8b8b8))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                    else -> {
                        tvJoin.text = ResUtils.getString2(R.string.user_invite_others)
                        tvJoin.setTextColor(ResUtils.getColor(R.color.color_b8b8b8))
                        tvJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Unlike the row click, status 1 here calls joinTeam directly without the
                // confirmation dialog; status 3 opens the team page, and other statuses are only
                // tracked.
                tvJoin.setOnClick {
                    // 上报埋点
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["click_content_id"] = item.teamId
                    StatisticsWrap.trackClickWithProperties("发现群", item.title, map)
                    when (item.status) {
                        1 -> {
                            JoinTeamHelper.joinTeam(this@FindTeamActivity, item.teamId, "", "51")
                        }
                        3 -> {
                            JoinTeamHelper.jumpToTeamPage("" + item.teamId)
                        }
                    }
                }

                // Only the last entry of teamList gets extra bottom padding from the y40
                // dimension, and the else branch clears it on recycled holders; with five entries,
                // only position 4 is padded.
                if (helper.adapterPosition == teamList.size - 1) {
                    helper.getView<TextView>(R.id.tv_desc).setPadding(0, 0, 0, ResUtils.getDimension2(R.dimen.y40).toInt())
                } else {
                    helper.getView<TextView>(R.id.tv_desc).setPadding(0, 0, 0, 0)
                }
            }

        }
    }

}
