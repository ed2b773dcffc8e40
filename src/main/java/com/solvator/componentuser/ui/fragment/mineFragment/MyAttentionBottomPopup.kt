/*
 * Bottom popup that shows two pages, a fans/attention list from the social services module and a
 * variety theme list, in a pager driven by a MagicIndicator tab strip. Each page reports a total
 * through a callback, and updateTitle rewrites that tab's label as the title followed by the
 * count. The popup also registers itself with ActiveValueSocket for fans tips and shows them as
 * toasts inside its root frame. The arrow view dismisses the popup and animates according to the
 * popup's scroll fraction.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.setupIndicatorWithoutPager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.widget.ArrowView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager
import com.solvator.componentservice.socialServices.OnResponseCallback
import com.solvator.componentservice.socialServices.SocialServicesDelegate
import com.solvator.componentuser.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@SuppressLint("ViewConstructor")
class MyAttentionBottomPopup(context: Context,
                             var userId: Int,
                             private val fragmentManager: FragmentManager) : BottomPopupView(context),
        ActiveValueSocket.OnShowTipOfFansListener {

    /**
     * Stays null until onCreate; tips that arrive before then are dropped.
     */
    private var popupParent: FrameLayout? = null

    private var arrowView: ArrowView? = null

    private var magicIndicator: MagicIndicator? = null

    private var viewPager: NoScrollViewPager? = null

    private var fragments: List<Fragment>? = null
    private var titles: List<String>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.my_attention_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()
        popupParent = findViewById(R.id.popup_fl_parent)
        arrowView = findViewById(R.id.arrowView)
        magicIndicator = findViewById(R.id.magicindicator)
        viewPager = findViewById(R.id.pop_viewpager)

        val myAttentionFragment = SocialServicesDelegate.getInstance().getFansAndAttentionFragment(userId, 0, object : OnResponseCallback{
            // position is the tab index whose title should show this total.
            override fun onResponseCallback(total: String, position: Int) {
                updateTitle(total, position)
            }
        })
        val varietyThemeFragment = VarietyThemeFragment.newInstance()
        varietyThemeFragment.setCallback(object : VarietyThemeFragment.OnResponseCallback{
            override fun onResponseCallback(total: String, position: Int) {
                updateTitle(total, position)
            }
        })
        fragments = listOf(myAttentionFragment, varietyThemeFragment)
        titles = listOf(
                ResUtils.getString2(R.string.user),
                ResUtils.getString2(R.string.user_variety_theme)
        )
        // The limit is set to the page count (2), so the pager keeps both fragments alive instead
        // of recreating them when switching tabs.
        viewPager?.offscreenPageLimit = fragments!!.size
        viewPager?.adapter = SimpleFragmentPagerAdapter(fragmentManager, fragments, titles)
        // Tapping a tab switches the pager page through this lambda.
        setupIndicatorWithoutPager(context, magicIndicator!!, titles!!, ResUtils.getDimension2(R.dimen.text_size_17), 0f, true, false) {
            viewPager?.currentItem = it
        }
        // Binds the indicator to pager scroll and selection events so the highlighted tab follows
        // the current page.
        ViewPagerHelper.bind(magicIndicator!!, viewPager!!)
        // The cast assumes setupIndicatorWithoutPager installed a CommonNavigator; any other
        // navigator would throw ClassCastException here and in updateTitle.
        val commonNavigator = magicIndicator?.navigator as CommonNavigator
        commonNavigator.titleContainer?.gravity = Gravity.START
        // Only the left padding is cleared; together with START gravity this puts the first tab
        // against the left edge.
        commonNavigator.titleContainer?.let { it.setPadding(0, it.paddingTop, it.paddingRight, it.paddingBottom) }
        initListener()
    }


    @SuppressLint("SetTextI18n")
    private fun updateTitle(s: String, position: Int) {
        val commonNavigator = magicIndicator?.navigator as CommonNavigator
        val textView = commonNavigator.titleContainer.getChildAt(position)
        textView as TextView
        textView.text = SpanUtils().append(ResUtils.getString2(if (position == 0) {R.string.user} else {R.string.user_variety_theme}))
                .setFontSize(17, true).setForegroundColor(ResUtils.getColor(if (viewPager?.currentItem == position){R.color.color_333333}else{R.color.color_999999}))
                .append(" ").append(s).setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .create()
    }




    private fun initListener() {
        arrowView?.setOnClickListener {
            dismiss()
        }
        // Registers this popup as the socket's fans-tip listener, so tips are routed to
        // setOnShowTipOfFansListener below.
        ActiveValueSocket.setTipListener(this)
    }

    override fun onScroll(fraction: Float) {
        // The flag is true only when the fraction is exactly 1f, meaning the popup is fully open;
        // any other value gives false.
        arrowView?.startArrowAnimation(fraction == 1f);
    }

    override fun setOnShowTipOfFansListener(text: String) {
        popupParent?.let {
            ActiveValueSocket.showToast(it, text)
        }
    }

}
