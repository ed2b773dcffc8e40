/*
 * Lists users who can be mentioned, showing each user's avatar and name. LoadMoreModule lets the
 * list page in more people.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.AtPeopleViewModel
import com.solvator.quickadapter.AdapterWrap

class SelectAtAdapter(data: List<AtPeopleViewModel>) : AdapterWrap<AtPeopleViewModel, BaseViewHolder>(
    R.layout.social_item_select_at, data
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AtPeopleViewModel) {
        // The head URL is built from userId parsed to an int. The fixed flags, the -1 values and
        // the head mipmap are passed through to loadAvatar unchanged.
        loadAvatar(
            holder.getView(R.id.iv_avatar), UserManager.getHeadUrl(item.userId.parseToInt()), context,
            false, true, -1, -1, R.mipmap.followme_v2_my_head_h
        )
        holder.setText(R.id.tv_name, item.userName)
    }
}
