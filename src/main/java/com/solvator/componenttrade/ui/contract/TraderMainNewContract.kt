/*
 * Groups the two interfaces that a trade screen's view and presenter implement. Presenter methods
 * ask for first data, account lists, an account switch and changes to the user's symbol list. View
 * methods take the results, such as the account list, the selected index, the outcome of a switch
 * or of a symbol delete. changeAccount and both change callbacks carry the same nullable ImageView
 * and CheckBox types, so widgets given to a switch can be handed back with its result.
 */
package com.solvator.componenttrade.ui.contract

import android.widget.CheckBox
import android.widget.ImageView
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import java.util.ArrayList

/**
 * Description: 交易页面 View和Presenter
 * @property View 交易View
 * @property Presenter 交易操作
 */
class TraderMainNewContract {

    interface View : BaseView {

        /**
         * 设置账户列表（紧凑版）
         */
        fun setAccountList(list: List<AccountListModel>)

        /**
         * 设置账号显示
         * @param index Int
         */
        fun setAccountIndex(index: Int)

        /**
         * 账号变更成功
         * @param accountIndex Int
         * @param accountListModel AccountListModel
         */
        fun changeSuccess(
            accountIndex: Int,
            ivRefreshing: ImageView?,
            checkBox: CheckBox?,
            accountListModel: AccountListModel
        )

        /**
         * 账号变更失败
         */
        fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?)

        /**
         * Takes no arguments, so the view learns only that the open failed and not why.
         */
        fun openAccountFailed()

        /**
         * 切换账号时显示账号列表
         */
        fun showAccountPopAccountList(list: List<AccountListModel>)

        /**
         * 开启账户弹框
         * @param list ArrayList<AccountListModel>
         */
        fun openAccountPop(list: ArrayList<AccountListModel>)

        /**
         * The item is nullable, so an implementation must handle a result that comes with no
         * symbol.
         */
        fun deleteSymbolResult(result: Boolean, item: BaseSymbolModel?)


    }

    interface Presenter : BasePresenter {

        /**
         * 获取首次消息
         */
        fun getFirstData()

        /**
         * Defaults to false, so callers that leave out the flag ask for the list without the
         * switch-account pop-up.
         */
        fun getAccountList(isShowChangeAccountPop: Boolean = false)

        /**
         * The ImageView and CheckBox may be null; they match the parameters of changeSuccess and
         * changeFailed.
         */
        fun changeAccount(accountListModel: AccountListModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?)

        /**
         * 更新用户自选的品种列表
         * @param list ArrayList<BaseSymbolModel>
         */
        fun updateUserSymbolList(list: ArrayList<BaseSymbolModel>)

        /**
         * Takes a single item, unlike updateUserSymbolList, which takes the whole list.
         */
        fun deleteUserSymbolList(item: BaseSymbolModel)

    }

}
