/*
 * Shows the splash screen and sends the user on to the next screen. Every onStart posts a
 * storage-permission check. Once that check resolves through a grant, a dialog cancel or
 * never-ask-again, initSplashData calls showSplash and asks QuickLoginWrap to pre-login.
 * showSplash chooses the next screen: the guide on first install, a last-login or login/register
 * screen for logged-out users, or a three-second skippable countdown to the main tab for logged-in
 * users. The disposable and countDownTimer fields are the state shared across callbacks, and
 * onPause and onDestroy cancel them.
 */
package com.solvator.followme.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.oldmodel.GetAppNoticeRequestDataType
import com.solvator.basiclib.sdkwrap.QuickLoginWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivitySplashBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.widget.dialog.MessageDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * 欢迎页面
 */
@Route(path = "/app/splashActivity",name = "欢迎页面")
@RuntimePermissions
public class SplashActivity : MActivity<EPresenter, ActivitySplashBinding>() {
    /**
     * Filled in by injectComponent through activityComponent.inject(this); getSplashPicture reads
     * it.
     */
    @Inject
    lateinit var socialApi: SocialApi

    /**
     * The subscription of the splash-picture request. It is disposed before a new request and in
     * onDestroy, so a late response does not update the binding of a destroyed activity.
     */
    private var disposable: Disposable? = null

    /**
     * Set when skip is tapped, so that the timer's onFinish does not navigate to the main screen a
     * second time.
     */
    private var isSkipClicked =false
    /**
     * Created only in the logged-in branch of showSplash and null otherwise, so the null checks in
     * onPause, onResume and onDestroy do nothing on the other paths.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId()= R.layout.activity_splash

    override fun useEventBus()= true

    override fun canGoBack() :Boolean{
        finish()
        return false
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Runs on every start, including a return to this activity, so the permission check and the
     * routing in showSplash can run again.
     */
    override fun onStart() {
        super.onStart()
        requestInitPermission()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * The IMEI is tracked only when READ_PHONE_STATE is already granted. The storage check is
     * posted again first.
     */
    private fun initImei() {
        this.requestInitPermission()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            StatisticsWrap.trackAppStart(PhoneUtils.getIMEI())
        }
    }

    /**
     * Marks DemoCache as initialized. onDestroy sets the flag back to false.
     */
    override fun initSdks() {
        StatisticsWrap.flush()
        DemoCache.setInited(true)
        QuickLoginWrap.initLoginPage(application)
    }

    /**
     * 显示启动图片
     */
    private fun startSplash() {
        showSplash()
    }

    /**
     * Posting to the decor view runs the check in a later main-thread message, after onStart has
     * returned.
     */
    private fun requestInitPermission() {
        window.decorView.post {
            initDataWithPermissionCheck()
        }
    }

    private fun getSplashPicture() {
        // Cancels an earlier request, so only one response can set the image and click target.
        if (disposable != null)
            disposable!!.dispose()
        val flavorMarket = FollowMeApp.getInstance().flavorMarket
        val appNoticeRequestData = GetAppNoticeRequestDataType.GetAppNoticeRequestData()
        appNoticeRequestData.androidMarket = flavorMarket
        appNoticeRequestData.appVersion = Config.versionName
        val getAppNoticeRequestDataType = GetAppNoticeRequestDataType()
        getAppNoticeRequestDataType.requestType = 149
        getAppNoticeRequestDataType.requestData = appNoticeRequestData

        // The request runs on the IO scheduler and is delivered on the main thread, where Glide
        // and the click listener touch views.
        disposable = socialApi.getSingleAd("HYQ_App_Start", 0).subscribeOn(RxUtils.getSchedulerIO()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { response ->
                    val concat = response.data.expiredTime.toString() + response.data.image + response.data.id
                    // The key changes whenever any of the three parts changes. For example, the
                    // same image URL with a new expiredTime gives a new MD5, so Glide does not
                    // reuse an earlier result.
                    val sigCalKey = EncryptUtils.encryptMD5ToString(concat)

                    val agrOption = RequestOptions().signature(ObjectKey(sigCalKey))
                    // Memory and disk caching are both off, so the picture is fetched on each load
                    // and faded in over 500 ms.
                    GlideApp.with(this).load(response.data.image).apply(agrOption.centerCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade(500)).into(mBinding.splashBg)
                    // Tapping the picture opens the ad's mainLink in the web view.
                    mBinding.splashBg.setOnClickListener {
                        openWebUrl(response.data.mainLink)
                    }
                },
                Consumer {
                    // Failures are only printed, and the splash keeps its layout background.
                    it.printStackTrace()
                }
        )
    }

