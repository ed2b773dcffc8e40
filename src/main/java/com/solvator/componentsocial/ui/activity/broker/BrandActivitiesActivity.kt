/*
 * Shows a brand activity's details and lets the logged-in user follow its creator, share it, and
 * submit an application form. initView checks login, wires listeners and asks the presenter to
 * load data by blogId. The presenter answers through loadActivitiesDataSuccess, which fills the
 * views, uses the activity's collectUserInfo to decide which of email, full name and phone are
 * required, and prefills any earlier application. The three text watchers and the check toggle all
 * re-run updateSubmitButton, which keeps submit dimmed and unclickable until the form is complete.
 * Follow state lives in attentioned and changes through attentionSuccess, while activityId,
 * creatorUserId and areaCode are stored at load or pick time and read later by click handlers.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.runIfLoggedIn
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityDetailResponse
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivityBrandActivitiesDetailBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.helper.ComponentHelper
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BrandActivitiesPresenter
import kotlin.jvm.JvmField
import org.joda.time.DateTime
import java.util.Locale

@Route(path = "/social/brand_activities_detail", name = "品牌专页活动详情")
class BrandActivitiesActivity : MActivity<BrandActivitiesPresenter, ActivityBrandActivitiesDetailBinding>(), BrandActivitiesPresenter.View, View.OnClickListener {

    /**
     * Set by ARouter injection from the "BlogId" extra, then possibly replaced by
     * readBlogIdFromIntent before the load request uses it.
     */
    @JvmField
    @Autowired
    var blogId: String = ""

    /**
     * State of the terms check box, toggled in onClick; submit can only be enabled while it is
     * true.
     */
    var checked: Boolean = false

    /**
     * Local copy of whether the user follows the creator; updateFollowButton styles the button
     * from it and onClick uses it to choose follow or unfollow.
     */
    private var attentioned: Boolean = false

    /**
     * Stays null until a load succeeds, so sharing does nothing before then.
     */
    private var activityDetail: BrandActivityDetailResponse? = null

    /**
     * Dial code from the picker result or a prefilled application; it must be non-empty for a
     * required phone to count as filled in.
     */
    private var areaCode = ""
    /**
     * Used only to build the country code label after picking.
     */
    private var countryName = ""

    private var activityId = ""
    private var activityLink = ""
    /**
     * Empty until the load delivers createActivityUserId, and passed as-is to the follow and
     * unfollow requests.
     */
    private var creatorUserId = ""

    /**
     * The three required flags are all false before the load, so until then only the check box
     * decides whether submit is enabled.
     */
    private var emailRequired = false
    private var fullNameRequired = false
    private var phoneRequired = false


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_activities_detail
    }


    /**
     * For a URI launch, the "blogId" query parameter overrides the injected value; a URI without
     * that parameter leaves blogId empty even if the extra had a value.
     */
    private fun readBlogIdFromIntent() {
        val data = intent.data
        if (data != null) {
            blogId = data.getQueryParameter("blogId") ?: ""
        }
    }

    override fun initView() {
        // Logged-out users go to the splash screen and the activity finishes before any listener
        // is set or any request is sent.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSplash(this)
            finish()
            return
        }
        // Must run before getBrokerInfo below so that the request uses the URI's id.
        readBlogIdFromIntent()
        mBinding.imageBack.setOnClickListener(this)
        mBinding.ivCheck.setOnClickListener(this)
        mBinding.llCountryCode.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
        mBinding.tvFollowBrand.setOnClickListener(this)
        mBinding.mineMore.setOnClickListener(this)

        // Each of the three watchers re-checks the submit state on every text change, including
        // changes made by setText during prefill.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.etFullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The result arrives in loadActivitiesDataSuccess or loadActivitiesDataFail.
        mPresenter.getBrokerInfo(blogId)
    }

    /**
     * An attention value of 1 means a follow attempt and any other value an unfollow, matching the
     * 1 and 2 that onClick sends.
     */
    override fun attentionFail(attention: Int) {
        val string2 =
            ResUtils.getString(if (attention == 1) R.string.attention_fail else R.string.cancel_attention_fail)
        showMessage(string2)
    }

    override fun attentionSuccess(attention: Int) {
        // Only a successful follow (1) marks the user as following; any other value clears it.
        this.attentioned = attention == 1
        updateFollowButton()
        if (attention == 1) {
            val string2 = ResUtils.getString(R.string.attention_success)
            showTime(createTipDialog(this, string2, 2), 1000)
        } else {
            val string2 = ResUtils.getString(R.string.cancel_attention_success)
            showTime(createTipDialog(this, string2, 2), 1000)
        }
    }

    /**
     * After the success tip, the activity's external link opens in the web view when one was
     * loaded.
     */
    override fun submitActivitiesDataSuccess() {
        val string2 = ResUtils.getString(R.string.commit_success)
        showTime(createTipDialog(this, string2, 2), 1000)

        if (!TextUtils.isEmpty(activityLink)) {
            WebviewUrlHelper.openUrlWithTitle(
                this,
                activityLink, "", false
            )
        }
    }

    /**
     * Fills every view from the response, and most fields fall back to null or empty when a nested
     * object is missing.
     */
    override fun loadActivitiesDataSuccess(info: BrandActivityDetailResponse) {
        activityDetail = info
        GlideApp.with(this)
            .load(info.activity?.brandActivityInfo?.activityFile)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.social_icon_brand_bg)
            .into(mBinding.ivActivities)

        activityId = info.activity?.brandActivityId.toString()
        activityLink = info.activity?.brandActivityInfo?.activityLink ?: ""

        mBinding.tvActivitiesTitle.text = info.activity?.brandActivityInfo?.activityName
        mBinding.tvActivitiesDesc.text = info.activity?.brandActivityInfo?.simpleDesc

        // The timestamps are multiplied by 1000 to turn seconds into the milliseconds that Joda's
        // DateTime expects, then formatted in the default time zone with US month names and a
        // leading space.
        val activityStartTime =
            parseToLong(info.activity?.brandActivityInfo?.startTimestamp) * 1000
        mBinding.tvStartTime.text = TextUtils.concat(
            " ", DateTime(activityStartTime)
                .toString("dd MMM yyyy, HH:mm", Locale.US)
        )

        val activityEndTime = parseToLong(info.activity?.brandActivityInfo?.endTimestamp) * 1000
        mBinding.tvEndTime.text = TextUtils.concat(
            " ", DateTime(activityEndTime)
                .toString("dd MMM yyyy, HH:mm", Locale.US)
        )

        // A missing flag counts as 0, which hides the logo.
        val flag = info.blog?.userBaseInfo?.flag ?: 0

        if (flag > 0) {
            mBinding.ivLogo.visibility = View.VISIBLE
        } else {
            mBinding.ivLogo.visibility = View.GONE
        }

        // When createActivityUserId is null, creatorUserId stays empty and the follow button keeps
        // its layout visibility; a creator who matches the current user cannot follow themself, so
        // the button is hidden.
        info.activity?.createActivityUserId?.let {
            creatorUserId = it

            if (creatorUserId == UserManager.getUserId().toString()) {
                mBinding.tvFollowBrand.visibility = View.GONE
            } else {
                mBinding.tvFollowBrand.visibility = View.VISIBLE
            }

        }

        GlideApp.with(this)
            .load(info.blog?.userBaseInfo?.avatarUrlThumbnail)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.social_icon_brand_avatar_empty)
            .into(mBinding.avatarImage)

        mBinding.tvNickname.text = info.blog?.userBaseInfo?.nickName

        mBinding.tvInfo.text = info.blog?.createTimeDesc

        // Follow state comes from the server, and a missing value counts as not followed.
        attentioned = info.blog?.userMapObjectInfo?.isAttentioned ?: false

        updateFollowButton()

        // A null or empty collectUserInfo hides all three inputs and clears every required flag,
        // so the form needs only the check box.
        if (TextUtils.isEmpty(info.activity?.collectUserInfo)) {

            emailRequired = false
            mBinding.tvEmailTitle.visibility = View.GONE
            mBinding.etEmail.visibility = View.GONE
            mBinding.viewDevice01.visibility = View.GONE

            fullNameRequired = false
            mBinding.tvFullNameTitle.visibility = View.GONE
            mBinding.etFullName.visibility = View.GONE
            mBinding.viewDevice02.visibility = View.GONE

            phoneRequired = false
            mBinding.tvPhoneTitle.visibility = View.GONE
            mBinding.etPhone.visibility = View.GONE
            mBinding.llCountryCode.visibility = View.GONE
            mBinding.viewDevice03.visibility = View.GONE

        } else {

            // Matching is by substring, so for example "Email,Phone" requires email and phone but
            // not the full name.
            if (info.activity?.collectUserInfo?.contains("Email") == true) {
                emailRequired = true
                mBinding.tvEmailTitle.visibility = View.VISIBLE
                mBinding.etEmail.visibility = View.VISIBLE
                mBinding.viewDevice01.visibility = View.VISIBLE
            } else {
                emailRequired = false
                mBinding.tvEmailTitle.visibility = View.GONE
                mBinding.etEmail.visibility = View.GONE
                mBinding.viewDevice01.visibility = View.GONE
            }

            if (info.activity?.collectUserInfo?.contains("FullName") == true) {
                fullNameRequired = true
                mBinding.tvFullNameTitle.visibility = View.VISIBLE
                mBinding.etFullName.visibility = View.VISIBLE
                mBinding.viewDevice02.visibility = View.VISIBLE
            } else {
                fullNameRequired = false
                mBinding.tvFullNameTitle.visibility = View.GONE
                mBinding.etFullName.visibility = View.GONE
                mBinding.viewDevice02.visibility = View.GONE
            }

            if (info.activity?.collectUserInfo?.contains("Phone") == true) {
                phoneRequired = true
                mBinding.tvPhoneTitle.visibility = View.VISIBLE
                mBinding.etPhone.visibility = View.VISIBLE
                mBinding.llCountryCode.visibility = View.VISIBLE
                mBinding.viewDevice03.visibility = View.VISIBLE
            } else {
                phoneRequired = false
                mBinding.tvPhoneTitle.visibility = View.GONE
                mBinding.etPhone.visibility = View.GONE
                mBinding.llCountryCode.visibility = View.GONE
                mBinding.viewDevice03.visibility = View.GONE
            }
        }

        // Submit resets to disabled on every load; the setText calls below trigger the watchers,
        // but checked is still false at first, so submit stays disabled until the box is ticked.
        mBinding.tvSubmit.alpha = 0.3f
        mBinding.tvSubmit.isClickable = false

        // With no earlier application there is nothing to prefill.
        if (info.apply == null || info.apply.applyActivityInfo == null) {
            return
        }

        // Only visible fields are prefilled, and setSelection puts the cursor at the end of each
        // restored value.
        if (mBinding.etEmail.visibility == View.VISIBLE) {
            val applyActivityInfo = info.apply.applyActivityInfo
            mBinding.etEmail.setText(applyActivityInfo.email)
            mBinding.etEmail.setSelection(applyActivityInfo.email.length)
        }
        if (mBinding.etFullName.visibility == View.VISIBLE) {
            val applyActivityInfo = info.apply.applyActivityInfo
            mBinding.etFullName.setText(applyActivityInfo.fullName)
            mBinding.etFullName.setSelection(applyActivityInfo.fullName.length)
        }
        if (mBinding.etPhone.visibility == View.VISIBLE) {
            val applyActivityInfo = info.apply.applyActivityInfo
            // The restored code is shown raw, unlike a picker result, which is shown through
            // AreaCodeUtil together with the country name.
            this.areaCode = applyActivityInfo.areaCode
            mBinding.tvCountryCode.text = applyActivityInfo.areaCode
            mBinding.etPhone.setText(applyActivityInfo.phone)
            mBinding.etPhone.setSelection(applyActivityInfo.phone.length)
        }

    }

    /**
     * An empty server message falls back to the generic failure text.
     */
    override fun loadActivitiesDataFail(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        } else {
            ToastUtils.show(R.string.op_fail)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // The 512 branch reads the dial code and country name extras, and a missing extra
            // becomes an empty string.
            512 -> if (data != null) {
                areaCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
                countryName = data.getStringExtra("COUNTRY_NAME") ?: ""
                mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(areaCode, countryName)
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Following (1) is sent straight away, while unfollowing (2) is sent only after the
            // user confirms the dialog.
            R.id.tv_follow_brand -> runIfLoggedIn {
                if (!attentioned) {
                    mPresenter.attention(1, creatorUserId)
                } else {
                    val string2 =
                        ResUtils.getString(R.string.social_confirm_cancel_attention_activities)
                    showConfirmDialog(string2,
                        object : ConfirmListener {
                            override fun onConfirmClick() {
                                mPresenter.attention(2, creatorUserId)
                            }

                        }
                    )
                }
            }
            // Flips the terms state, swaps the hook image to match, and re-evaluates submit.
            R.id.iv_check -> {
                checked = !checked
                if (!checked) {
                    mBinding.ivCheck.setBackgroundResource(R.mipmap.icon_unselected_hook)
                } else {
                    mBinding.ivCheck.setBackgroundResource(R.mipmap.icon_selected_hook)
                }
                updateSubmitButton()
            }
            R.id.mine_more -> {
                shareActivity()
            }
            R.id.ll_country_code -> {
                // The chosen code comes back through onActivityResult.
                ChooseAreaCodeActivity.start(this)
            }
            R.id.tv_submit -> {
                // Login is checked again here, and logged-out users are sent to the login flow
                // instead of applying.
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                } else {
                    // Text from hidden fields is sent too, where it is usually empty, along with
                    // the current areaCode.
                    val email = mBinding.etEmail.text?.toString()
                    val fullName = mBinding.etFullName.text?.toString()
                    val phone = mBinding.etPhone.text?.toString()

                    val request = ApplyRequest()
                    request.email = email
                    request.phone = phone
                    request.fullName = fullName
                    request.areaCode = areaCode

                    mPresenter.applyActivity(activityId, request)
                }

            }
            R.id.image_back -> {
                this.finish()
            }
            else -> {
            }
        }
    }

    /**
     * Following shows the grey "has attention" style; otherwise the button shows an orange "+
     * attention" style.
     */
    private fun updateFollowButton() {
        if (attentioned) {
            mBinding.tvFollowBrand.text = ResUtils.getString(R.string.has_attention)
            mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.color_999999))
            mBinding.tvFollowBrand.background =
                ResUtils.getDrawable2(R.drawable.shape_broker_brand_button_border_gray)
        } else {
            mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.white))
            mBinding.tvFollowBrand.text = TextUtils.concat(
                "+ ", ResUtils.getString(R.string.attention)
            )
            mBinding.tvFollowBrand.background =
                ResUtils.getDrawable2(R.drawable.shape_broker_brand_button_orange)
        }
    }

    private fun shareActivity() {
        // Missing author or blog ids become empty strings in the share URL and the blog id
        // argument.
        activityDetail?.let {
            val model = ShareModel()
            model.url = UrlManager.getBlogLikeUrl(
                it.blog?.userBaseInfo?.userId ?: "",
                it.blog?.id ?: ""
            )
            model.title = it.activity?.brandActivityInfo?.activityName ?: ""
            model.text = it.activity?.brandActivityInfo?.simpleDesc ?: ""
            model.image = it.activity?.brandActivityInfo?.activityFile ?: ""

            ShareActivity.startShare(
                this,
                model.url,
                model.title,
                model.text,
                model.image,
                it.blog?.id ?: ""
            )
        }

    }

    // Submit is enabled only when the terms are checked and every requested field is filled in.
    private fun updateSubmitButton() {
        val email = mBinding.etEmail.text?.toString()
        val fullName = mBinding.etFullName.text?.toString()
        val phone = mBinding.etPhone.text?.toString()

        // A field passes if it is not required or is non-empty. A required phone also needs an
        // area code, so phone "123" with an empty areaCode still fails.
        val emailValied = (emailRequired && !TextUtils.isEmpty(email)) || !emailRequired
        val fullNameValied =
            (fullNameRequired && !TextUtils.isEmpty(fullName)) || !fullNameRequired
        val phoneValied =
            (phoneRequired && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(areaCode)) || !phoneRequired

        // Dimming to 0.3 alpha and turning off clickability together mark the button as disabled.
        if (checked && emailValied && fullNameValied && phoneValied) {
            mBinding.tvSubmit.alpha = 1f
            mBinding.tvSubmit.isClickable = true
        } else {
            mBinding.tvSubmit.alpha = 0.3f
            mBinding.tvSubmit.isClickable = false
        }

    }
}
