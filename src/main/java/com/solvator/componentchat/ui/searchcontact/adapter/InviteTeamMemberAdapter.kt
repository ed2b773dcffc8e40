/*
 * Binds rows for choosing people to add to a group chat and tracks which ones are selected.
 * convert draws the avatar, the name and two optional tips. It dims members already in the group
 * and shows their checkbox as unselected. It also sets a click handler that toggles isSelect on
 * the item, redraws that row, recounts every selected item and reports the count and user ids to
 * listener. Selection state lives on the item models, so it survives rebinding.
 */
package com.solvator.componentchat.ui.searchcontact.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.setAvatarDefaults
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.searchcontact.viewmodel.InviteTeamMemberViewModel
import com.solvator.quickadapter.AdapterWrap

/**
 * 群聊加人
 */
class InviteTeamMemberAdapter(list: List<InviteTeamMemberViewModel>) :
    AdapterWrap<InviteTeamMemberViewModel,BaseViewHolder>(R.layout.chat_followme_item_search_invite_team_member, list),LoadMoreModule{

    /**
     * This listener is optional; with none set, selection changes are still stored on the items
     * but nothing is told.
     */
    var listener : OnSelectListener? = null
    override fun convert(helper: BaseViewHolder, item: InviteTeamMemberViewModel) {
        val iconView : ImageView = helper.getView(R.id.user_icon)
        iconView.setAvatarDefaults(item.userIcon,context)

        helper.setText(R.id.user_name,item.userName)
            .setText(R.id.first_tip,item.firstTip)
            .setText(R.id.second_tip,item.secondTip)
            .setGone(R.id.first_tip,TextUtils.isEmpty(item.firstTip))
            .setGone(R.id.second_tip,TextUtils.isEmpty(item.secondTip))

        // Both branches set alpha and the icon because view holders are reused, so a recycled row
        // must not keep the dimming or check state of an earlier item.
        when (item.isInTeam) {
            true -> {
                val rootLayoutView : ConstraintLayout= helper.getView(R.id.container_root)
                rootLayoutView.alpha = 0.4f
                val selectView : ImageView = helper.getView(R.id.iv_select)
                selectView.setImageResource(R.mipmap.member_un_select)
            }
            else -> {
                val rootLayoutView : ConstraintLayout= helper.getView(R.id.container_root)
                rootLayoutView.alpha = 1f

                when (item.isSelect) {
                    true -> {
                        val selectView : ImageView = helper.getView(R.id.iv_select)
                        selectView.setImageResource(R.mipmap.member_select)
                    }
                    else -> {
                        val selectView : ImageView = helper.getView(R.id.iv_select)
                        selectView.setImageResource(R.mipmap.member_un_select)
                    }
                }
            }
        }
        helper.itemView.setOnClickListener {
            // Clicks on members already in the team are ignored, so their isSelect never changes.
            if (item.isInTeam.not()){
                item.isSelect = !item.isSelect

                // 更新数据
                notifyItemChanged(data.indexOf(item))

                // 统计已选中的成员
                var selectNumber = 0
                val selectIdList : ArrayList<String> = ArrayList()

                // The whole data list is rescanned on each click. For example, with A and C
                // selected out of A, B, C, the listener gets 2 and [A.userId, C.userId].
                data.forEach {
                    if (it.isSelect) {
                        selectNumber += 1
                        selectIdList.add(it.userId)
                    }
                }

                listener?.selectChange(selectNumber, selectIdList)
            }
        }
    }

    interface OnSelectListener{
        fun selectChange(num : Int, userIds : MutableList<String>)
    }
}
