/*
 * Shows a video full screen, opened by route path through ARouter with a "url" extra. onCreate
 * injects the url and closes the screen when it is blank; otherwise it sets up a
 * StandardGSYVideoPlayer that starts playing at once. OrientationUtils, created with the player,
 * handles rotation for the fullscreen button and the back press. The lifecycle callbacks pause,
 * resume and release playback.
 */
package com.solvator.basiclib.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.parseToInt
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import kotlin.jvm.JvmField

/**
 * launch builds the same path string, so the two must change together.
 */
@Route(path = "/base/simplePlayerActivity")
class SimplePlayerActivity : RxAppCompatActivity() {

    var player: StandardGSYVideoPlayer? = null

    var orientationUtils: OrientationUtils? = null

    /**
     * Empty until the ARouter injection in onCreate copies the "url" extra in; it stays empty when
     * the extra is absent.
     */
    @Autowired
    @JvmField
    var url = ""

    companion object {

        fun launch(url: String, context: Context? = null) {
            ARouter.getInstance().build("/base/simplePlayerActivity")
                    .withString("url", url).navigation(context)
            "".parseToInt()
        }
    }

    private fun initPlayer() {
        player = findViewById(R.id.detail_player)
        player?.setUp(url, true, "")
        player?.titleTextView?.visibility = View.VISIBLE
        player?.backButton?.visibility = View.VISIBLE

        //设置旋转
        orientationUtils = OrientationUtils(this, player)

        //设置全屏按键功能
        player?.fullscreenButton?.setOnClickListener { orientationUtils?.resolveByClick() }

        //是否可以滑动调整
        player?.setIsTouchWiget(true)

        //设置返回按键功能
        player?.backButton?.setOnClickListener { onBackPressed() }

        player?.startPlayLogic()
    }

    override fun onBackPressed() {
        orientationUtils?.run {
            // In landscape, back leaves fullscreen by clicking the fullscreen button and keeps the
            // screen open; only a later back press closes it.
            if (screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                player?.fullscreenButton?.performClick()
                return
            }
        }
        // Detaches the video callbacks before the activity closes.
        player?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_player)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Must run before the blank check and initPlayer, since url holds nothing until injection.
        ARouter.getInstance().inject(this)
        // A blank url closes the screen before any player exists; player and orientationUtils stay
        // null, so the ?. calls in onPause, onResume and onDestroy do nothing.
        if (url.isBlank()){
            finish()
            return
        }
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared GSYVideoManager, not only this screen's player.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        player?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onVideoResume()
    }
}
