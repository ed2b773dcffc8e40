/*
 * Binds one broker-member row per BrokerMembersViewModel. Each row shows an avatar and the name,
 * then an introduction line made of the people_intro text and the member's intro, drawn in two
 * colors. It also shows a badge only for isVUser members.
 */
package com.solvator.componentfollowtraders.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.BrokerMembersViewModel
import com.solvator.quickadapter.AdapterWrap

class BrokerMembersAdapter(dataList: MutableList<BrokerMembersViewModel>) :
    AdapterWrap<BrokerMembersViewModel, BaseViewHolder>(R.layout.followtraders_item_broker_members, dataList) {
    override fun convert(helper: BaseViewHolder, item: BrokerMembersViewModel) {
        // The avatar is built from userId and name, the same name shown in the userName text.
        helper.getView<AvatarImage>(R.id.icon)
            .setAvatar(item.userId, item.name)

        helper.getView<TextView>(R.id.userName).text = item.name
        helper.getView<TextView>(R.id.person_introduce).apply {
            // The intro line is the resource prefix followed by item.intro, and both parts go into
            // one SpannableString so that each part can take its own color.
            val hint = ResUtils.getString2(R.string.people_intro)
            val intro = hint + item.intro
            val spannable = SpannableString(intro)
            // Characters 0 to 5 are grey and the rest are dark. The split therefore expects the
            // people_intro prefix to be five characters long. setSpan throws if the whole text is
            // shorter than five characters.
            spannable.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), 5, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spannable
        }

        // A false isVUser uses GONE, so the badge takes no space in the row.
        helper.getView<TextView>(R.id.v_user).visibility = if (item.isVUser) View.VISIBLE else View.GONE

    }
}
