/*
 * Shows a user's orders as two ViewPager pages, history and position, through
 * SimpleFragmentStatePagerAdapter, and stretches the pager to a height derived from the screen.
 * Page changes requested through switch either move the pager, show a network tip or show a
 * confirmation popup. Share text and page-view tracking come from the activity-scoped
 * UserViewModel that initData fetches before building the pager. Activity results are passed down
 * to every child fragment.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserOrderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import net.lucode.hackware.magicindicator.buildins.UIUtil

class UserShowOrderFragment: UserShowBaseFragment<EPresenter, FragmentUserOrderBinding>() ,
    SwitchCallback {


    private var viewModel: UserViewModel? = null
    companion object {
        fun newInstance(): UserShowOrderFragment {
            return UserShowOrderFragment()
        }
    }

    /**
     * Index-aligned with titles: title i labels fragment i, and setupViewPager rebuilds both lists
     * together.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var titles: MutableList<String> = ArrayList()

    private fun setupViewPager() {
        // Both lists are cleared first so that a repeated call does not append duplicate pages and
        // titles.
        titles.clear()
        titles.add(ResUtils.getString(R.string.history))
        titles.add(ResUtils.getString(R.string.position))

        fragments.clear()
        val historyFragment = UserHistoryOrderFragment.newInstance()
        val positionFragment = UserPositionOrderFragment.newInstance()
        fragments.add(historyFragment)
        fragments.add(positionFragment)

        // With a limit equal to the page count (2), both pages stay alive while the other is
        // shown.
        mBinding.viewpager.offscreenPageLimit = fragments.size
        mBinding.viewpager.adapter = SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, titles)
    }


    override fun backToTop() {
        super.backToTop()
        // The empty check also keeps the modulo below from dividing by zero.
        if (fragments.isNotEmpty()) {
            // currentItem already lies in 0..size-1, so the modulo keeps it unchanged. For
            // example, item 1 with 2 fragments gives index 1.
            val curTag = mBinding.viewpager.currentItem % fragments.size
            (fragments[curTag % fragments.size] as? BackToTopCallBack)?.backToTop()
        }
    }


    override fun getTab() = "order"

    override fun getTabContent(): String {
        // The three values fill the format arguments in this order, each becoming "" when the view
        // model or the field is null.
        return ResUtils.getString(R.string.share_user_account_content_order, viewModel?.nickname ?: "", viewModel?.accountIndex ?: "",viewModel?.serverName ?: "")
    }

    override fun getTabTitle(): String {
        return ResUtils.getString(R.string.share_user_account_title_order,
            viewModel?.nickname ?: "", viewModel?.accountIndex ?: "")
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_order

    override fun initData() {
        // Fetched before setupViewPager and the share getters need it, under the same key as
        // UserShowHomeFragment so that both share one instance.
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        setupListeners()
        setupViewPager()
    }



    private fun setupListeners() {
    }

    override fun lazyLoad() {
    }


    override fun onShow() {
        super.onShow()
        // Looked up again through the provider with the same key, which returns the
        // activity-scoped instance rather than reading the field.
        val viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        // The `== true` comparison turns a null nickname into false, so tracking happens only for
        // a non-blank nickname.
        if(viewModel.nickname?.isNotBlank() == true) {
            StatisticsWrap.trackPageViewWithUser(
                "订单_${viewModel.nickname}_#${viewModel.accountIndex}_MT4账户分析 - EXAMPLEAPP 交易社区"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sends the result to every child fragment the child manager currently holds, so pages
        // that started an activity receive its result.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Height = screen height − the y180 dimension + 1dp in pixels, truncated by toInt. For
        // example, 2000px − 360px + 3px (1dp at density 3) gives 1643px.
        val relHeight = (ScreenUtil.getHeightPixels(getActivityInstance()) - ResUtils.getDimension2(R.dimen.y180) + UIUtil.dip2px(getActivityInstance(), 1.0)).toInt()
        // The height is changed on the existing layout params, and requestLayout makes the pager
        // re-measure with it.
        mBinding.viewpager.layoutParams.height = relHeight
        mBinding.viewpager.requestLayout()

        return view
    }

    interface ShowPositionOrderCallback {
        fun showPositionOrder(): Boolean?
    }

    /**
     * @param canSwitch null是网络异常，true是可以切换，false是展示提示弹框
     */
    override fun switch(position: Int, canSwitch: Boolean?, msg: String, content: String) {
        // A tip is shown for 3000 ms only when an activity instance is available. The pager
        // position is left unchanged.
        if (canSwitch == null) {
            getActivityInstance()?.let {
                val tvMessagePop = it.createFmTipDialog(ResUtils.getString(R.string.net_error),3)
                tvMessagePop?.showTime(3000)
            }

        } else if (!canSwitch) {
            // The pager stays on its current page. The caller's msg and content become the popup's
            // title and body.
            showConfirmPopup(msg, content)

        } else {
            // Passing false jumps straight to the page without the smooth-scroll animation.
            mBinding.viewpager.setCurrentItem(position, false)
        }
    }

    /**
     * Builds a popup that closes on back press or an outside touch. Its cancel button is hidden,
     * so only the confirm button remains, and the click listener dismisses the popup.
     */
    private fun showConfirmPopup(msg: String, content: String) {
        XPopup.Builder(activityInstance)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                ConfirmPopupView(activityInstance)
                .setTitleContent(msg, content)
                .setConfirmTextColor(ResUtils.getColor(R.color.color_ff7241))
                .setConfirmText(ResUtils.getString(R.string.know))
                .hideCancelBtn()
                    .setOnClickListener(OnCancelListener { view -> view?.dismiss() })
            )
            .show()
    }
}
