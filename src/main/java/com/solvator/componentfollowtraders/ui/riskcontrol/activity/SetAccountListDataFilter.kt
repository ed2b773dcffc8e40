/*
 * RxJava predicate that keeps account list items matching either of two cases keyed on itemType.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import io.reactivex.functions.Predicate

internal object SetAccountListDataFilter :
    Predicate<AccountManageItemViewModel<AccountListModel>> {
    @Throws(Exception::class)
    override fun test(
        accountManageItemViewModel: AccountManageItemViewModel<AccountListModel>
    ): Boolean {
        // An item is kept when itemType is 48 and daysToExpire is above 0, or when itemType is 32
        // and the account is neither trader nor MAM. For example, type 48 with 0 days is dropped.
        return (accountManageItemViewModel.itemType == 48 &&
                accountManageItemViewModel
                    .daysToExpire > 0) || (accountManageItemViewModel.itemType ==
                32 &&
                !accountManageItemViewModel.isTrader &&
                !accountManageItemViewModel
                    .isMAM)
    }
}
