/*
 * A partial-shadow popup that lets the user switch symbols, with one tab per symbol type. onCreate
 * looks up the indicator and pager, sets the pager to half the screen height, then calls
 * initViewPager. initViewPager fills the tab titles and SymbolSearchFragment pages from the shared
 * data manager, using the real symbol lists when logged in and the demo lists otherwise. Tab
 * clicks set the pager's current item, and ViewPagerHelper binds the indicator to the pager so the
 * two stay in step.
 */
package com.solvator.componenttrade.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.kotlin.setupColoredLineIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.popupwindow.xpop.PartShadowPopupView
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager
import com.solvator.componenttrade.ui.fragment.SymbolSearchFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

@SuppressLint("ViewConstructor")
class ChangeSymbolPop(context: Context, private val fragmentManager: FragmentManager) : PartShadowPopupView(context) {

    /**
     * Kept as a separate lazy so dataManager below delegates to it;
     * OnlineOrderDataManager.getInstance() first runs when initViewPager reads dataManager.
     */
    private val dataManagerLazy = lazy {
        OnlineOrderDataManager.getInstance()
    }

    private val dataManager by dataManagerLazy

    private var magicIndicator: MagicIndicator? = null

    private var viewPager: NoScrollViewPager? = null

    private fun initViewPager() {
        val mTitles = ArrayList<String>()
        // Titles and fragments are appended together, so tab index i always matches fragment i;
        // both the click callback and getItem depend on that.
        val mFragments = ArrayList<Fragment>()
        // only symbol types that have symbols get a tab
        dataManager.symbolTypes.forEach {
            // Login state is read again for each symbol type, and it decides which list is tested
            // for emptiness; types whose list is null or empty get no tab.
            if (UserManager.isLoggedIn()) {
                if (!dataManager.getSymbolsByType(it.typeIdInteger).isNullOrEmpty()) {
                    mTitles.add(it.symbolTitle)
                    mFragments.add(SymbolSearchFragment.newInstance(it.typeIdInteger))
                }

            } else {
                if (!dataManager.getDemoSymbolsByType(it.typeIdInteger).isNullOrEmpty()) {
                    mTitles.add(it.symbolTitle)
                    mFragments.add(SymbolSearchFragment.newInstance(it.typeIdInteger))
                }

            }

        }
        // magicIndicator!! throws if initViewPager runs before onCreate has assigned the view.
        setupColoredLineIndicator(
            context,
            R.color.color_999999,
            R.color.color_333333,
            magicIndicator!!,
            mTitles,
            false,
            ResUtils.getDimension2(R.dimen.x30)
        ) { position ->
            viewPager?.currentItem = position
        }
        viewPager?.setNoScroll(true)
        // The adapter hands out the prebuilt fragment instances from mFragments instead of
        // creating pages on demand.
        viewPager?.adapter = object : FragmentStatePagerAdapter(fragmentManager) {

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
        // A limit equal to the tab count keeps every page alive while the user moves between tabs.
        viewPager?.offscreenPageLimit = mFragments.size
        ViewPagerHelper.bind(magicIndicator, viewPager)

    }

    override fun getImplLayoutId(): Int = R.layout.layout_change_symbol

    override fun onCreate() {
        super.onCreate()
        magicIndicator = findViewById(R.id.indicator_search)
        viewPager = findViewById(R.id.viewpager_search)
        // The height is half of ScreenUtils.getScreenHeight(), truncated: 1921 gives 960.
        viewPager?.layoutParams?.height = (0.5 * ScreenUtils.getScreenHeight()).toInt()
        // Runs last, because initViewPager needs both views found and the pager height already
        // set.
        initViewPager()
    }


}
