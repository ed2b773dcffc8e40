/*
 * Shows one on/off switch for a follow-star invite setting, which is either the group-chat or the
 * push variant as chosen by the "type" argument. initEventAndData sets the matching texts and
 * wires the close button and switch, then getInitData loads the stored value from the server.
 * Toggling the switch sends the new value, and the switch is reverted if the update fails. Every
 * change the code makes to the switch goes through setCheckedSilently, so that loading or
 * reverting never sends a request of its own.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.UserSettingModel
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentFollowStarSettingBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment

class FollowStarSettingFragment : MFragment<EPresenter, FragmentFollowStarSettingBinding>() {
    /**
     * Stays null until setPopup is called, and while it is null the close button does nothing.
     */
    private var popup: CommonBottomPopup? = null
    private var type = 0
    /**
     * Set only inside setCheckedSilently, so that the switch listener can tell code changes from
     * user taps.
     */
    private var ignoreCheckedChange = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_star_setting
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        // A missing argument gives 0, and 0, like any value other than groupChatType, selects the
        // push texts and the push setting key.
        type = arguments?.getInt("type", 0) ?: 0
        if (type == groupChatType) {
            mBinding.tvTitle.text = ResUtils.getString2(R.string.user_follow_star_setting_open_team_new)
            mBinding.tvContent.text = ResUtils.getString2(R.string.user_follow_star_setting_open_team_msg)
        } else {
            mBinding.tvTitle.text = ResUtils.getString2(R.string.user_follow_star_setting_push_new)
            mBinding.tvContent.text = ResUtils.getString2(R.string.user_follow_star_setting_push_msg)
        }
        mBinding.btnClose.setOnClickListener { v: View? ->
            popup?.dismiss()
        }
        // Sends "1" for on and "0" for off under the key matching type.
        mBinding.switchButton.setOnCheckedChangeListener { button, checked ->
            if (ignoreCheckedChange) return@setOnCheckedChangeListener
            val setingType = if (type == groupChatType) "IM-FollowStar-Invite-GroupChat-Status" else "IM-FollowStar-Invite-Push-Status"
            val setingContent = if (checked) "1" else "0"
            // Revert the switch when the update fails
            HttpManager.getInstance().socialApi.updateUserSetting(setingType, setingContent).applySchedulers()
                    .compose(bindToLifecycle())
                    .subscribe({ response: Response<Any?> ->
                        if (!response.isSuccess) {
                            // Puts the switch back to its state before the tap. For example, a
                            // failed attempt to turn it on sets it off again without sending
                            // another update.
                            setCheckedSilently(!checked)
                        }
                    }
                    ) { throwable: Throwable? -> setCheckedSilently(!checked) }
        }
        // Runs after the listener is attached, so the loaded value must be applied silently or it
        // would be sent back as an update.
        getInitData()
    }

    private fun getInitData() {
        val setingType = if (type == groupChatType) "IM-FollowStar-Invite-GroupChat-Status" else "IM-FollowStar-Invite-Push-Status"
        HttpManager.getInstance().socialApi.getUserUserSetting(setingType)
                .applySchedulers()
                .compose(bindToLifecycle<Response<UserSettingModel>>())
                .subscribe({ response: Response<UserSettingModel> ->
                    if (response.isSuccess) {
                        // Only the exact string "1" turns the switch on. On a failed response or
                        // an error the switch keeps its current state.
                        setCheckedSilently(response.data.settingContent.equals("1"))
                    }
                }
                ) { throwable: Throwable? -> }
    }

    /**
     * Works only if the switch calls its listener during the assignment, because the flag is
     * cleared right afterwards.
     */
    private fun setCheckedSilently(checked: Boolean) {
        ignoreCheckedChange = true
        mBinding.switchButton.isChecked = checked
        ignoreCheckedChange = false
    }

    override fun lazyLoad() {}
    fun setPopup(pop: CommonBottomPopup) {
        popup = pop
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    companion object {
        var groupChatType = 1
            private set
        var pushType = 2

        /**
         * Stores the type under "type", the key initEventAndData reads back.
         */
        fun newInstance(type: Int): FollowStarSettingFragment {
            val fragment = FollowStarSettingFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
