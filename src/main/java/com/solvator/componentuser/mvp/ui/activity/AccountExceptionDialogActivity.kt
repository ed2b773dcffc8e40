/*
 * Shows a dialog-style screen of trading-account problems inside one fragment container. It opens
 * through ARouter, with either a list of accounts or a single account, which fill the two injected
 * fields. On start it shows the detail fragment for a single account, or else the list fragment.
 * showDetail and showAccountList then swap between the two with slide animations.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.view.onClick
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountExceptionDialogBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionDetailFragment
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionFragment
import kotlin.jvm.JvmField

/**
 * 交易账户异常信息界面
 */

@Route(name = "账户进度弹窗", path = "/user/account_exception_dialog")
class AccountExceptionDialogActivity : MActivity<EPresenter, UserActivityAccountExceptionDialogBinding>() {

    @JvmField
    @Autowired
    var accountList: List<AccountListModel>? = emptyList()

    /**
     * When this is non-null, initFragment shows this account's detail and ignores accountList.
     */
    @JvmField
    @Autowired
    var accountModel: AccountListModel? = null


    companion object {

        /**
         * withObject passes the list through ARouter's object serialization, so the list arrives
         * as the "accountList" extra.
         */
        fun startWithList(data: List<AccountListModel>, context: Context? = null) {
            ARouter.getInstance().build("/user/account_exception_dialog")
                .withObject("accountList", data)
                .navigation(context)
        }

        /**
         * Passed as a Parcelable under "accountModel", so a single-account launch opens straight
         * on its detail view.
         */
        fun startWithModel(accountModel: AccountListModel, context: Context? = null) {
            ARouter.getInstance().build("/user/account_exception_dialog")
                .withParcelable("accountModel", accountModel)
                .navigation(context)
        }
    }


    /**
     * The first fragment uses add rather than replace because the container is still empty at this
     * point.
     */
    private fun initFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val fragment = accountModel?.let {
            AccountExceptionDetailFragment().apply {
                setAccountListModel(it)
                setShowDetail(false)
            }
        } ?: AccountExceptionFragment().apply {
            setAccountListData(this@AccountExceptionDialogActivity.accountList)
        }
        beginTransaction.add(R.id.account_exception_fl, fragment)
        beginTransaction.commit()
    }

    /**
     * Its animations are the mirror of showDetail's, so going back to the list slides the opposite
     * way.
     */
    fun showAccountList() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(R.anim.push_in_left, R.anim.push_out_right)
        val fragment = AccountExceptionFragment().apply {
            setAccountListData(this@AccountExceptionDialogActivity.accountList)
        }
        beginTransaction.replace(R.id.account_exception_fl, fragment).commit()
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }


    /**
     * i must be a valid index into accountList; if accountList is null, the detail fragment is
     * given a null model.
     */
    fun showDetail(i: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(R.anim.push_in_right, R.anim.push_out_left_half)
        beginTransaction.replace(R.id.account_exception_fl, AccountExceptionDetailFragment().apply {
            setAccountListModel(accountList?.get(i))
        }).commit()
    }

    /**
     * The transition is set after super.finish so that this activity's exit uses the custom
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_account_exception_dialog
    }

    override fun initEventAndData() {
        initFragment()
        // The close button goes through onBackPressed, so it takes the same path as the system
        // back key.
        mBinding.accountExceptionFinish.onClick {
            onBackPressed()
        }
    }
}
