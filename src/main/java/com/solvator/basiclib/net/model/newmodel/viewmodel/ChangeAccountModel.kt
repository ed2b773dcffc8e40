/*
 * Wraps one AccountListModel as a row for the multi-type adapter. itemType returns whatever type
 * the caller sets, and the selected and expanded flags track the row's state.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel

/**
 * 用于切换账号列表展示.
 */
class ChangeAccountModel:MultiItemEntity {
    companion object{
        const val TYPE_ACCOUNT = 0

        const val TYPE_OTHER = 1

        const val TYPE_HEADER = 2
    }
    var type:Int = 0

    var account: AccountListModel = AccountListModel()

    var selected = false

    var expanded = false

    override val itemType: Int get() {
        return type
    }
}
