/*
 * Lists the user's accounts from AccountListModel data that is passed in through
 * setAccountListData. initData builds one display row per model, with index, broker, account type
 * name, time label and status, and wires the taps. An account in the app-pass-error state opens a
 * web page and finishes the host activity; any other account asks an
 * AccountExceptionDialogActivity host to show its detail. The account manager button opens
 * AccountApplyListActivity and finishes a dialog host. The data must be set before initData runs,
 * because the rows are built only once there.
 */
package com.solvator.componentuser.mvp.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.onSingleClick
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserFragmentAccountExceptionBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.model.AccountExceptionItemViewModel
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity
import com.solvator.componentuser.mvp.ui.activity.AccountExceptionDialogActivity
import com.solvator.componentuser.mvp.ui.adapter.AccountExceptionAdapter

class AccountExceptionFragment : MFragment<EPresenter, UserFragmentAccountExceptionBinding>() {

    /**
     * Stays uninitialized if setAccountListData is never called or only receives null, which is
     * why every reader checks isInitialized first.
     */
    lateinit var data: List<AccountListModel>

    /**
     * A null list is ignored, so any list set earlier is kept.
     */
    fun setAccountListData(ruleList: List<AccountListModel>?) {
        if (ruleList != null) this.data = ruleList
    }


    override fun getLayoutId(): Int {
        return R.layout.user_fragment_account_exception
    }


    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initViews() {

    }

    override fun initData() {
        initRv()

        initAccountManagerClick()
    }

    private fun initRv() {
        val adapter = AccountExceptionAdapter(buildItemList())
        mBinding.accountExceptionRv.layoutManager = LinearLayoutManager(mActivity)
        mBinding.accountExceptionRv.adapter = adapter

        // The position indexes data directly, because buildItemList emits exactly one row per
        // model in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            if (this::data.isInitialized && position < data.size) {
                val accountListModel = data[position]
                if (AccountManager.isAppPassError(accountListModel.accountType, accountListModel.appStatus, accountListModel.bindFlag)) {
                    openAccountWeb(accountListModel)
                    // The host is finished after the web page opens.
                    mActivity.finish()
                } else {
                    notifyDialogItemClick(position, accountListModel)
                }
            }
        }
    }


    private fun buildItemList(): List<AccountExceptionItemViewModel> {
        val list = ArrayList<AccountExceptionItemViewModel>()

        // With no data set, an empty list is returned and the list shows no rows.
        if (this::data.isInitialized) {
            data.forEach {

                // For example, accountIndex 3 becomes "#3", while 0 or a negative value gives an
                // empty label.
                val accountIndex = if (it.accountIndex > 0) "#${it.accountIndex}" else ""

                val brokerName = it.brokerName

                val userAccountType =
                    AccountManager.getUserAccountTypeName(it.userType, it.accountType)

                val timeText = getTimeText(it)

                val orange = ResUtils.getColor(R.color.main_color_orange)

                val status = getStatusText(it)

                list.add(AccountExceptionItemViewModel(accountIndex, brokerName,
                    userAccountType, timeText, orange, status, false))
            }
        }

        return list
    }



    private fun getTimeText(accountListModel: AccountListModel): String {
        // auditStatus 0 or 2 counts as still applying and gets the apply_time label. Every other
        // status uses create_time with its full-width colon removed.
        val timeTips = if (accountListModel.auditStatus == 0 || accountListModel.auditStatus == 2) {
            ResUtils.getString(R.string.apply_time)
        } else {
            ResUtils.getString(R.string.create_time).replace("：", "")
        }

        // Three spaces separate the label from createTime. Every hyphen in the whole string, label
        // included, becomes a slash.
        return "$timeTips   ${accountListModel.createTime}".replace("-", "/")
    }

    private fun getStatusText(accountListModel: AccountListModel): String {
        // The applying check runs first, so an account with auditStatus 0 or 2 shows applying even
        // if isAppPassError would also hold. Otherwise it shows app_pass_error or, failing that,
        // an empty status.
        return if (accountListModel.auditStatus == 0 || accountListModel.auditStatus == 2) {
            ResUtils.getString(R.string.applying)
        } else if (AccountManager.isAppPassError(accountListModel.accountType, accountListModel.appStatus, accountListModel.bindFlag)) {
            ResUtils.getString(R.string.app_pass_error)
        } else {
            ""
        }
    }


    private fun notifyDialogItemClick(position: Int, accountListModel: AccountListModel) {
        // The click has an effect only when the host is an AccountExceptionDialogActivity; any
        // other host makes it a no-op.
        if (mActivity is AccountExceptionDialogActivity)
            (mActivity as AccountExceptionDialogActivity).showDetail(position)
    }

    private fun openAccountWeb(accountListModel: AccountListModel) {
        // Opens the URL that UrlManager returns for the fixed numeric key, with the account's
        // appId built into the parameters.
        ActivityTools.toWebActivity(
            UrlManager.Url.getUrl(50002007),
            mActivity, UrlManager.buildAppIdParams(accountListModel.appId)
        )
    }


    private fun initAccountManagerClick() {
        mBinding.accountManager.onSingleClick {
            closeDialogActivity()
        }
    }

    private fun closeDialogActivity() {
        // The apply list opens whatever the host is, but the host is finished only when it is the
        // dialog activity.
        AccountApplyListActivity.start(true, context)
        if (mActivity is AccountExceptionDialogActivity) {
            mActivity.finish()
        }
    }

}
