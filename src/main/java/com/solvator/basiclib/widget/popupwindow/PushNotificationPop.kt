/*
 * Shows a bottom popup with an auto-turning image banner, a close icon and a go-to-open button.
 * onCreate looks up the views, sizes the banner against the screen, appends two fixed image URLs
 * to mBannerList and hands that list to initBaner. initBaner builds one page per string through
 * LocalImageHolderView and starts turning. Both buttons stop the banner. Close also dismisses the
 * popup, while go-to-open only calls the OnSureClickListener and leaves dismissal to that caller.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.widget.banner.ConvenientBanner
import com.solvator.basiclib.widget.banner.holder.CBViewHolderCreator
import com.solvator.basiclib.widget.banner.holder.Holder
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * desc  新消息推送通知弹窗 PopupWindow
 */
class PushNotificationPop(context: Context) : BottomPopupView(context),View.OnClickListener{

    private var mIvDismiss: ImageView? = null
    private var mHeaderBanner: ConvenientBanner<*>? = null
    private var mTvGoToOpen: TextView? = null

    private var mListener: OnSureClickListener? = null

    /**
     * This list is public and onCreate only appends to it, so any entries a caller adds before the
     * popup is created are shown ahead of the two fixed URLs.
     */
    var mBannerList = arrayListOf<String>()
    override fun getImplLayoutId(): Int = R.layout.layout_push_notification

    /**
     *  初始化bannner
     */
    private fun initBaner() {
        // Each page inflates item_banner and binds one string from mBannerList through
        // LocalImageHolderView; setPageIndicator is given two drawables for the page dots.
        mHeaderBanner?.setPages(object :CBViewHolderCreator{
            override fun createHolder(itemView: View): LocalImageHolderView = LocalImageHolderView(itemView)
            override fun getLayoutId(): Int = R.layout.item_banner

        },mBannerList)?.setPageIndicator(intArrayOf(R.drawable.shape_e2e2e2_2, R.drawable.shape_ff7241_2))
        mHeaderBanner?.startTurning()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_goto_open->{
                // The popup stays open on this path; only the listener is notified, and nothing
                // happens if no listener was set.
                mHeaderBanner?.stopTurning()
                mListener?.setOnSureClickListener()
            }
            R.id.layout_iv_close->{
                mHeaderBanner?.stopTurning()
                dismiss()
            }
        }
    }


   override fun onCreate() {
        super.onCreate()
       mIvDismiss = findViewById<ImageView>(R.id.layout_iv_close)
       mHeaderBanner = findViewById<ConvenientBanner<*>>(R.id.bannerlayout)
       mTvGoToOpen = findViewById<TextView>(R.id.tv_goto_open)

       mIvDismiss?.setOnClickListener(this)
       mTvGoToOpen?.setOnClickListener(this)

       // The cast requires the banner to exist and to carry ConstraintLayout params; if
       // findViewById returned null or other params, it throws.
       val layoutParams = mHeaderBanner?.layoutParams  as ConstraintLayout.LayoutParams
       // Sizes are fractions of ScreenUtils.getScreenHeight() and g(); e.g. e() = 2000 gives a height of 460.
       layoutParams.height = (ScreenUtils.getScreenHeight().toDouble()*0.23).toInt()
       // Width example: a screen 1080 pixels wide gives 1080 × 0.38 = 410.4, which toInt()
       // truncates to 410.
       layoutParams.width = (ScreenUtils.getScreenWidth().toDouble() * 0.38).toInt()

       mBannerList.add("https://cdn.example/social/201912/8ee6d5eff1c4473b854ada7169ff37b2.png")
       mBannerList.add("https://cdn.example/social/201912/6abf8cdca30e41c1b1010d13603f44dc.png")
       initBaner()
    }

    fun setOnSureClickListener(listener:OnSureClickListener):PushNotificationPop{
        this.mListener = listener
        return this
    }

   /**
    * It is declared inner so that updateUI can reach the popup's context for Glide.
    */
   inner class LocalImageHolderView(itemView: View): Holder<String>(itemView) {
       private var imageView: ImageView? = null

        override fun updateUI(url: String?) {
            imageView?.let {
                // The URL is loaded center-cropped and then passed through BannerTransformation
                // with the x12 dimension; if initView found no iv_image, nothing is loaded.
                GlideApp.with(context)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12)))

                    )
                    .into(it)
            }

        }

        override fun initView(itemView: View) {
            imageView = itemView.findViewById(R.id.iv_image)
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    interface OnSureClickListener{
        fun setOnSureClickListener()
    }
}
