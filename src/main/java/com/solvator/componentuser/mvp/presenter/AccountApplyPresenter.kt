/*
 * Loads the user's accounts from UserNetService, turns each into an AccountManageItemViewModel and
 * pushes the resulting list to the attached View. getAccountListData drives the chain and calls
 * toViewModel per account and addHeadItem once on the collected list. The subscription is tied to
 * the presenter's mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import io.reactivex.Observable
import javax.inject.Inject

class AccountApplyPresenter @Inject constructor(private val mNetService: UserNetService) :
    WPresenter<AccountApplyPresenter.View>() {

    fun getAccountListData(changeAccount: Boolean = false) {

        // Flattening each account into its own emission lets the filter drop pending trader
        // accounts one by one before toList gathers the survivors.
        val d = mNetService
            .getAccount()
            .flatMap { x -> Observable.fromIterable(x) }
            .filter { x -> !AccountManager.isTraderPending(x.accountType, x.status) }
            .map { x -> toViewModel(x) }
            .toList()
            .map { x -> addHeadItem(x) }
            .ioToMain()
            .subscribe({
                // The safe call means a result arriving after the view is gone is dropped;
                // changeAccount is passed through untouched.
                mView?.setNewData(it, changeAccount)
            }) { t ->
                t.printStackTrace()
            }
        bindTo(d, mCompositeDisposable)

    }

    private fun addHeadItem(list: List<AccountManageItemViewModel<AccountListModel>>?): ArrayList<AccountManageItemViewModel<AccountListModel>> {
        val result = ArrayList<AccountManageItemViewModel<AccountListModel>>()

        return result
    }

    fun toViewModel(item: AccountListModel): AccountManageItemViewModel<AccountListModel> {
        val viewModel = AccountManageItemViewModel(item, 16)
        // TextUtils.isEmpty treats both null and "" as empty, so such accounts get only the broker
        // name and role label as title.
        if (TextUtils.isEmpty(item.account)) {
            viewModel.title = item.brokerName + " " + AccountManager.getRoleLabel(item.accountType, item.userType)
        } else {
            viewModel.isTrader = UserManager.isInvestorType(item.userType)

            // accountIndex 0 shows "--"; accountIndex 3 shows "#3".
            viewModel.index = if (item.accountIndex == 0) "--" else "#" + item.accountIndex
            viewModel.title = "${item.account} ${AccountManager.getRoleLabel(item.accountType, item.userType)}"
            viewModel.brokerName = item.brokerName
        }

        return viewModel
    }

    interface View : IView {
        fun setNewData(
            it: MutableList<AccountManageItemViewModel<AccountListModel>>,
            changeAccount: Boolean
        )
    }
}
