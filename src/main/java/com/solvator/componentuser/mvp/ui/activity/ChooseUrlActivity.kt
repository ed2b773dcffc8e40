/*
 * Lets the user pick one of three backend environments, save the choice and relaunch the app so it
 * takes effect. On start, updateUrlLabels loads any saved dev hosts into Config.BaseUrlManager and
 * renders the labels, and the radio button for the saved "url_type" is checked. Changing the
 * selection clears cached FirstEntity and signal data in the background and updates only the
 * in-memory `type`. The choice is written to preferences only when the subtitle is tapped.
 * Long-pressing the dev option opens a node-host dialog that, once confirmed, opens a hybrid-host
 * dialog.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.constants.HttpConstants
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.sharepreference.CacheSharePreference
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChooseUrlBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@Route(path = "/user/choose_url", name = "选择环境")
class ChooseUrlActivity : MActivity<EPresenter, UserActivityChooseUrlBinding>() {
    companion object {
        fun navigate(context: Context? = null) {
            ARouter.getInstance().build("/user/choose_url")
                    .navigation(context)
        }
    }

    /**
     * Null when FollowMeApp has no BoxStore; clearSignalCacheData's safe call then skips removing
     * the entities.
     */
    private val firstBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    /**
     * 0 means release, 1 means debug and any other value means the dev/personal option. It stays
     * pending until the subtitle tap persists it.
     */
    var type = 0

    override fun initEventAndData() {
        mBinding.urlTitle.setBackImageClickListener {
            onBackPressed()
        }
        mBinding.urlTitle.setMainTitle("Choose Url")
        mBinding.urlTitle.setSubtitleText("enter")
        mBinding.urlTitle.setSubtitleOnClick {
            // Resets request URLs and clears the cache before switching env. The value is then
            // stored with commit=true, so it is written synchronously before the relaunch.
            HttpConstants.RequestUrl.reset()
            CacheSharePreference.clearChineseListCache()
            Config.BaseUrlManager.env = type
            SPUtils.getInstance().put("url_type", type, true)
            // Relaunches 200 ms later on the decor view, after this click handler has returned.
            window.decorView.postDelayed({
                AppUtils.relaunchApp(true)
            }, 200)
        }
        // Must run before the labels are shown because it also copies the saved dev hosts into
        // Config.
        updateUrlLabels()
        // Defaults to 1, so debug is checked when nothing has been saved yet.
        type = SPUtils.getInstance().getInt("url_type", 1)
        // Checked before the listener below is attached, so this initial check does not clear any
        // caches.
        mBinding.chooseUrlRg.check(
                when (type) {
                    0 -> R.id.choose_url_release
                    1 -> R.id.choose_url_debug
                    else -> R.id.choose_url_personal
                }
        )
        // Reads checkedRadioButtonId rather than checkedId; any id other than release or debug
        // maps to 2.
        mBinding.chooseUrlRg.setOnCheckedChangeListener { group, checkedId ->
            clearSignalCacheData()
            type = when (mBinding.chooseUrlRg.checkedRadioButtonId) {
                R.id.choose_url_release -> 0
                R.id.choose_url_debug -> 1
                else -> 2
            }
        }
        mBinding.chooseUrlPersonal.setOnLongClickListener {
            showNodeEditDialog()
            true
        }
    }

    /**
     * 清除本地缓存的 FirstEntity 与信号数据
     */
    private fun clearSignalCacheData() {
        // Observable.just("") is only a trigger: the removal runs inside map on the schedulers
        // from applySchedulers. Its result is ignored and errors are only printed.
        applySchedulers(Observable.just("").map {
            firstBox?.removeAll()
            SettingSharePrefernce.clearSignalCache("sigal_version_name")
        }).subscribe({

        }, { t -> t.printStackTrace() })
                .addTo(CompositeDisposable())
    }

    @SuppressLint("SetTextI18n")
    private fun updateUrlLabels() {
        // Falls back to the current Config value when no override is stored, so the labels and
        // Config reflect the latest saved dev hosts.
        Config.BaseUrlManager.devMapiHost = SPUtils.getInstance().getString("url_personal_node", Config.BaseUrlManager.devMapiHost)
        Config.BaseUrlManager.devHybridHost = SPUtils.getInstance().getString("url_personal_hybrid", Config.BaseUrlManager.devHybridHost)
        // The release node host is a fixed literal, while its hybrid host comes from
        // Config.prodHybridHost.
        mBinding.chooseUrlRelease.text = "正式环境\n" +
                "node:\n " +
                "https://mapi.tradeapp.example/ \n" +
                "hybrid:\n " +
                Config.BaseUrlManager.prodHybridHost
        mBinding.chooseUrlDebug.text = "alibeta环境\n" +
                "node:\n " +
                "https://betamapi.tradeapp.example/ \n" +
                "hybrid:\n " +
                "https://betahybrid.tradeapp.example"
        // Shows the dev hosts, which the edit dialogs may have overridden.
        mBinding.chooseUrlPersonal.text = "dev环境\n" +
                "node:\n " +
                Config.BaseUrlManager.devMapiHost + " \n" +
                "hybrid:\n " +
                Config.BaseUrlManager.devHybridHost
    }

    /**
     * First step of the edit chain: confirming a non-empty node URL saves it, refreshes the labels
     * and opens the hybrid dialog. Cancel ends the chain.
     */
    private fun showNodeEditDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setPlaceholder("Node Url")
                .setDefaultText(Config.BaseUrlManager.devMapiHost)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    val text = builder.editText.text?.toString()?.trim()
                    // The text is trimmed first, so whitespace-only input such as "  " becomes ""
                    // and is rejected with a toast.
                    if (!TextUtils.isEmpty(text)) {
                        SPUtils.getInstance().put("url_personal_node", text.toString(), true)
                        updateUrlLabels()
                        dialog.dismiss()

                        showHybridEditDialog()
                    } else {
                        ToastUtils.show("不能为空")
                    }
                }
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show()
    }

    /**
     * Second step of the edit chain; it saves the hybrid host under "url_personal_hybrid".
     */
    private fun showHybridEditDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setPlaceholder("Hybrid Url")
                .setDefaultText(Config.BaseUrlManager.devHybridHost)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("确定") { dialog, index ->
                    val text = builder.editText.text
                    // Unlike the node dialog, this text is not trimmed, so "  " passes the check
                    // and is saved as is.
                    if (text?.isNotEmpty() == true) {
                        SPUtils.getInstance().put("url_personal_hybrid", text.toString(), true)
                        updateUrlLabels()
                        dialog.dismiss()

                        // Hides the soft keyboard once the last dialog in the chain closes.
                        KeyboardUtils.hideSoftInput(this@ChooseUrlActivity)
                    } else {
                        ToastUtils.show("不能为空")
                    }
                }
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show()
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_choose_url
    }

}
