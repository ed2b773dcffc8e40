/*
 * Shows the pending requests to join the team named by the "account" extra and lets the user
 * approve or ignore each one. TeamCheckPresenter fetches pages of requests and sends approve or
 * reject calls, and its callbacks update this screen. The `items` list is shared with the adapter,
 * so each callback changes the list first and then notifies the adapter. The header count starts
 * at the server total and goes down by one on each approve or ignore. initViews reads the account
 * and builds the adapter before the first load, so list callbacks always find an adapter to
 * notify.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.TeamCheckModel
import com.solvator.basiclib.widget.imageview.CircleImageView
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityTeamCheckBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener

class TeamCheckActivity : MActivity<TeamCheckPresenter, ActivityTeamCheckBinding>(),
    TeamCheckPresenter.View {

    private var adapter: RecyclerViewAdapter? = null
    private var account: String = ""
    /**
     * This is the same list instance given to the adapter, so changing it in place and then
     * notifying is what updates the rows.
     */
    private var items: MutableList<TeamCheckModel.ItemsBean> = mutableListOf()
    /**
     * Server-reported total, lowered locally after each approve or ignore, so the header changes
     * without a refetch.
     */
    private var totalCount: Int = 0

    companion object {
        /**
         * A null account is allowed here, because initViews falls back to an empty string.
         */
        fun start(context: Context, account: String?) {
            val starter = Intent()
            starter.putExtra("account", account)
            starter.setClass(context, TeamCheckActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Load-more asks for the next page (isFirstPage false), and the common empty layout shows when
     * `items` has no rows.
     */
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener(OnWrapLoadMoreListener {
            mPresenter?.obtainList(false, account)
        })
        adapter?.setEmptyView(R.layout.layout_common_empty)
    }

    override fun accessFail(tips: String) {
        showMessage(tips)
    }

    /**
     * The position comes from the click, where it was computed with items.indexOf. Removing the
     * only row (position 0, leaving size 0) triggers a full refresh instead of a single-row
     * removal.
     */
    override fun accessSuccess(position: Int) {
        items.removeAt(position)
        if (items.size == 0) {
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyItemRemoved(position)
        }
        val tips = getString(R.string.chat_followme_has_agree_join_team)
        showMessage(tips)
        // For example, a total of 12 becomes 11 and is written to tvNum.
        totalCount--
        mBinding.tvNum.text =
            String.format(ResUtils.getString(R.string.chat_followme_num_join_team), totalCount)
    }

    override fun injectComponent(mActivityComponent: ActivityComponent) {
        mActivityComponent.inject(this)
    }

    override fun ignoreFail(tips: String) {
        showMessage(tips)
    }

    /**
     * Same removal and count steps as accessSuccess, but shows the "ignored" message.
     */
    override fun ignoreSuccess(position: Int) {
        items.removeAt(position)
        if (items.size == 0) {
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyItemRemoved(position)
        }
        val tips = getString(R.string.chat_followme_has_igonre_join_team)
        showMessage(tips)
        totalCount--
        mBinding.tvNum.text =
            String.format(ResUtils.getString(R.string.chat_followme_num_join_team), totalCount)
    }

    override fun obtainListFail(tips: String) {
        showMessage(tips)
        mBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * The first page replaces the list and later pages append to it. hasMoreData chooses between
     * finishing this load-more round and ending load-more for good, and the refresh spinner always
     * stops.
     */
    override fun obtainListSuccess(
        totalCount: Int,
        datas: MutableList<TeamCheckModel.ItemsBean>,
        hasMoreData: Boolean,
        isFirstPage: Boolean
    ) {
        // Stored so that later approve and ignore calls count down from the server value.
        this.totalCount = totalCount
        if (isFirstPage) {
            items.clear()
        }
        items.addAll(datas)
        adapter?.notifyDataSetChanged()
        if (hasMoreData) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
        mBinding.swipeRefresh.isRefreshing = false
        // This uses the parameter, which shadows the field but holds the same value just stored.
        mBinding.tvNum.text =
            String.format(ResUtils.getString(R.string.chat_followme_num_join_team), totalCount)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_check
    }

    override fun initViews() {
        account = intent?.getStringExtra("account") ?: ""
        mBinding.swipeRefresh.setColorSchemeColors(
            ResUtils.getColor(
                R.color.color_ff6200
            )
        )
        mBinding.swipeRefresh.setOnRefreshListener {
            mPresenter?.obtainList(true, account)
        }
        initAdapter()
        // Runs after initAdapter, so the success callback's notify calls reach the adapter.
        mPresenter?.obtainList(true, account)
        // Shows 0 until the first page reports the real total.
        mBinding.tvNum.text =
            String.format(ResUtils.getString(R.string.chat_followme_num_join_team), 0)

    }

    /**
     * An inner class, so row clicks can reach mPresenter, account and items of the activity.
     */
    inner class RecyclerViewAdapter(data: MutableList<TeamCheckModel.ItemsBean>) :
        AdapterWrap<TeamCheckModel.ItemsBean, BaseViewHolder>(
            R.layout.item_recyclerview_team_check,
            data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: TeamCheckModel.ItemsBean) {
            helper.getView<CircleImageView>(R.id.iv_avatar).setOnClickListener {
                ActivityRouterHelper.openTraderDetailWithAccountAndName(
                    this@TeamCheckActivity, item.nickName,
                    item.userId, -1
                )
            }
            GlideApp.with(context).load(item.avatarUrl)
                .into(helper.getView<ImageView>(R.id.iv_avatar))
            helper.setText(R.id.tv_name, item.nickName)
            // The index is looked up in `items` at click time, so it reflects rows already removed
            // since this row was bound.
            helper.getView<View>(R.id.tv_ignore).setOptionalOnClickWithIfLogin {
                mPresenter.rejectMember(item.userId.toString(), account, items.indexOf(item))
            }
            helper.getView<View>(R.id.tv_ok).setOptionalOnClickWithIfLogin {
                mPresenter.agreeMember(item.userId.toString(), account, items.indexOf(item))
            }
        }

    }
}
