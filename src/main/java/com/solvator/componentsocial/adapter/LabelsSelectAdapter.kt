/*
 * Binds a selectable label row, showing the converted title and an info line.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.componentsocial.R

class LabelsSelectAdapter(data: MutableList<LabelsSelectViewModel>) :
    BaseQuickAdapter<LabelsSelectViewModel, BaseViewHolder>(R.layout.social_view_item_labels_select, data) {

    override fun convert(helper: BaseViewHolder, item: LabelsSelectViewModel) {
        // The info view's visibility is set from whether info is empty, so reused rows update it
        // every time.
        helper
            .setText(R.id.title, item.convertTitle)
            .setText(R.id.info, item.info)
            .setGone(R.id.info, !TextUtils.isEmpty(item.info))
    }
}
