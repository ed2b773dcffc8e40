/*
 * Binds one phone-contact row and decides whether the contact is a registered member, meaning it
 * has a non-empty nickname and a positive uid. That test picks the texts for both labels and shows
 * one of the follow and invite buttons while hiding the other. Taps on those buttons go to the
 * adapter's child-click listener, and a tap on the avatar opens the user's home page.
 */
package com.solvator.componentchat.ui.phonememberscontact.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.view.loadImage
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.phonememberscontact.viewmodel.PhoneMemberContactModel

class PhoneMemberContactAdapter(list: MutableList<PhoneMemberContactModel>) :
    BaseQuickAdapter<PhoneMemberContactModel, BaseViewHolder>(R.layout.chat_followme_item_phone_member_contact, list) {
    override fun convert(helper: BaseViewHolder, item: PhoneMemberContactModel) {
        val userIcon = helper.getView<ImageView>(R.id.user_icon)
        loadImage(userIcon, item.avatar, context)
        // A registered member shows its nickname, with its name in the number slot; a contact with
        // uid 5 but an empty nickname still shows name and phoneNumber.
        helper.setText(R.id.nick_name, if (isRegisteredMember(item)) item.nickName else item.name)
            .setText(R.id.phone_number, if (isRegisteredMember(item)) item.name else item.phoneNumber)
            .setGone(R.id.attention_button, isRegisteredMember(item))
            .setGone(R.id.invite_button, !isRegisteredMember(item))

        helper.addOnClickListener(R.id.invite_button)
            .addOnClickListener(R.id.attention_button)

        userIcon.setOnClickListener {
            // A uid of zero or below makes the avatar tap do nothing.
            if (item.uid > 0) {
                ActivityRouterHelper.openUserHomePage(context, item.uid)
            }
        }

        // The relation is set on every bind, even while the button is hidden, so a recycled row
        // never keeps another contact's state.
        helper.getView<AttentionButton>(R.id.attention_button).setRelation(item.relation)
    }

    private fun isRegisteredMember(item: PhoneMemberContactModel): Boolean {
        return !TextUtils.isEmpty(item.nickName) && item.uid > 0
    }
}
