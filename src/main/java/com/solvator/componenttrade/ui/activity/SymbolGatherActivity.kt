/*
 * Shows one platform symbol, picked out by its broker-side name, in a collapsing header with a
 * chart above a two-page pager. The pages are a social blog feed and a position-trader list.
 * initData first looks the symbol up in the demo symbol map, and if there is no match it toasts
 * and closes. Otherwise it hands the symbol to the trader fragment, wires the scroll and layout
 * listeners, builds the pager once and fills the header chart. The app bar's scroll offset
 * cross-fades the title texts against the toolbar layout. The presenter view callbacks are left
 * empty.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.TargetApi
import android.os.Build
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.kotlin.setupPagerIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentservice.socialServices.SocialServicesDelegate
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivitySymbolGatherBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.fragment.PositionTraderFragment
import com.solvator.componenttrade.ui.presenter.SymbolGatherPresenter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlin.math.abs

@Route(path = "/trade/symbol_gather")
class SymbolGatherActivity : MActivity<SymbolGatherPresenter, ActivitySymbolGatherBinding>(),
        SymbolGatherPresenter.View {

    private lateinit var symbolBlogFragment: Fragment
    /**
     * Lazy, so initData and initViewPager use the same instance: the one that receives the symbol
     * is the one placed in the pager.
     */
    private val positionTraderFragment: PositionTraderFragment by lazy {
        PositionTraderFragment()
    }

    /**
     * Filled by ARouter from the route extras and matched against each symbol's brokeIdSymbolName.
     */
    @Autowired
    @JvmField
    var standardSymbolName: String? = ""


    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    /**
     * 根据交易商的品种名称找到平台的品种
     */
    private fun findSymbolByBrokerName(): BaseSymbolModel? {
        // Linear scan over the demo symbols, returning the first match. TextUtils.equals treats
        // two nulls as equal, so a null name only matches a symbol whose broker name is also null.
        dataManager.demoSymbolMap.values.forEach { symbol ->
            if (TextUtils.equals(symbol.brokeIdSymbolName, standardSymbolName)) {
                return symbol
            }
        }
        return null
    }

    /**
     * Set in initData only after the lookup has succeeded.
     */
    var symbolModel: BaseSymbolModel? = null

    private fun setupListeners() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val totalScrollRange = mBinding.appBar.totalScrollRange

                // Fraction of the collapse, snapped to 1 above 0.9. For example, with a range of
                // 200, an offset of -150 gives 0.75 and an offset of -190 gives 0.95, which
                // becomes 1.
                val dat = if (abs(verticalOffset)
                                .toFloat() / totalScrollRange > 0.9f) 1f else abs(verticalOffset).toFloat() / totalScrollRange

                mBinding.tvSymbolName.alpha = dat
                mBinding.tvSymbolDesc.alpha = dat
                // The toolbar fades out exactly as the title texts fade in, so their alphas always
                // add up to 1.
                mBinding.toolbarLayout.alpha = 1 - dat
            }
        })

        mBinding.relaTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            override fun onGlobalLayout() {
                // Removed on the first callback, so the height below is applied once, after the
                // title bar has been measured.
                mBinding.relaTitle.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // Stops the collapsing toolbar from shrinking below the title bar, so the title
                // stays on screen when fully collapsed.
                mBinding.toolbarLayout.minimumHeight = mBinding.relaTitle.measuredHeight
            }
        })
    }

    /**
     * 最新和交易员
     */
    private fun initViewPager() {
        // The title order must match the fragment list order below: tab 0 is the blog feed and tab
        // 1 is the traders.
        val titleDataList = mutableListOf<String>()
        titleDataList.add(ResUtils.getString2(R.string.symbol_newest))
        titleDataList.add(ResUtils.getString2(R.string.user_type_trader))

        //指示器
        val indicator = mBinding.foundIndicator
        setupPagerIndicator(this, indicator, mBinding.foundViewpager, titleDataList,
            ResUtils.getDimension2(R.dimen.y30), 0f, true, true) {
            // Tapping a tab switches the pager to that index.
            mBinding.foundViewpager.currentItem = it
        }

        // 品种ID:再检查下这个参数
        symbolBlogFragment = SocialServicesDelegate.getInstance().getSymbolBlogSocialFragment(standardSymbolName, null)
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(symbolBlogFragment)
        fragmentList.add(positionTraderFragment)

        val viewpagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragmentList, titleDataList)
        mBinding.foundViewpager.adapter = viewpagerAdapter
        // Keeps the indicator in step with swipes as well as taps.
        ViewPagerHelper.bind(mBinding.foundIndicator, mBinding.foundViewpager)
    }


    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_symbol_gather
    }

    override fun initData() {
        // A missing symbol ends the screen before any listener or pager is set up.
        if (findSymbolByBrokerName() == null) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_can_not_enter_symbol_detail_activity))
            finish()
            return
        }

        symbolModel = findSymbolByBrokerName()
        // The symbol is given to the fragment before the pager adds it.
        positionTraderFragment.symbol = symbolModel

        setupListeners()

        // Guards against building a second adapter and fragment set if initData runs again.
        if (mBinding.foundViewpager.adapter == null) {
            initViewPager()
        }
        val dataSource = mBinding.headerBinding.klineChart.setData(100, 40f)
        mBinding.headerBinding.klineChart.setSymbolData(dataSource)
    }

    /**
     * The presenter's follow and K-line results are not used by this screen.
     */
    override fun attentionFail(attention: Boolean, isSystemError: Boolean) {
    }

    override fun attentionSuccess(attention: Boolean) {
    }

    override fun getSymbolKLineFailure() {
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
    }

}
