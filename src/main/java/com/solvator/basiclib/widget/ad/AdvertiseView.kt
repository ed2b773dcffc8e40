/*
 * Single-image ad slot that starts hidden, fetches one ad by code and visiting user id, and shows
 * itself only after a usable response. The init method drives the flow. A good response goes to
 * setAdInfoData, which sizes the image to screen width, loads it with Glide and reveals the view.
 * Any other result reports loadFail and closes the view. Tapping the shown ad opens its link in a
 * web view with a redirect-reporting callback, and the close icon notifies the listener before
 * hiding.
 */
package com.solvator.basiclib.widget.ad

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer

/**
 * @desc 广告位
 */
class AdvertiseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var ivAdImage:ImageView? = null
    private var ivAdClose:ImageView? = null

    var advertisementListener: AdvertisementStateListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_advertisement, this)

        ivAdClose = root.findViewById(R.id.iv_ad_close)
        ivAdImage = root.findViewById(R.id.iv_ad_image)

        // Hidden until setAdInfoData succeeds, so nothing takes space while loading or after a
        // failure.
        visibility = View.GONE

        ivAdClose?.setOnClickDefaults {
            advertisementListener?.closeClick()
            closeSelf()
        }
    }


    fun closeSelf() {
        visibility = View.GONE
    }

    /**
     * 加载广告内容,并设置
     */
    @SuppressLint("CheckResult")
    fun init(code: String, visitUserId: Int) {
        // The hosting context must implement LifecycleProvider or this cast throws; the binding
        // ends the request with that lifecycle.
        HttpManager.getInstance().socialApi
                .getSingleAd(code, visitUserId)
                .compose((context as LifecycleProvider<*>).bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    // An unsuccessful response, null data or a false isMarketVerify result are all
                    // handled the same way as a network error.
                    if (!it.isSuccess || it.data == null || !UmengOnlineConfigAgentUtils.isMarketVerify())
                    {
                        advertisementListener?.loadFail()
                        closeSelf()
                    } else {
                        setAdInfoData(it.data)
                        advertisementListener?.loadSuccess(it.data)
                    }
                }, Consumer {
                    it.printStackTrace()
                    advertisementListener?.loadFail()
                    closeSelf()
                })
    }

    /**
     * 设置广告内容
     */
    fun setAdInfoData(adInfo: AdInfoModel?) {
        if (adInfo == null) {
            closeSelf()
            return
        }

        val layoutParams = ivAdImage?.layoutParams
        layoutParams?.width=ScreenUtils.getScreenWidth()
        // Keeps the ad's aspect ratio at full screen width: a 1080 px screen and a 750x300 image
        // give 1080*300/750 = 432 px height.
        layoutParams?.height = (1f * (layoutParams?.width ?: 0) * adInfo.imageHeight / adInfo.imageWidth)
                .toInt()
        ivAdImage?.layoutParams = layoutParams

        GlideApp.with(context)
                .load(adInfo.image)
                .into(ivAdImage!!)

        visibility = View.VISIBLE

        // The click handler is replaced on every call, so a tap opens the link of the most
        // recently set ad.
        this.setOnClickDefaults {
            WebviewUrlHelper.openUrlWithTitleAndCallback(context,adInfo.mainLink,adInfo.title,false, AdInfoRedirectCallBack.instance)
        }
    }

    interface AdvertisementStateListener {

        fun loadSuccess(adInfoModel: AdInfoModel)

        fun closeClick()

        fun loadFail()
    }
}
