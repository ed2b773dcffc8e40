/*
 * An activity that is injected through ActivityComponent and inflates its layout, but loads no
 * data in initEventAndData. Its nested adapter renders AitMemberModel lists as two row kinds,
 * section labels and member rows, using type constants shared with IMAitContactSelectorActivity.
 */
package com.solvator.componentchat.ui.main

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.AitMemberModel
import com.solvator.componentchat.R
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.session.activity.IMAitContactSelectorActivity
import com.netease.nim.uikit.common.ui.imageview.HeadImageView

class HistoryCollectionsActivity : MActivity<EPresenter, ViewDataBinding>() {

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history_collections
    }

    /**
     * Left empty, so nothing is loaded here and the nested adapter is not attached by this
     * activity.
     */
    override fun initEventAndData() {
    }

    class RecyclerAdapter(data: MutableList<AitMemberModel>) : BaseMultiItemQuickAdapter<AitMemberModel, BaseViewHolder>(data) {

        init {
            // Each item's getType value selects one of these two layouts, so label and content
            // rows need different view ids.
            addItemType(IMAitContactSelectorActivity.TYPE_LABEL, R.layout.item_recycler_ait_member_type_label)
            addItemType(IMAitContactSelectorActivity.TYPE_CONTENT, R.layout.item_recycler_ait_member_type_content)
        }

        /**
         * Label rows only set tv_lebel, while content rows fill the avatar and the nickname.
         * Because holders are recycled, the avatar view is reset before the new account's avatar
         * loads.
         */
        override fun convert(helper: BaseViewHolder, item: AitMemberModel) {
            with(item) {
                if (getType() == IMAitContactSelectorActivity.TYPE_LABEL){
                    helper?.setText(R.id.tv_lebel, name)
                }else{
                    val imageView = helper?.getView<HeadImageView>(R.id.iv_avatar)
                    imageView?.resetImageView()
                    imageView?.loadAvatar(account)
                    helper?.setText(R.id.tv_nickname, name)
                }
            }
        }
    }
}
