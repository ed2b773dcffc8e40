/*
 * Shows a brand's summary page: the brand story image and title, basic company details, business
 * settings and a contact phone line, all filled from a BrandBriefModel. newInstance stores a
 * NotifyBrandInfoEvent in the arguments, and initView reads it back and shows or hides sections by
 * BrandType and AuthStatus. loadData asks the presenter for the brief by the event's userId, and
 * the result comes back through onBriefIntroductionInfo, which binds the views. A refresh stops
 * the host activity's spinner and reloads. Tapping the story image or title opens the brief
 * history for the event's brandId.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.BrandBriefModel
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBriefIntroductionBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.mvp.presenter.BriefIntroductionPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import org.joda.time.DateTime
import java.util.Locale

/**
 * 品牌 简况
 */
class BriefIntroductionFragment :
  BrandBaseFragment<BriefIntroductionPresenter, SocialFragmentBriefIntroductionBinding>(), BriefIntroductionPresenter.View, View.OnClickListener {

  /**
   * Set only in initView from the fragment arguments; while it is null, the ids sent to the
   * presenter and router fall back to 0.
   */
  private var brandInfoEvent: NotifyBrandInfoEvent? = null

  /**
   * Lets optional text fields show "--" instead of an empty row.
   */
  private fun valueOrDash(value: String): String =
    if (TextUtils.isEmpty(value)) "--" else value

  override fun injectComponent(component: FragmentComponent) {
    component.inject(this)
  }

  override fun backToTop() {

  }

  override fun refreshPage() {
    (context as BrokerBrandNewActivity).stopRefreshing()
    loadData()
  }

  override fun loadData() {
    mPresenter.loadBrandBrief(brandInfoEvent?.userId?:0)
  }

  override fun onBriefIntroductionInfo(info: BrandBriefModel) {
    mBinding.apply {
      // The story counts as missing only when both the image file and the title are empty.
      if (TextUtils.isEmpty(info.brandStoryFile) && TextUtils.isEmpty(info.brandStoryTitle)) {//品牌故事为空
        // Only the brand's own user sees the empty hint prompting them to record a story. For
        // anyone else the whole history section is hidden. With no event, "" is compared against
        // the current user id.
        if ((brandInfoEvent?.userId ?: "") == UserManager.getUserId()) {//当前是品牌自己查看自己的品牌详情，没有品牌故事 显示 记录品牌故事
          tvEmptyHint.visibility = View.VISIBLE
          ivBriefIntro.visibility = View.GONE
          tvBriefIntroDesc.visibility = View.GONE
        } else {
          llHistory.visibility = View.GONE
        }
      } else {
        llHistory.visibility = View.VISIBLE
        tvEmptyHint.visibility = View.GONE
        ivBriefIntro.visibility = View.VISIBLE
        tvBriefIntroDesc.visibility = View.VISIBLE
        // Caches the story image on disk and shows the brand background placeholder until it
        // loads.
        GlideApp.with(this@BriefIntroductionFragment)
          .load(info.brandStoryFile)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.mipmap.social_icon_brand_bg)
          .into(ivBriefIntro)
        tvBriefIntroDesc.text = info.brandStoryTitle
      }
    }
    // Brand details are bound only when brandInfo is present; otherwise these views keep their
    // previous or layout text.
    info.brandInfo?.apply {
      mBinding.apply {
        viewBrief.tvBrandName.text = valueOrDash(brandName)
        viewBrief.tvCompanyEmail.text = valueOrDash(companyEmail)
        viewBrief.tvCompanyWebsite.text = valueOrDash(companyWebsite)
        // This row shows the first supervision item's name, or "--" when the list is null or
        // empty.
        viewBrief.tvCompanyFullName.text =
          if ((supervisionItems?.size ?: 0) > 0)
            supervisionItems?.get(0)?.supervisionName
          else
            "--"
        viewBrief.tvSimpleDesc.text = simpleDesc
        tvCompany.text = companyFullName
        // The value is taken as seconds and multiplied by 1000 for milliseconds, then formatted in
        // the default time zone. For example, "1577836800" gives "01 Jan 2020" under UTC, while
        // "0" shows "--".
        tvCreateTime.text = if (!TextUtils.equals(companyCreateTimeValue, "0")) DateTime(companyCreateTimeValue.parseToLong() * 1000).toString("dd MMM yyyy", Locale.US) else "--"
        tvCountryOfRegistration.text = valueOrDash(registerCountry)
        tvCompanyCount.text = agencyPeople.toString()

        tvMaximumLeverage.text = valueOrDash(maxLever)
        tvMinimumDeposit.text = valueOrDash(minDeposit)
        tvManagementModel.text = valueOrDash(businessModel)
        tvPlatformSoftware.text = valueOrDash(platformSoftware)
        tvDifferenceType.text = valueOrDash(spreadType)
        tvContactEmail.text = valueOrDash(contactEmail)
        tvPlatformServer.text = valueOrDash(platformServer)
        tvContactAddress.text = valueOrDash(companyAddress)
        // Builds the phone text from area code, number and extension, dropping missing parts. Area
        // code "44", number "2071234567" and extension "12" give "+44 2071234567 / 12". "--"
        // appears only when both number and extension are empty.
        tvContactPhone.text = if (!TextUtils.isEmpty(otherPhoneAreaCode)) {
          if (!TextUtils.isEmpty(otherPhone) && !TextUtils.isEmpty(otherPhoneExt)) {
            "+${otherPhoneAreaCode} ${otherPhone} / ${otherPhoneExt}"
          } else if (!TextUtils.isEmpty(otherPhone)) {
            "+${otherPhoneAreaCode} ${otherPhone}"
          } else if (!TextUtils.isEmpty(otherPhoneExt)) {
            "+${otherPhoneAreaCode} ${otherPhoneExt}"
          } else {
            "--"
          }
        } else {
          // Without an area code, the same combinations are used without the "+" prefix.
          if (!TextUtils.isEmpty(otherPhone) && !TextUtils.isEmpty(otherPhoneExt)) {
            "${otherPhone} / ${otherPhoneExt}"
          } else if (!TextUtils.isEmpty(otherPhone)) {
            otherPhone
          } else if (!TextUtils.isEmpty(otherPhoneExt)) {
            otherPhoneExt
          } else {
            "--"
          }
        }

        //官网点击
        companyWebsite?.apply {
          // The listener is attached only when companyWebsite is non-null; this is the website
          // string, which is opened with an empty title.
          viewBrief.tvCompanyWebsite.setOnClickListener {
            WebviewUrlHelper.openUrlWithTitle(context, this, "", false)
          }
        }
      }

    }
  }

  override fun onBriefIntroductionInfoFail() {

  }

  override fun onBriefTopInfo(info: String) {

  }

  override fun trackPage() {
  }

  /**
   * Shared by the story image and title, both registered in initView; v is not inspected.
   */
  override fun onClick(v: View?) {
    ActivityRouterHelper.openBrandBriefHistory(brandInfoEvent?.brandId?:0)
  }

  override fun getLayoutId(): Int = R.layout.social_fragment_brief_introduction

  override fun initView() {
    // The key must match the one written in newInstance.
    brandInfoEvent = arguments?.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
    if (brandInfoEvent?.BrandType == 2) {//资讯品牌，隐藏公司全称
      mBinding.viewBrief.llCompanyFullName.visibility = View.GONE
    } else {
      mBinding.viewBrief.llCompanyFullName.visibility = View.VISIBLE
    }
    // The platform server row is shown only when BrandType is 1 and AuthStatus is 20.
    if (brandInfoEvent?.BrandType == 1 && brandInfoEvent?.AuthStatus == 20) {
      mBinding.llPlatformServer.visibility = View.VISIBLE
    } else {
      mBinding.llPlatformServer.visibility = View.GONE
    }
    if (brandInfoEvent?.BrandType == 2) {//资讯品牌，隐藏经营信息
      mBinding.llBusinnes.visibility = View.GONE
    } else {
      mBinding.llBusinnes.visibility = View.VISIBLE
    }
    mBinding.ivBriefIntro.setOnClickListener(this)
    mBinding.tvBriefIntroDesc.setOnClickListener(this)
  }

  companion object {
    /**
     * Puts the event in the arguments bundle so that initView can read it back.
     */
    fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent): BriefIntroductionFragment {
      val briefIntroductionFragment = BriefIntroductionFragment()
      val b = Bundle()
      b.putSerializable("notifyBrandInfoEvent", notifyBrandInfoEvent)
      briefIntroductionFragment.arguments = b
      return briefIntroductionFragment
    }
  }
}
