/*
 * Shows an account-switching popup over this activity. It reads two account lists and the current
 * account from the intent extras, works out which list holds the current account, and opens a
 * ChangeAccountPop that wraps a ChangeAccountFragment built from those lists. The activity
 * registers itself as the fragment's click listener, and a click returns the chosen item as an OK
 * result. Every way of dismissing the popup finishes the activity, so the screen lasts only as
 * long as the popup.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBinding
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.ChangeAccountFragment
import com.solvator.componentfollowtraders.widget.ChangeAccountPop
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/followtraders/change_account_activity", name = "切换账户页面")
class ChangeAccountActivity : MActivity<EPresenter, ActivityThemeAndAttentionBinding>(),
        ChangeAccountFragment.OnTraderItemClickListener {

    private var popup: ChangeAccountPop? = null
    private var selectedAccount: ChangeAccountItemViewModel<UserAccountsModel>? = null
    private var accountList: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>> = arrayListOf()
    private var secondaryAccountList: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>> = arrayListOf()
    /**
     * 0 means the current account is in accountList and 1 means it is in secondaryAccountList; the
     * value is passed to the fragment as the group to show first.
     */
    private var selectedGroup = 0

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_theme_and_attention
    }

    override fun initData() {
        //设置状态栏样式
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()//透明状态栏
                .init()
        // These casts are unchecked and non-null, so a missing "data", "account" or "type" extra
        // throws, and callers must supply all three.
        accountList = intent?.extras?.getSerializable("data") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
        secondaryAccountList = intent?.extras?.getSerializable("account") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
        selectedAccount = intent?.extras?.getSerializable("type") as ChangeAccountItemViewModel<UserAccountsModel>
        // Only a match sets selectedGroup. An id found in both lists ends as 1 because the second
        // loop runs last, and an id found in neither stays 0.
        for (item in accountList) {
            if (isSameAccount(item, selectedAccount)) {
                selectedGroup = 0
            }
        }
        for (item in secondaryAccountList) {
            if (isSameAccount(item, selectedAccount)) {
                selectedGroup = 1
            }
        }
        //创建切换账户弹窗
        val changeAccountFragment = ChangeAccountFragment.newInstance(accountList, secondaryAccountList, selectedGroup)

        // The last argument is a quarter of the screen height, for example 600 px on a 2400 px
        // screen.
        popup = ChangeAccountPop(
                this,
                changeAccountFragment,
                supportFragmentManager,
                ScreenUtils.getScreenHeight() * 1 / 4)
        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {
                    // Returning true consumes the back press and turns it into a dismiss, which
                    // reaches onDismiss and finishes the activity.
                    override fun onBackPressed(): Boolean {
                        popup?.dismiss()
                        return true
                    }

                    override fun onDismiss() {
                        finish()
                    }
                }).dismissOnTouchOutside(true)
                .asCustom(popup)
                ?.show()
        changeAccountFragment.registerListener(this)
    }

    private fun isSameAccount(item: ChangeAccountItemViewModel<UserAccountsModel>, selectedAccount: ChangeAccountItemViewModel<UserAccountsModel>?): Boolean {
        // Accounts are compared by id only, so a null selectedAccount matches only an item whose
        // id is null.
        return item.id == selectedAccount?.id

    }

    /**
     * The result carries the clicked item under "data" and its position under "type". setResult
     * runs before finishing, so the caller receives both.
     */
    override fun onTraderItemClickListener(item: ChangeAccountItemViewModel<UserAccountsModel>, position: Int) {
        val intent = Intent()
        intent.putExtra("data", item)
        intent.putExtra("type", position)
        setResult(Activity.RESULT_OK, intent)
        popup?.dismiss()
        finish()
    }
}
