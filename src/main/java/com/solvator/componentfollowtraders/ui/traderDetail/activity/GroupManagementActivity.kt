/*
 * Shows the user's follow groups in a vertical list that can be reordered by dragging, renamed, or
 * added to. It keeps one groupList that the adapter renders directly. initView wires the adapter,
 * the drag helper and the add button, then asks the presenter for the groups, and
 * getFollowGroupListSuccess refills groupList in place. When a drag ends, onClearView sends the
 * group ids to the presenter in the order groupList holds them. Coming back from the create or
 * edit screen with RESULT_OK reloads the list.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.GroupManagementAdapter
import com.solvator.componentfollowtraders.databinding.ActivityGroupManagementBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter
import com.solvator.componentfollowtraders.widget.helper.TradeTouchHelperCallback

import org.greenrobot.eventbus.EventBus

/**
 * 分组管理
 */
@Route(path = "/followtraders/group_management_activity", name = "分组管理")
class GroupManagementActivity :
    MActivity<SignalScreeningPresenter, ActivityGroupManagementBinding>(),
    SignalScreeningPresenter.View, View.OnClickListener, TradeTouchHelperCallback.ItemSelectedListener {


    /**
     * Created in initView, so calls made through ?. before then do nothing.
     */
    private var adapter: GroupManagementAdapter? = null

    /**
     * Set to the dragged row's position by onSelectedChanged and reset to -1 by onClearView, so -1
     * means no row is being dragged.
     */
    private var selectedPosition = -1

    /**
     * Filled from the route extras when ARouter injects this activity; it stays -1 if the caller
     * passed nothing.
     */
    @JvmField
    @Autowired
    var type: Int = -1

    /**
     * This same instance is handed to the adapter, so its contents must be changed in place rather
     * than the field being reassigned.
     */
    private var groupList = ArrayList<GetGroupListResponse>()

    private fun bindClickListeners() {
        mBinding.tvTitle.setOnClickListener(this)
    }

    /**
     * Posts a refresh event so that screens listening for attention changes reload their group
     * data.
     */
    override fun changeGroupNameSuccess(message: String?) {
        EventBus.getDefault().post(RefreshSignalAttentionEvent())
    }

    override fun createFollowGroupSuccess(response: CreateGroupResponse) {
        TODO("not implemented")
    }

    override fun deleteFollowGroupSuccess(message: String?) {
        TODO("not implemented")
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun followManyToGroupsSuccess(message: String?) {
    }

    override fun getBestSymbolSuccess(list: List<String>) {
        TODO("not implemented")
    }

    /**
     * clear plus addAll keeps the list object the adapter holds; a new list would leave the
     * adapter showing old rows.
     */
    override fun getFollowGroupListSuccess(list: List<GetGroupListResponse>) {
        groupList.clear()
        groupList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun getRankOfCountrySuccess(list: List<RankOfCountryResponse>) {
        TODO("not implemented")
    }

    override fun getResponseCommonFailed(message: String?) {
        TODO("not implemented")
    }

    /**
     * Codes 4 (create, from ivAdd) and 5 (edit, from iv_edite) are the request codes passed in
     * initView; a cancelled result does not reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            5, 4 -> {
                if (resultCode == RESULT_OK) {
                    mPresenter.getFollowGroupList()
                }
            }
        }
    }

    /**
     * Runs when a drag is released; for groups A, B, C it sends [A.id, B.id, C.id] as the new sort
     * order.
     */
    override fun onClearView() {
        selectedPosition = -1
        val list = arrayListOf<String>().apply {
            groupList.forEach {
                add(it.id)
            }
        }
        mPresenter.changeGroupSort(list)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title -> finish()
        }
    }

    /**
     * A null viewHolder leaves selectedPosition unchanged.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.itemView?.apply {
            selectedPosition = mBinding.recyclerview.getChildPosition(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_management
    }

    /**
     * The adapter must exist before the touch callback, because the callback takes the adapter as
     * its move listener; the fetch comes last, once the list can show results.
     */
    override fun initView() {
        mBinding.tvTitle.text = ResUtils.getString2(R.string.group_management)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = GroupManagementAdapter(groupList, this)
        mBinding.recyclerview.adapter = adapter
        adapter?.addChildClickViewIds(R.id.iv_edite)
        // position indexes groupList directly, passing that group's id and name with request code
        // 5.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_edite) {
                ActivityRouterHelper.openCreateChangeGroup(
                    this,
                    5,
                    5,
                    groupList[position].id,
                    groupList[position].groupName, null
                )
            }
        }

        // The adapter handles item moves, this activity hears selection and release, and the
        // helper is attached both to the list and to the adapter.
        val callback = TradeTouchHelperCallback()
        adapter?.let { callback.setItemMoveListener(it) }
        callback.setItemSelectedListener(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerview)
        adapter?.attachTouchHelper(itemTouchHelper)

        // Empty id and name open the shared create/change screen for a new group, with request
        // code 4.
        mBinding.ivAdd.setOnClickListener {
            ActivityRouterHelper.openCreateChangeGroup(
                this,
                4,
                4,
                "",
                "",
                null
            )
        }
        bindClickListeners()
        mPresenter.getFollowGroupList()
    }
}
