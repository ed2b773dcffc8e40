/*
 * Shows one account's exception detail: a header with its index, broker name and role, a numbered
 * step list, and three buttons. The host must call setAccountListModel, and optionally
 * setShowDetail, before initEventAndData runs, because without a model nothing renders and the
 * model-dependent buttons get no click handlers. The right button's label comes from
 * getStatusText, and its click handler picks an action by comparing that label text. The left
 * button toggles the account's createTime in an ignore list, which is saved as JSON under
 * "ignore_account". loadAccountData fetches the open-account URL, which decides whether the "open
 * now" button appears; onDestroyView cancels that request.
 */
package com.solvator.componentuser.mvp.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDelayDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clicks
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserFragmentAccountExceptionDetailBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.mvp.ui.activity.AccountExceptionDialogActivity
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity
import com.solvator.componentuser.utils.OpenAccountTools
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class AccountExceptionDetailFragment : MFragment<EPresenter,UserFragmentAccountExceptionDetailBinding>(){

    @Inject
    lateinit var mNetService: UserNetService
    private lateinit var mAccountListModel: AccountListModel

    /**
     * Resolved on first use; the left button mutates it in place with contains, add and remove,
     * then writes the whole list back to SPUtils.
     */
    private val ignoreList by lazy { AccountManager.getIgnoreAccountList() }
    private val gson = Gson()
    private var brokerEntranceUrl: String = ""
    private var showDetail = true
    /**
     * Holds the dispose call for the pending URL request, so a reload or onDestroyView can cancel
     * it.
     */
    private var cancelLoadAccountData: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_account_exception_detail
    }

    /**
     * The view is drawn while brokerEntranceUrl is still empty, so the "open now" button starts
     * hidden until the request completes.
     */
    override fun initEventAndData() {
        refreshView()
        initListener()
        loadAccountData()
    }

    private fun refreshView() {
        if (!::mAccountListModel.isInitialized) {
            return
        }
        if (showDetail) {
            // An index of 3 shows "#3"; an index of 0 or below shows an empty label.
            mBinding.itemAccountIndex.text = if (mAccountListModel.accountIndex > 0) "#" + mAccountListModel.accountIndex else ""
            mBinding.itemAccountName.text = mAccountListModel.brokerName
            mBinding.itemAccountRole.text = AccountManager.getAccountRoleName(mAccountListModel.userType, mAccountListModel.accountType)
        }else {
            mBinding.itemAccountIndex.visibility = View.GONE
            mBinding.itemAccountName.visibility = View.GONE
            mBinding.itemAccountRole.visibility = View.GONE
            mBinding.accountExceptionDetailLine.visibility = View.GONE
        }
        refreshSteps()
        refreshIgnoreButton()
        mBinding.accountExceptionRightButton.text = getStatusText(mAccountListModel)
        refreshUnfinishedButton()
    }

    private fun initListener() {
        if (showDetail) {
            mBinding.accountExceptionDetailBack.clicks { notifyDialogActivity() }
        }else{
            mBinding.accountExceptionDetailBack.visibility = View.GONE
        }


        // Only the back button is wired before this point, so with no model the other buttons do
        // nothing.
        if (!::mAccountListModel.isInitialized) {
            return
        }



        //去处理各种情况
        mBinding.accountExceptionRightButton.clicks {
            if (it is TextView) {
                val text = it.text
                if (text == ResUtils.getString(R.string.user_bind_mt4_account)) {
                    openBrokerAccount()
                } else if (text == ResUtils.getString(R.string.user_open_account)) {
                    openAccountWebAndFinish()
                } else if (text == mAccountListModel.rule.getOrNull(mAccountListModel.currentRuleIndex)?.stepName) {
                    // This uses the model's own brokerEntranceUrl, not the field filled in by
                    // loadAccountData.
                    openWebPage(mAccountListModel.brokerEntranceUrl)
                } else {
                    mActivity.finish()
                }
            }
        }

        mBinding.accountExceptionLeftButton.clicks {
            if (it is TextView) {
                // If the account is already ignored, this click restores it; otherwise the click
                // ignores it and shows the tip.
                if (ignoreList.contains(mAccountListModel.createTime)) {
                    ignoreList.remove(mAccountListModel.createTime)
                } else {
                    ignoreList.add(mAccountListModel.createTime)
                    showIgnoreTip()
                }

                // The whole list is serialized as a JSON array of strings on every toggle.
                SPUtils.getInstance().put("ignore_account", gson.toJson(ignoreList, object : TypeToken<List<String>>() {

                }.type))

                refreshIgnoreButton()
            }
        }


        //立即开户
        mBinding.accountExceptionUnfinished.clicks {
            openAccountWebAndFinish()
        }
    }


    private fun openBrokerAccount() {
        // An appId of 0 is treated as absent, so the click does nothing.
        if (mAccountListModel.appId == 0) {
            return
        }
        OpenAccountTools.openAccountWebWithParams(mActivity,mAccountListModel.brokerId,mAccountListModel.appId)


    }


    private fun openWebPage(brokerEntranceUrl: String) {
        ActivityTools.toWebActivity(context,brokerEntranceUrl)
    }

    /**
     * 展示忽略提示
     */
    private fun showIgnoreTip() {

        val activity = mActivity

        // The tip only appears when the fragment is hosted by AccountExceptionDialogActivity, and
        // it closes itself after 3000 ms.
        if (activity is AccountExceptionDialogActivity) {
            val tipText = ResUtils.getString(R.string.user_ignore_account_tip)
            createTipDialog(activity, tipText).showDelayDismiss(3000)
        }
    }

    /**
     * 获取状态
     */
    fun getStatusText(model: AccountListModel): String {

        var text = ""
        // With auditStatus 0 and no MT4 account, a SAM account gets the bind label and any other
        // account gets the open-account label.
        if (model.auditStatus == 0 && TextUtils.isEmpty(model.mT4Account)) {
            text = ResUtils.getString(if (AccountManager.isSAMAccount(model.accountType)) R.string.user_bind_mt4_account else R.string.user_open_account)
        } else {
            // Kotlin's && binds tighter than ||, so this reads (auditStatus 0 and not SAM) or an
            // empty MT4 account. For example, auditStatus 1 with an empty mT4Account lands here
            // and shows the current step name.
            if (model.auditStatus == 0 && !AccountManager.isSAMAccount(model.accountType) || TextUtils.isEmpty(model.mT4Account)) {
                // When currentRuleIndex is not below rule.size, the label stays empty.
                if (model.rule.size > model.currentRuleIndex) {
                    text = model.rule[model.currentRuleIndex].stepName
                }
            } else if (AccountManager.isAppPassError(model.accountType, model.appStatus, model.bindFlag)) {
                text = ResUtils.getString(R.string.app_pass_error)
            } else if (AccountManager.isSAMAccount(model.accountType) && AccountManager.getBindStatus(model.appStatus, model.bindFlag) == 16) {
                text = ResUtils.getString(R.string.user_bind_mt4_account)
            } else if (AccountManager.isSAMAccount(model.accountType) && AccountManager.getBindStatus(model.appStatus, model.bindFlag) == 48) {
                text = ResUtils.getString(R.string.user_bind_mt4_account)
            } else if (model.auditStatus == 2) {
                if (model.rule.size > model.currentRuleIndex) {
                    text = model.rule[model.currentRuleIndex].stepName
                }
            } else {
                if (model.rule.size > model.currentRuleIndex) {
                    text = model.rule[model.currentRuleIndex].stepName
                }
            }
        }

        return text
    }


    /**
     * 有开户链接时展示立即开户
     */
    private fun refreshUnfinishedButton() {

        // brokerEntranceUrl is empty until loadAccountData succeeds, so this is re-run from that
        // callback.
        mBinding.accountExceptionUnfinished.visibility =
            if (AccountManager.isSAMAccount(mAccountListModel.accountType) && !TextUtils.isEmpty(brokerEntranceUrl))
                View.VISIBLE
            else
                View.GONE
    }


    private fun refreshIgnoreButton() {

        // Returns early without a model, because createTime is read below.
        if (!::mAccountListModel.isInitialized) {
            return
        }

        mBinding.accountExceptionLeftButton.text = if (ignoreList.contains(mAccountListModel.createTime))
                ResUtils.getString(R.string.user_re_hint_account) else
                ResUtils.getString(R.string.user_ignore_account)
    }

    override fun lazyLoad() {

    }

    override fun onDestroyView() {
        // Cancelling here keeps the success callback from updating the binding after the view is
        // gone.
        cancelLoadAccountData?.invoke()
        cancelLoadAccountData = null
        super.onDestroyView()
    }

    private fun openAccountWebAndFinish() {

        // Until loadAccountData succeeds, or after it fails, the URL is empty and both the right
        // and "open now" buttons do nothing here.
        if (TextUtils.isEmpty(brokerEntranceUrl)) {
            return
        }

        OpenAccountWebActivity.openUrl(brokerEntranceUrl, mAccountListModel.brokerId, mAccountListModel.userType)
        val activity = mActivity
        if (activity is AccountExceptionDialogActivity) {
            activity.finish()
        }
    }


    /**
     * A null argument is ignored, and any earlier model stays in place.
     */
    fun setAccountListModel(accountListModel: AccountListModel?) {
        if (accountListModel != null)
            this.mAccountListModel = accountListModel
    }


    /**
     * 刷新步骤
     */
    private fun refreshSteps() {

        // Each step is labelled from one, for example "2、 name", and is marked selected when its
        // stepAction equals currentStepAction. buildChildViews then runs once, after all items
        // have been added.
        mAccountListModel.rule?.forEachIndexed { index, bean ->
            mBinding.processView.addItemSelected(
                "${index + 1}、 ${bean.stepName}",
                mAccountListModel.currentStepAction == bean.stepAction)
        }

        mBinding.processView.buildChildViews()
    }

    /**
     * 如果当前正在这个页面,通知侧滑
     */
    private fun notifyDialogActivity() {
        // Only reachable when showDetail is true, since the back button is hidden otherwise.
        val activity = mActivity
        if (activity is AccountExceptionDialogActivity) {
            activity.showAccountList()
        }
    }


    /**
     * 从网络中获取数据
     */
    private fun loadAccountData() {
        // Needs both injection and a model. Any earlier request is cancelled first, so only the
        // latest result updates the field.
        if (::mNetService.isInitialized && ::mAccountListModel.isInitialized){
            cancelLoadAccountData?.invoke()
            val subscription = mNetService.getOpenAccountUrl(mAccountListModel.brokerId,mAccountListModel.accountType,
                mAccountListModel.userType)
                .ioToMain()
                .subscribe({
                    brokerEntranceUrl = it
                    refreshUnfinishedButton()
                },{ it.printStackTrace() })
            cancelLoadAccountData = { subscription.dispose() }
        }
    }

    /**
     * 控制是否展示详情
     */
    fun setShowDetail(showDetail: Boolean) {
        // Read by refreshView and initListener, so it only takes effect if set before
        // initEventAndData.
        this.showDetail = showDetail
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }
}
