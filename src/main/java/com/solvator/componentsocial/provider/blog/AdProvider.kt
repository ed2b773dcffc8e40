/*
 * Renders a feed advertisement as one full-width image and turns a tap on the row into a
 * statistics event plus an in-app web page. findViews must run first: it stores the image view in
 * adImage and installs the click listener. bindData sizes and loads the image only once adImage is
 * set and the model is a FeedAdViewModel. A callback from the web page then reports the visited
 * content back to the server.
 */
package com.solvator.componentsocial.provider.blog

import android.net.Uri
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

class AdProvider : FeedBaseProvider() {

    var adImage: ImageView? = null

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.social_view_blog_ad

    override fun bindData() {

        val model = model as? FeedAdViewModel
        if (model != null) {
            adImage?.let {
                val params = it.layoutParams
                // Height keeps the image aspect ratio at screen width. For example, a 1080-pixel
                // screen and a 600x400 image give 1080 * 400 / 600 = 720. A zero width or height
                // in the model falls back to 11:25, which gives 475 on the same screen.
                if (model.imageHeight != 0 && model.imageWidth != 0) {
                    params.width = ScreenUtils.getScreenWidth()
                    params.height = (params.width * 1f * model.imageHeight / model.imageWidth).toInt()
                } else {
                    // 未知尺寸时使用默认宽高比
                    params.width = ScreenUtils.getScreenWidth()
                    params.height = (params.width * 1f * 11 / 25).toInt()
                }
                it.layoutParams = params

                GlideApp.with(it).load(model.imageUrl).apply(RequestOptions().centerCrop()).into(it)
            }
        }

    }

    override fun findViews() {
        adImage = holder?.getView(R.id.iv_ad)
        val model = model as? FeedAdViewModel
        // The listener uses the model read here, when findViews runs, so the linkUrl it opens is
        // fixed at that point.
        holder?.itemView?.setOnClickListener {

            val eventMap= mutableMapOf<String,String>()
            eventMap["APP_click_content"]="brandPage_ad"
            eventMap["userId"]= UserManager.getUserId().toString()
            eventMap["brandName"]=""
            eventMap["brandUserId"]=""
            StatisticsWrap.trackEventWithMap("APP_CLICK_EVENT",eventMap)
            val context = context

            WebviewUrlHelper.openUrlWithTitleAndCallback(context, model?.linkUrl, "",false){

                // A null result map from the page yields empty contentId and jumpUrl, and both are
                // percent-encoded before going into the query string.
                val contentId = Uri.encode((it?.get("contentId") ?: "").toString())
                val jumpUrl = it?.get("jumpUrl") ?: ""
                OkHttpUtils.doGet("v1/business/contents/redirect?contentId=$contentId&returnUrl=${java.net.URLEncoder.encode(jumpUrl.toString(), "UTF-8")}")

            }
        }
    }
}
