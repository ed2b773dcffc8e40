/*
 * Searches themes with a text box over a CommonThemeListFragment hosted in R.id.container.
 * Pressing the keyboard's search action passes the trimmed text to searchByKeyword. Blanking the
 * box, by typing or with the clear icon, resets the search with an empty keyword. The fragment is
 * looked up before one is created, so an instance restored by the fragment manager is reused
 * rather than stacked with a second copy.
 */
package com.solvator.componentsocial.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.expand.view.click
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivitySearchThemeBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment

@Route(name = "主题搜索", path = "/social/search_theme_activity")
class SearchThemeActivity : MActivity<EPresenter, ActivitySearchThemeBinding>() {

    private var themeListFragment: CommonThemeListFragment? = null

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_theme
    }

    override fun initEventAndData() {
        mBinding.viewHeaderImageBack.click {
            finish()
        }
        mBinding.ivClear.click {
            mBinding.edContent.setText("")
        }
        mBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon hides only for blank text; a null CharSequence leaves it visible.
                mBinding.ivClear.visibility = if (s != null && s.isBlank()) View.GONE else View.VISIBLE
                // Any edit that leaves the box blank, such as deleting the last letter of "cat",
                // reruns the search with an empty keyword. This also happens on every keystroke
                // while only spaces are typed.
                if (s != null && s.isBlank()) {
                    themeListFragment?.searchByKeyword("")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.edContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                themeListFragment?.searchByKeyword(mBinding.edContent.text.toString().trim())
                // Returning true consumes the search action, and other actions fall through to
                // default handling.
                true
            } else {
                false
            }
        }
        themeListFragment = supportFragmentManager.findFragmentById(R.id.container) as? CommonThemeListFragment
        if (themeListFragment == null) {
            themeListFragment = CommonThemeListFragment()
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, themeListFragment!!)
                    .commit()
        }
        KeyboardUtils.hideSoftInput(this)
    }

}
