/*
 * Carousel ad slot that fetches a list of ads by code, shows their images in an auto-playing
 * Banner and records an impression when a page is selected while the view is marked visible. It
 * registers with EventBus in its init block and reloads the stored code on user-status and
 * area-change events. The host must call init first, because the events reload only once a code is
 * stored, and must call onDestroy to unregister. The host toggles onVisiable and onInVisiable to
 * start or stop autoplay and impression logging.
 */
package com.solvator.basiclib.widget.ad

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.banner.GlideImageLoader
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @desc 广告位  轮播图 banner
 */
class MultyAdvertiseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var banner: Banner? = null
    /**
     * Starts false and becomes true only in onVisiable; it gates both autoplay and impression
     * recording.
     */
    private var isVisiable = false

    var advertisementListener: MultyAdvertisementStateListener? = null
    /**
     * Empty until init runs; both event handlers skip reloading while it is empty.
     */
    private var code = ""

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_advertisement_multy, this)
        banner = root.findViewById(R.id.banner)

        visibility = View.GONE

        EventBus.getDefault().register(this)
    }


    /**
     * 设置广告内容
     */
    private fun setAdInfoData(adInfo: MultyAdInfoModel?) {
        if (adInfo == null) {
            closeSelf()
            return
        }

        val layoutParams = banner?.layoutParams
        layoutParams?.width = ScreenUtils.getScreenWidth()
        // Same aspect-ratio rule as the single ad: a 1080 px screen and a 750x250 ad give
        // 1080*250/750 = 360 px height.
        layoutParams?.height = (1f * (layoutParams?.width
                ?: 0) * adInfo.height / adInfo.width)
                .toInt()
        banner?.layoutParams = layoutParams

        visibility = View.VISIBLE

        banner?.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // position indexes adInfo.result in the same order that the images list is built
                // below; the web view gets an empty title.
                val beforeData = (adInfo.result)?.get(position)
                WebviewUrlHelper.openUrlWithTitleAndCallback(context, beforeData?.mainLink, "", false, MultyAdInfoCallBack.instance)
            }

        })

        banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pages that rotate in while the view is hidden are not counted; -1 is sent when
                // result or the item is null.
                if (isVisiable) {
                    //展示埋点
                    AppStatisticsWrap.recordAdStatistics((adInfo.result)?.get(position)?.id ?: -1)
                }
            }
        })

        //轮播图设置
        banner?.setBannerStyle(1) //设置banner模式
        banner?.setImageLoader(GlideImageLoader())   //设置图片加载器
        val images = ArrayList<String>()
        adInfo.result?.forEach {
            images.add(it.image)
        }

        banner?.setImages(images) //设置图片集合
        banner?.setBannerAnimation(Transformer.Default)
        banner?.isAutoPlay(true)
        banner?.setDelayTime(3000)
        banner?.setIndicatorGravity(6)
        banner?.start() //banner设置方法全部调用完毕时最后调用

        // start() begins autoplay, so a banner loaded while hidden is stopped at once; onVisiable
        // restarts it.
        if (!isVisiable) {
            banner?.stopAutoPlay()
        }
    }

    fun closeSelf() {
        visibility = View.GONE
    }

    @Subscribe
    fun event(event: UserStatusChangeEvent) {
        // Reloads the last requested code; does nothing before the first init.
        if (!TextUtils.isEmpty(code)) {
            init(code)

        }
    }

    /**
     * 加载广告内容,并设置
     */
    @SuppressLint("CheckResult")
    fun init(code: String) {
        this.code = code
        HttpManager.getInstance().socialApi
                .getMultyAd(code)
                .compose((context as LifecycleProvider<*>).bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    // A missing or empty result list counts as failure, so setAdInfoData is never
                    // reached with zero pages.
                    if (!it.isSuccess || it.data == null || it.data.result == null || it.data.result.isEmpty()) {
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
     * Undoes the EventBus registration from the init block; clearing banner makes later visibility
     * calls do nothing.
     */
    fun onDestroy() {
        isVisiable = false
        banner = null

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        // Same reload as the user-status handler, triggered by an area change.
        if (!TextUtils.isEmpty(code)) {
            init(code)
        }
    }

    fun onInVisiable() {
        isVisiable = false

        banner?.stopAutoPlay()
    }

    fun onVisiable() {
        isVisiable = true

        banner?.startAutoPlay()
    }

    interface MultyAdvertisementStateListener {

        fun loadSuccess(adInfoModel: MultyAdInfoModel)

        fun closeClick()

        fun loadFail()
    }
}
