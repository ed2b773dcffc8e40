package com.solvator.componentchat.ui.searchcontact.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityChooseChatContactBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseChatContactFragment

/**
 * Choose the contact to send a shared item to: the followed users, and a search over all users.
 * The item to send comes in the "chatContactDataModel" extra.
 */
@Route(path = "/caht/choose_cantact")
class ChooseChatContactActivity : MActivity<EPresenter, ChatFollowmeActivityChooseChatContactBinding>() {

    private var model: ChatContactDataModel? = null

    override fun getLayoutId(): Int {
        return R.layout.chat_followme_activity_choose_chat_contact
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView() {
        model = intent.getParcelableExtra("chatContactDataModel")
        mBinding.headerView.bindActivity(this)
        mBinding.tabLayout.visibility = View.GONE
        mBinding.searchRecyclerView.visibility = View.GONE
        intent.getStringExtra("keyWord")?.let { mBinding.searchEdit.setText(it) }
        mBinding.clearImage.setOnClickListener { mBinding.searchEdit.setText("") }
        mBinding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            val keyWord = mBinding.searchEdit.text.toString().trim()
            val search = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (search && keyWord.isNotEmpty()) {
                SearchContactResultActivity.start(this, keyWord, model)
            }
            search
        }
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return ChooseChatContactFragment.newInstance(ChooseChatContactFragment.typeFollow, model)
            }

            override fun getCount(): Int = 1
        }
    }

    companion object {
        fun start(context: Context, keyWord: String) {
            val intent = Intent(context, ChooseChatContactActivity::class.java)
            intent.putExtra("keyWord", keyWord)
            context.startActivity(intent)
        }
    }
}
