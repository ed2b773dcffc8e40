/*
 * Uses the same layout and structure as ChooseChatContactActivity but passes a team id instead of
 * a shared item. The id comes from the "teamId" extra and goes to both ChooseInviteMemberFragment
 * pages, followed users and fans, and to SearchInviteMemberResultActivity when a search is
 * submitted.
 */
package com.solvator.componentchat.ui.searchcontact.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityChooseChatContactBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseInviteMemberFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Choose the users to invite into the team given in the "teamId" extra: the followed users and the
 * fans, one page each under their tabs, and a search over all users.
 */
@Route(path = "/caht/choose_invite_member")
class InviteTeamMemberActivity : MActivity<EPresenter, ChatFollowmeActivityChooseChatContactBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.chat_followme_activity_choose_chat_contact
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView() {
        // A missing extra becomes an empty string, which is handed on unchanged to the pages and
        // the search.
        val teamId = intent.getStringExtra("teamId") ?: ""
        mBinding.headerView.bindActivity(this)
        mBinding.searchRecyclerView.visibility = View.GONE
        mBinding.clearImage.setOnClickListener { mBinding.searchEdit.setText("") }
        // A null event means a plain IME action; search or enter consumes the action, but an empty
        // keyword opens nothing.
        mBinding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            val keyWord = mBinding.searchEdit.text.toString().trim()
            val search = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (search && keyWord.isNotEmpty()) {
                SearchInviteMemberResultActivity.start(this, keyWord, teamId)
            }
            search
        }
        // Page order, which must match the tab titles: following first, fans second.
        val types = listOf(ChooseInviteMemberFragment.typeFollow, ChooseInviteMemberFragment.typeFans)
        // Only the visible page is resumed; getItem runs only for positions that have no fragment
        // yet.
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return ChooseInviteMemberFragment.newInstance(types[position], teamId)
            }

            override fun getCount(): Int = types.size
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = InviteTeamMemberIndicatorAdapter(
            listOf(ResUtils.getString2(R.string.chat_following), ResUtils.getString2(R.string.fans)),
            ResUtils.getDimension2(R.dimen.text_size_17)
        ) { mBinding.viewPager.currentItem = it }
        mBinding.tabLayout.navigator = navigator
        // Keeps the indicator in step with pager scrolls, while the tab callback above handles
        // taps.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager)
    }
}
