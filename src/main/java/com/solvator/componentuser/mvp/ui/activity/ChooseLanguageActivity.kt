/*
 * Shows a list of languages with the current one checked, and enables the header's right button
 * only when a different row is picked. Confirming stores the picked type, then fetches and saves
 * web URLs using MultiLanguageUtil's currentLanguage, which is read before updateLanguage runs. On
 * success it applies the new language and restarts the main screen in a fresh task. On failure it
 * restores the stored type and shows a toast. The row position is used directly as the language
 * type.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.RetryObservable
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.mvp.contract.EContract
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VersionUtil
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChooseLanguageBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.ui.adapter.LanguageListAdapter
import io.objectbox.Box
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Arrays
import javax.inject.Inject

class ChooseLanguageActivity : MActivity<EPresenter, UserActivityChooseLanguageBinding>(), EContract.View {
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    @Inject
    lateinit var jsApi: JsApi

    /**
     * The value is read once, on first access. The checked row, the enable comparison and the
     * rollback all use that same starting language.
     */
    private val currentTypeLazy = lazy { MultiLanguageUtil.getInstance().currentLanguageType }

    /**
     * Stays 0 until a row is tapped. The right button stays disabled until a row other than the
     * current one is chosen, so saving uses a tapped position.
     */
    private var selectedType: Int = 0

    private val firstBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)

    private fun initListener() {
        mBinding.chooseHeaderView.setBackImageClickListener { onBackPressed() }
        mBinding.chooseHeaderView.setOperateClickListener {
            // The preference is written before the request, and the error consumer puts back
            // currentTypeLazy. A failed fetch therefore leaves the stored type unchanged.
            SPUtils.getInstance().put("follow me language", selectedType)
            // 更新当前语言的URL
            val urlInfo = jsApi.getJsUrl(
                    MultiLanguageUtil.getInstance().currentLanguage,
                    "circle", "android", FollowMeApp.instance.flavorMarket,
                    VersionUtil.getVersionName(FollowMeApp.getInstance()).toString())
                    .map(Function { response -> response.getData() })
                    .retryWhen(RetryObservable(3,0))
                    .doOnNext { urlModels -> UrlManager.Url.saveWebUrls(urlModels) }

            // The subscription is bound to this activity's lifecycle. The emitted URLs are already
            // saved by doOnNext, so the consumer only switches the language and navigates.
            urlInfo.applySchedulers().bindLifecycle(this).subscribe(Consumer { urls ->
                MultiLanguageUtil.getInstance().updateLanguage(selectedType)
                jumpToMain()
            }, Consumer { throwable ->
                SPUtils.getInstance().put("follow me language", currentTypeLazy.value)
                throwable.printStackTrace()
                ToastUtils.show(R.string.data_load_fail)
            })
        }

        mBinding.chooseHeaderView.run {
            subTitle.visibility = View.VISIBLE
        }
    }

    private fun initLanguageList() {
        val languagesArray = ResUtils.getStringArray2(R.array.user_choice_language)
        // A row's index in this array is the type given to setCheckedPosition and updateLanguage.
        // For example, tapping row 2 stores and applies type 2.
        val languages = Arrays.asList(*languagesArray)
        val adapter = LanguageListAdapter(languages)
        adapter.setCheckedPosition(currentTypeLazy.value)
        adapter.setOnItemClickListener{_,_,position->
            selectedType = position
            adapter.setCheckedPosition(selectedType)
            // Tapping the current language's row again disables saving.
            setOperateEnabled(currentTypeLazy.value != selectedType)
        }
        mBinding.chooseLanguageRv.layoutManager = LinearLayoutManager(this)
        mBinding.chooseLanguageRv.adapter = adapter
        // Starts disabled because nothing differs from the current language yet.
        setOperateEnabled(false)
    }

    private fun setOperateEnabled(enabled: Boolean) {
            mBinding.chooseHeaderView.setRightButtonEnable(enabled)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_choose_language
    }

    private fun jumpToMain() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse("followmeapp://main")
        intent.data = uri
        intent.`package` = this.packageName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun initEventAndData() {
        initLanguageList()
        initListener()
    }
}
