/*
 * Shows a broker's members in a RecyclerView that is built in code rather than inflated from a
 * layout. newInstance packs the user id and member responses into the arguments bundle, and
 * onCreate reads them back. createView builds the list, its row spacing and an empty-state text.
 * initViews turns the responses into BrokerMembersViewModel rows. The adapter is given the members
 * list itself, so updateMembers changes that list in place and then notifies the adapter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.BrokerMembersAdapter
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.viewModel.BrokerMembersViewModel

class BrokerMembersFragment : MFragment<EPresenter, ViewDataBinding>() {
    /**
     * Stays 0 when the key or the whole arguments bundle is absent.
     */
    var userId: Int = 0
    /**
     * Set from the arguments in onCreate, and stays null if the bundle has no list.
     */
    var brokerMemberResponses: List<BrokerMemberResponse>? = null
    
    // UI Components
    var recyclerView: RecyclerView? = null
    var adapter: BrokerMembersAdapter? = null
    /**
     * updateMembers clears and refills this same instance instead of replacing it, because the
     * adapter was constructed with it.
     */
    var members = arrayListOf<BrokerMembersViewModel>()
    
    companion object {
        fun newInstance(userId: Int, brokerMembersResponse: List<BrokerMemberResponse>) = BrokerMembersFragment().apply {
            arguments = Bundle().apply {
                putInt(userIdKey, userId)
                // The responses are copied into a new ArrayList because putParcelableArrayList
                // needs an ArrayList, while callers may pass any List.
                putParcelableArrayList(
                    brokerMemberResponseKey,
                    ArrayList<BrokerMemberResponse>().apply {
                        addAll(brokerMembersResponse)
                    }
                )
            }
        }

        private const val userIdKey = "user_id"
        private const val brokerMemberResponseKey = "broker_member_response"
    }

    private fun updateMembers(
        list: List<BrokerMemberResponse>
    ) {
        // Each response becomes one row whose last flag is true when accountRole and certLayout
        // mark the account as either a certified trader or a certified normal user.
        val newList = list.map {
            BrokerMembersViewModel(it.id,
                it.nickName, it.introduction,
                UserManager.isCertifiedTrader(it.accountRole, it.certLayout) || UserManager.isCertifiedNormal(it.accountRole, it.certLayout))
        }
        // An empty input leaves no rows, which is the case the empty view set up in
        // createContentView covers.
        members.clear()
        members.addAll(newList)
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt already returns 0 for a missing key, so the elvis only covers a null arguments
        // bundle.
        userId = arguments?.getInt(userIdKey) ?: 0
        brokerMemberResponses = arguments?.getParcelableArrayList(brokerMemberResponseKey)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return createContentView()
    }

    private fun createContentView(): View {
        recyclerView = RecyclerView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The spacing above each row, resolved once here and handed to
        // BrokerMembersItemDecoration.
        val topOffset = ResUtils.getDimensionPixelOffset2(R.dimen.y10)

        recyclerView?.layoutParams = layoutParams
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = BrokerMembersAdapter(members)
        recyclerView?.addItemDecoration(BrokerMembersItemDecoration(topOffset))
        recyclerView?.adapter = adapter

        // 设置空视图
        val emptyView = TextView(context)
        emptyView.setText(R.string.data_is_null)
        val layoutParamsEmpty = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        emptyView.gravity = Gravity.CENTER
        // The textSize property is interpreted in sp.
        emptyView.textSize = 17f
        emptyView.layoutParams = layoutParamsEmpty
        val bottomPadding = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        // The same y20 padding at the top and bottom keeps the text vertically centred in its
        // band.
        emptyView.setPadding(0, bottomPadding, 0, bottomPadding)
        adapter?.setEmptyView(emptyView)
        adapter?.isUseEmpty = true

        // recyclerView was assigned at the start of this method, so it is non-null here.
        return recyclerView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        // No rows appear until this runs; if the arguments held no list, members stays empty.
        brokerMemberResponses?.let {
            updateMembers(it)
        }
    }

    override fun getLayoutId(): Int {
        return -1
    }
}
