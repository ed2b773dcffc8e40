/*
 * Shows the user's current email or phone, masked, and starts the flow to rebind it. initView
 * decides the kind once, by whether account contains "@", then fills titles, icons and text to
 * match. When the user has an ID number or the other contact channel bound, an "other way" link
 * appears. Tapping it opens a bottom sheet of verification choices, and each choice launches
 * BindPhoneOrEmailActivity and closes this screen. account must already be set, by start or by
 * ARouter injection, before initView runs.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChangeBindBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.widget.dialog.BottomSheetTextDialog

/**
 * 更换：邮箱/手机号
 */
@Route(path = "/user/change_bind_phone_or_email")
class ChangeBindActivity : MActivity<EPresenter, UserActivityChangeBindBinding>() {

    companion object {
        /**
         * Opens this screen through its route path, passing account as the "account" extra that
         * the injector reads.
         */
        fun start(account: String, context: Context? = null) {
            ARouter.getInstance()
                .build("/user/change_bind_phone_or_email")
                .withString("account", account)
                .navigation(context)
        }
    }

    @JvmField
    @Autowired(name = "account")
    var account: String = ""

    /**
     * Set only in initView; true selects the email variant of every text, icon and action below.
     */
    private var isEmail = false

    /**
     * Each flag reads the user copy on first access only, so later changes to the user are not
     * seen while this activity lives; a missing user or an empty value counts as not bound.
     */
    private val bindOfEmailLazy = lazy { !TextUtils.isEmpty(UserManager.getUserCopy()?.accountEmail ?: "") }
    private val bindOfPhoneLazy = lazy { !TextUtils.isEmpty(UserManager.getUserCopy()?.accountMobile ?: "") }
    private val bindOfIdLazy = lazy { !TextUtils.isEmpty(UserManager.getUserCopy()?.idNo ?: "") }

    val isBindOfEmail: Boolean by bindOfEmailLazy
    val isBindOfPhone: Boolean by bindOfPhoneLazy
    val isBindOfID: Boolean by bindOfIdLazy

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_change_bind
    }

    override fun initView() {
        isEmail = account.contains("@")
        updateViews()
        initListeners()
    }

    private fun initListeners() {
        mBinding.title.setBackImageClickListener { onBackPressed() }
        // Continues verification with the account shown on this screen.
        mBinding.changeBindButton.setOnClick {
            BindPhoneOrEmailActivity.openVerifyAccount(account, isEmail)
            finish()
        }
    }

    private fun updateViews() {
        mBinding.title.setMainTitle(if (isEmail) R.string.user_change_bind_email else R.string.user_change_bind_phone)
        mBinding.changeBindImage.setImageDrawable(
            ResUtils.getDrawable2(if (isEmail) R.mipmap.icon_bind_email else R.mipmap.icon_bind_phone)
        )
        mBinding.changeBindImage.background =
            ResUtils.getDrawable2(if (isEmail) R.drawable.user_shape_circle_green else R.drawable.user_shape_circle_blue)
        mBinding.desc.setText(if (isEmail) R.string.user_confirm_email_and_next else R.string.user_confirm_phone_and_next)
        mBinding.changeBindAccount.text =
            if (isEmail) StringUtils.hideEmail(account) else StringUtils.hidePhone(account)

        // Shows the link if an ID is bound or the channel other than the current one is bound;
        // e.g. changing an email with only a phone bound shows it.
        if (isBindOfID || if (isEmail) isBindOfPhone else isBindOfEmail) {
            showOtherWayLink()
        }
    }

    private fun startBindActivity() {
        // Passes isEmail so the ID-card flow knows which kind is being rebound.
        BindPhoneOrEmailActivity.startIdCardVerify(isEmail)
        finish()
    }

    private fun startBindWithAccount(verifyByEmail: Boolean) {
        // Verifies through the user's stored email or phone while isEmail still names the kind to
        // rebind; a null user or field does nothing and keeps this screen open.
        val account = if (verifyByEmail) UserManager.getUserCopy()?.accountEmail else UserManager.getUserCopy()?.accountMobile
        account?.let {
            BindPhoneOrEmailActivity.openVerifyAccount(it, isEmail)
            finish()
        }
    }

    private fun showVerifyDialog() {
        // The alternate channel is offered only when it is bound; otherwise the sheet lists only
        // the ID-card item.
        val otherText = if (isEmail) {
            if (isBindOfPhone) getString(R.string.user_verify_by_phone) else ""
        } else {
            if (isBindOfEmail) getString(R.string.user_verify_by_email) else ""
        }
        BottomSheetTextDialog(this).apply {
            if (!TextUtils.isEmpty(otherText)) {
                addItem(otherText)
            }
            addItem(getString(R.string.user_verify_by_idcard))
            showCancel()
                .setCancelText(R.string.cancel)
                .setStyle(2)
                .setOnItemClickListener(object : BottomSheetTextDialog.ItemClickListener {
                    override fun onClick(dialog: Dialog, v: View?, position: Int) {
                        // Items are matched by their shown text, not position, because the item
                        // list varies; the cast expects each item view to be a TextView.
                        val text = (v as TextView).text

                        when (text) {
                            getString(R.string.user_verify_by_phone) -> startBindWithAccount(false)
                            getString(R.string.user_verify_by_email) -> startBindWithAccount(true)
                            getString(R.string.user_verify_by_idcard) -> startBindActivity()
                        }

                        // Dismissed after every tap, including text that matches no branch.
                        dialog.dismiss()
                    }
                })
                .build()
                .show()
        }
    }

    private fun showOtherWayLink() {
        mBinding.changeBindOtherWay.visibility = View.VISIBLE

        val otherClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showVerifyDialog()
            }
        }
        // setClickSpan applies to the last appended piece, so only the second string is the link.
        mBinding.changeBindOtherWay.text = SpanUtils()
            .append(ResUtils.getString2(if (isEmail) R.string.user_email_unable else R.string.user_phone_unable))
            .append(ResUtils.getString2(R.string.user_other_way_get_back))
            .setClickSpan(otherClick)
            .create()

        // Without a movement method the ClickableSpan does not receive taps.
        mBinding.changeBindOtherWay.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the link from showing a colored background when pressed.
        mBinding.changeBindOtherWay.highlightColor = ResUtils.getColor(android.R.color.transparent)
    }
}
