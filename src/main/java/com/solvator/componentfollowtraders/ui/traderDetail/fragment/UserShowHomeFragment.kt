/*
 * Hosts one child fragment, obtained from SocialServicesDelegate, inside the fl_container view,
 * and forwards back-to-top and tab-sharing queries to that child. newInstance stores two ints in
 * the arguments. initData reads them back and fetches the activity-scoped UserViewModel, then
 * attaches or reuses the child. The tab getters return an empty string whenever the child is
 * missing or does not implement TabCallback.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserPageMainBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnDataCallback
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnSwitchTabListener
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentservice.socialServices.SocialServicesDelegate


class UserShowHomeFragment : UserShowBaseFragment<EPresenter, FragmentUserPageMainBinding>(), OnDataCallback {


    /**
     * Filled from the "CONTENT_PARAMETER" argument in initData (0 when absent) and passed as the
     * first argument to getUserMainFragment.
     */
    var contentParameter = 0
    var contentParameter2 = 0
    /**
     * Stays null until addUserMainFragment runs, or if the delegate returns no fragment. In that
     * case backToTop forwards nothing and the tab getters fall back to "".
     */
    var childFragment : Fragment? = null
    private var viewModel: UserViewModel? = null
    private var tabSwitchListener: OnSwitchTabListener? = null

    companion object {
        /**
         * The bundle keys written here must match the ones initData reads, otherwise both
         * parameters silently become 0.
         */
        fun newInstance(contentParameter: Int = 0,contentParameter2: Int = 0): UserShowHomeFragment {
            val fragment = UserShowHomeFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER",contentParameter)
            bundle.putInt("CONTENT_PARAMETER_2",contentParameter2)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun backToTop() {
        // Runs the base behaviour first, then scrolls the child only if it implements
        // BackToTopCallBack.
        super.backToTop()
        (childFragment as? BackToTopCallBack)?.backToTop()
    }

    override fun getTab(): String {
        return (childFragment as? TabCallback)?.getTab() ?:""
    }

    override fun getTabContent(): String {
        return (childFragment as? TabCallback)?.getTabContent() ?:""
    }

    override fun getTabTitle(): String {
        return (childFragment as? TabCallback)?.getTabTitle() ?:""
    }

    override fun getAccountData() {
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        if (context is OnSwitchTabListener) {
            tabSwitchListener = context
        }
    }

    private fun addUserMainFragment() {
        // After recreation the child fragment manager has already restored the child into the
        // container. Reusing it here avoids stacking a second copy on top.
        val restoredFragment = childFragmentManager.findFragmentById(R.id.fl_container)
        if (restoredFragment != null) {
            childFragment = restoredFragment
            return
        }
        // Nickname and remark are read once, at creation time, and become "" when the view model
        // or the field is null. A later change in the view model does not reach an existing child.
        val userMainFragment = SocialServicesDelegate.getInstance().getUserMainFragment(contentParameter,
            contentParameter2,1,viewModel?.nickname?:"",viewModel?.remark?:"")
        childFragment = userMainFragment
        userMainFragment?.let {
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the risk of that transaction not being restored.
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, it)
                .commitAllowingStateLoss()
        }
    }



    override fun injectComponent(activityComponent: FragmentComponent) {
        activityComponent.inject(this)
    }


    override fun getLayoutId(): Int = R.layout.fragment_user_page_main
    override fun onAccountChanged() {
    }

    private fun initArguments() {

    }

    override fun initData() {
        initArguments()
        // A missing bundle or key yields 0 through the elvis fallback.
        contentParameter = arguments?.getInt("CONTENT_PARAMETER")?:0
        contentParameter2 =  arguments?.getInt("CONTENT_PARAMETER_2")?:0
        // The activity scope plus the fixed key "user_show_view_model" gives the same instance
        // that UserShowOrderFragment obtains, so both read the same nickname data.
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        // Must follow the view model lookup, because addUserMainFragment reads nickname and remark
        // from it.
        addUserMainFragment()
        initListeners()
    }

    private fun initListeners() {
    }

    override fun lazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
