/*
 * Builds adapter rows from an account list response. fromResponse turns each response item into
 * one AccountListViewModel, copying display fields, formatting the money text and marking
 * selection. It also picks a row type from the broker, and itemType returns that type to the
 * multi-type adapter. The expanded and marked flags are never set here.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.AccountOtherListModel
import com.solvator.basiclib.utils.DoubleUtil
import java.io.Serializable

class AccountListViewModel:ViewModel(), MultiItemEntity,Serializable {

    companion object{
        const val TYPE_ACCOUNT = 0

        const val TYPE_OTHER = 1

        const val TYPE_HEADER = 2

        /**
         * Returns one row per item, in response order. A null data or items gives an empty list,
         * and any non-zero code throws RuntimeException, so callers must catch it. Example: with
         * selectedAccountIndex 5, only the item whose accountIndex is 5 is selected.
         */
        fun fromResponse(res: Response<AccountOtherListModel>, selectedAccountIndex: Int, showAccount: Boolean): List<AccountListViewModel> {
            if (res.code == 0) {

                val list: MutableList<AccountListViewModel> = ArrayList()

                res.data?.items?.forEach {
                    val model = AccountListViewModel()
                    model.accountIndex = it.accountIndex
                    // When showAccount is false, the account text is blanked to an empty string.
                    model.account = if (!showAccount) "" else it.account
                    model.serverName = it.serverName
                    model.logo = it.logo
                    model.equity = it.equity
                    // money is only shown when the status is not 3
                    if (it.status != 3) {
                        // For status 3 the defaults remain, so moneyText stays "0" and showMoney
                        // stays false.
                        model.moneyText = DoubleUtil.format2DecimalAndSetComma(it.moneyClose) + " USD"
                        model.showMoney = true
                    }
                    model.selected = it.accountIndex == selectedAccountIndex
                    model.tagPictures.clear()
                    // Brokers that AccountManager reports as MAM become TYPE_OTHER rows and all
                    // others become TYPE_ACCOUNT; TYPE_HEADER is never assigned here.
                    model.type = if (AccountManager.isMamType(it.brokerID)) TYPE_OTHER else TYPE_ACCOUNT

                    // Only tags with a non-empty picture are kept, and a null tags list adds
                    // nothing.
                    it.tags?.filter { !TextUtils.isEmpty(it.picture) }?.forEach {
                        model.tagPictures.add(it.picture)
                    }

                    list.add(model)
                }
                return list
            } else {
                throw RuntimeException("failed")
            }
        }

    }

    var type:Int = 0

    var selected:Boolean = false

    /**
     * account index
     */
    var accountIndex: Int = 0

    /**
     * account
     */
    var account: String = ""

    var serverName:String = ""

    var logo:String = ""

    var equity: Double = 0.0

    var moneyText:CharSequence = "0"

    var enabled:Boolean = false

    var showMoney:Boolean = false
    //展开
    var expanded:Boolean = false
    //选中中
    var marked:Boolean = false

    var tagPictures = mutableListOf<String>()

    /**
     * The adapter reads itemType to choose a layout, so it simply mirrors type.
     */
    override val itemType: Int get() {
        return type
    }
}
