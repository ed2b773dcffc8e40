/*
 * RxJava Function that returns an Observable emitting, one at a time, the items of the list given
 * at construction.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SetAccountListDataMapper<T, R>(
    private val list: List<AccountManageItemViewModel<AccountListModel>>
) : Function<List<AccountManageItemViewModel<AccountListModel>>, Observable<AccountManageItemViewModel<AccountListModel>>> {
    @Throws(Exception::class)
    override fun apply(it: List<AccountManageItemViewModel<AccountListModel>>): Observable<AccountManageItemViewModel<AccountListModel>> {
        // Emits the constructor list, not the argument it. An empty list gives an Observable that
        // completes at once.
        return Observable.fromIterable(list)
    }
}
