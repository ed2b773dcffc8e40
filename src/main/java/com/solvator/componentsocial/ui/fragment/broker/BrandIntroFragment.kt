/*
 * Shows a broker's brand introduction as rich text in an embedded editor view, plus a list of
 * intro items below it. On initView, on refreshPage and on each SendBrandIntroEvent, the fragment
 * first asks the presenter whether to offer translation and then loads the intro for the current
 * brokerId, translateType and language. The presenter answers through isNeedTranslate,
 * onIntroSuccess, onItemSuccess or showEmpty. Tapping the translate label flips between the
 * original and translated intro and reloads it. Several callbacks cast the host to
 * BrokerBrandActivity, so the fragment must live inside that activity.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.event.SendBrandIntroEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandIntroItemAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandIntroBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.BrandFragmentModel
import com.solvator.componentsocial.model.ViewModel.BrandIntroItemViewModel
import com.solvator.componentsocial.mvp.presenter.BrandIntroPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.Subscribe

class BrandIntroFragment : BrandBaseFragment<BrandIntroPresenter, SocialFragmentBrandIntroBinding>(), BrandIntroPresenter.View, View.OnClickListener {
    companion object {

        /**
         * The model goes under the "info" key, which initView reads back, so both places must use
         * the same key.
         */
        fun newInstance(info: BrandFragmentModel): BrandIntroFragment {
            val fragment = BrandIntroFragment()
            val bundle = Bundle()
            bundle.putParcelable("info", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 when no model argument is given, and onClick then ignores translate taps.
     */
    var brokerId : Int = 0

    var translateType = 0

    var translated = false

    private var fragmentModel: BrandFragmentModel?=null

    var brokerName: String = ""

    var language: String = ""

    var itemList = arrayListOf<BrandIntroItemViewModel>()

    /**
     * The adapter holds the same list object, so onItemSuccess changes it in place; assigning a
     * new list would leave the adapter showing the old items.
     */
    var adapter = BrandIntroItemAdapter(itemList)

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun trackPage() {
        StatisticsWrap.trackClickEvent("交易商-${fragmentModel?.topicName}", "简介")
    }

    /**
     * Reuses the current translateType, so a refresh keeps whichever version, original or
     * translated, is on screen.
     */
    override fun refreshPage() {
        mPresenter.checkNeedTranslate(brokerId, language)
        mPresenter.loadBrandIntro(brokerId, translateType, language)
    }

    override fun backToTop() {
        mBinding.scrollView.smoothScrollTo(0, 0)
    }

    override fun isNeedTranslate(isNeedTranslate: Boolean) {
        if (isNeedTranslate) {
            mBinding.clTranslate.visibility=View.VISIBLE
        } else {
            mBinding.clTranslate.visibility=View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_translate -> {
                // On this early return the click is still tracked, once, before leaving.
                if (brokerId == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Example: the first tap sets translated to true and translateType to 1, and the
                // label then offers the original; a second tap returns to 0 and the translate
                // label.
                translated = !translated
                // translateType 1 requests the translated intro, 0 the original one
                if (translated) {
                    translateType = 1
                    mBinding.tvTranslate.text = ResUtils.getString2(R.string.original)
                } else {
                    translateType = 0
                    mBinding.tvTranslate.text = ResUtils.getString2(R.string.translate)
                }
                mPresenter.loadBrandIntro(brokerId, translateType, language)
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @Subscribe
    fun onEvent(event: SendBrandIntroEvent) {
        mPresenter.checkNeedTranslate(brokerId, language)
        mPresenter.loadBrandIntro(brokerId, translateType, language)
    }

    override fun onIntroSuccess(intro: String?, translatedIntro: String?, introText: String?) {
        (context as BrokerBrandActivity).finishRefresh()
        var content = intro
        // If intro is empty, the editor keeps its earlier content even when translatedIntro has
        // text; otherwise the translation is appended on a new line.
        if(!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(translatedIntro)) {
                content = "$content\n$translatedIntro"
            }
            mBinding.webView.setContent(content!!)
        }

        // A non-null introText is stored on the activity's shareModel.
        introText?.let {
            (activity as BrokerBrandActivity).shareModel.intro = it
        }
    }

    override fun onItemSuccess(itemList: ArrayList<BrandIntroItemViewModel>) {
        // The list is cleared first so that an empty result also removes earlier items;
        // notifyDataSetChanged runs in both branches.
        this.itemList.clear()
        if (itemList.isNotEmpty()) {
            this.itemList.addAll(itemList)
            mBinding.rvIntro.visibility=View.VISIBLE
        } else {
            mBinding.rvIntro.visibility=View.GONE
        }
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_intro
    }

    override fun useEventBus(): Boolean = true

    override fun showEmpty() {
        (context as BrokerBrandActivity).finishRefresh()
        // Nothing in this fragment shows clIntro again after this.
        mBinding.llIntroEmpty.visibility= View.VISIBLE
        mBinding.clIntro.visibility= View.GONE
    }

    override fun initView() {
        // The arguments are read before broker fields are set, and the language is resolved before
        // the first presenter calls, which take all three values.
        if (arguments != null) {
            fragmentModel= arguments?.get("info") as BrandFragmentModel?
        }
        mBinding.rvIntro.adapter = adapter
        mBinding.rvIntro.layoutManager = LinearLayoutManager(context)
        mBinding.webView.setTitleVisible(false)
        mBinding.webView.setContentVisible(false)
        mBinding.webView.setContentEditable(false)
        mBinding.webView.setEditorMinHeight(0)
        mBinding.tvTranslate.setOnClickListener(this)

        fragmentModel?.let { model ->
            brokerId=model.brokerId
            brokerName=model.brokerName
        }
        language = MultiLanguageUtil.getInstance().systemLanguageOnly
        mPresenter.checkNeedTranslate(brokerId, language)
        mPresenter.loadBrandIntro(brokerId, translateType, language)
    }

    override fun isLazyLoadEnabled() = true

    override fun lazyLoad() {
    }
}