    private fun showSplash() {
        // Cancels a timer from an earlier call, so two countdowns never run together.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        mBinding.splashBg.visibility = View.VISIBLE
        // A missing key reads as true, so the first launch after install takes the guide branch.
        val isFirst = SPUtils.getInstance().getBoolean("is_first_install", true!!)

        // The flag is written before navigating, so the guide is shown once even if the navigation
        // does not arrive.
        if (isFirst){
            SPUtils.getInstance().put("is_first_install", false)
        }

        if (isFirst){
            ARouter.getInstance().build("/app/guideActivity").navigation(this@SplashActivity,object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            })
        }else if (!UserManager.isLoggedIn() ) {
            // 最后登录信息
            val account = SPUtils.getInstance().getString("last_login_account")
            val avatar = SPUtils.getInstance().getString("last_login_avatar")
            // Both the account and the avatar must be non-empty. If either is missing, the
            // login/register screen opens instead.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(avatar)) { // 上次登录信息存在
                ARouter.getInstance().build("/user/last_login").navigation(this@SplashActivity,object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
            } else {
                ARouter.getInstance().build("/app/welcomeLogin_register").navigation(this@SplashActivity,object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
            }
        }else {

            // Skipping records the tap first, so onFinish will not navigate again.
            mBinding.splashJump.setOnClickDefaults {
                isSkipClicked =true
                goToMainFragment()
            }
            // Counts 3000 ms with a tick every 1000 ms. The label uses integer seconds, so 2500 ms
            // left shows 2.
            countDownTimer = object : CountDownTimer(1000 * 3, 1000.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    val format = getString(R.string.jump_second)
                    mBinding.splashJump.text = String.format(format, (millisUntilFinished / 1000).toInt())
                }

                // Navigates only if skip was not tapped.
                override fun onFinish() {
                    if (!isSkipClicked) {
                        // "跳过"为用户手动点击
                        goToMainFragment()
                    }
                }
            }
            // The skip button is made visible only for logged-in users.
            mBinding.splashJump.visibility = View.VISIBLE
            countDownTimer!!.start()
        }

    }

    /**
     * Opens main tab 0 and finishes right away, without waiting for an arrival callback.
     */
    private fun openHome() {

        ActivityRouterHelper.openMainTab(this@SplashActivity, 0)
        ActivityRouterHelper.onMainOpened()
        finish()
    }

    private fun goToMainFragment() {
        // Opens tab 0. As in the other branches, the splash finishes once the main screen arrives.
        ARouter.getInstance().build("/app/mainFragment")
                .withInt("tabIndex", 0)
                .withTransition(R.anim.push_in_right,R.anim.push_out_left_half)
                .navigation(this@SplashActivity,object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    private fun openWebUrl(url: String) {

        WebviewUrlHelper.openUrlSimple(this@SplashActivity, url)
    }

    /**
     * Clearing the bundle after super drops the saved state, so a recreated splash starts fresh.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState!!)
        outState.clear()
    }

    /**
     * Reached on grant, on a dialog cancel and on never-ask-again. The splash therefore continues
     * whether or not storage access is given.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun initSplashData() {
        this.startSplash()
        QuickLoginWrap.getInstance().preLogin(3, null)
    }


    /**
     * Hands the result to the generated extension, which dispatches on requestCode.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The cancel button and dialog cancellation both continue without storage access. The sure
     * button asks for the permissions again.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showStorageDeniedDialog() {
        MessageDialogBuilder(this)
                .setMessage(R.string.permission_desc)
                .addAction(R.string.cancel, QMUIDialogAction.ActionListener { dialog, index ->
                    initSplashData()
                    dialog.dismiss()
                })
                .addAction(R.string.sure, QMUIDialogAction.ActionListener { dialog, index ->
                    initDataWithPermissionCheck()
                    dialog.dismiss()
                }).create().run {
                    setOnCancelListener { initSplashData() }
                    show()
                }
    }

    /**
     * Continues without storage access, since no prompt will be shown again.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        initSplashData()
    }

    /**
     * Reached through initImeiWithPermissionCheck when READ_PHONE_STATE is held or has just been
     * granted.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    fun onPhonePermissionGranted() {
        initImei()
    }

    /**
     * A denial posts the storage check again and does not ask for the phone permission.
     */
    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    fun onPhonePermissionDenied() {
        requestInitPermission()
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    fun onPhonePermissionNeverAskAgain() {
        initImei()
    }

    /**
     * Delivered on the main thread. It closes the splash once a login succeeds elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginSuccessEvent: LoginSuccessEvent) {
        finish()
    }

    /**
     * The request and the timer are stopped before super.onDestroy, so no callback reaches the
     * destroyed views. Glide's memory cache is then cleared.
     */
    override fun onDestroy() {
        if (disposable != null)
            disposable!!.dispose()
        if (countDownTimer != null)
            countDownTimer!!.cancel()

        super.onDestroy()
        Glide.get(this@SplashActivity).clearMemory()
        DemoCache.setInited(false)
    }



    /**
     * Stops the countdown while the activity is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }

    }

    /**
     * CountDownTimer.start counts the full three seconds again; it does not continue from where
     * the pause left off.
     */
    override fun onResume() {
        super.onResume()
        if (countDownTimer != null) {
            countDownTimer!!.start()
        }
    }

}
