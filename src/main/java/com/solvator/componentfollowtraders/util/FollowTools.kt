/*
 * Decides whether the current user may use follow-trading and, when not, shows a prompt that
 * points to another account. checkAccountUsable is the entry point. It returns false after showing
 * one of two private dialogs: the first for managed or investor users, the second for an expired
 * demo account. Both dialogs have the same two buttons: one dismisses, and the other either opens
 * account switching or the account-opening web route, depending on AccountManager.hasValidAccount.
 * showCheckBrokerDialog stands apart and shows a message supplied by the caller, with a
 * create-account option.
 */
package com.solvator.componentfollowtraders.util

import android.app.Activity
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentfollowtraders.R
import com.solvator.widget.dialog.MessageDialogBuilder

object FollowTools {
    @JvmStatic
    fun checkAccountUsable(mActivity: Activity): Boolean {
        // This is checked before expiry, so a managed or investor user whose demo account has also
        // expired sees only the change-account tip, never the expiry one.
        if (UserManager.isManagedAccount() || UserManager.isInvestorUser()) {
            showChangeAccountTipDialog(mActivity)
            return false
        }
        // A null user copy or account model skips the expiry check and counts as usable, and
        // so does a null isExpire.
        UserManager.getUserCopy()?.let {
            if (it.accountListModel?.isExpired == true) {
                showDemoAccountExpireTipDialog(mActivity)
                return false
            }
        }
        return true
    }

    private fun showChangeAccountTipDialog(activity:Activity) {
        MessageDialogBuilder(activity).setMessage(ResUtils.getString(R.string.followtraders_change_account_tip))
                .addAction(R.string.next_time) { dialog, _ -> dialog.dismiss() }.addAction(if (AccountManager.hasValidAccount) R.string.to_change_account
                else R.string.create_account
                ) { dialog, _ ->
                    if (AccountManager.hasValidAccount) {
                        // The button label and this action both read AccountManager.hasValidAccount: switch
                        // account when it is set, otherwise open the account-opening web page.
                        ActivityRouterHelper.openFromTraderDetail()
                    } else {
                        ARouter.getInstance().build("/user/open_account_web").navigation(activity)
                    }
                    // The dialog is dismissed on both branches once navigation has been started.
                    dialog.dismiss()
                }.create().show()
    }

    private fun showDemoAccountExpireTipDialog(activity:Activity) {

        // The second message line reads the same flag as the button. The text and the button
        // therefore both ask the user to change account, or both ask them to create one.
        val tipChangeAccount = if (AccountManager.hasValidAccount) {
            ResUtils.getString(R.string.please_change_account)
        } else {
            ResUtils.getString(R.string.please_create_account)
        }

        // The message is the expiry notice and the tip chosen above, joined by a newline.
        MessageDialogBuilder(activity).setMessage(
                ResUtils.getString(R.string.demo_account_expired) + "\n" + tipChangeAccount)
                .addAction(R.string.next_time) { dialog, _ -> dialog.dismiss() }.addAction(if (AccountManager.hasValidAccount) R.string.to_change_account
                else R.string.create_account
                ) { dialog, _ ->
                    if (AccountManager.hasValidAccount) {
                        ActivityRouterHelper.openFromTraderDetail()
                    } else {
                        ARouter.getInstance().build("/user/open_account_web").navigation(activity)
                    }
                    dialog.dismiss()
                }.create().show()

    }

    /**
     * Only the title comes from resources. The caller passes the message text, and nothing is
     * returned.
     */
    @JvmStatic
    fun showCheckBrokerDialog(activity: Activity, msg:String) {
        // This offers only account creation, whatever AccountManager.hasValidAccount holds.
        CustomPromptDialog.Builder(activity)
            .setStyle(R.style.OptionDialogStyle)
            .setTitleGravity(Gravity.CENTER)
            .setTitleColor(ResUtils.getColor(R.color.color_333333))
            .setTitleSize(16)
            .setMessageSize(13)
            .setMessageGravity(Gravity.CENTER)
            .setTitleDividerLineVisiable(false)
            .setMessageColor(ResUtils.getColor(R.color.color_999999))
            .setTitle(ResUtils.getString(R.string.followtraders_check_broker_title))
            .setMessage(msg)
            .setPositiveButton(R.string.create_account) { dialog, _ ->
                ARouter.getInstance().build("/user/open_account_web").navigation(activity)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }
}
