package com.solvator.basiclib.manager

import android.app.ActivityManager
import android.content.Context
import cc.shinichi.library.glide.progress.ProgressManager
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.InputStream

/**
 * Glide相关配置
 */
@GlideModule
class FollowMeGlideModule : AppGlideModule() {

    /**
     * This runs once when Glide initialises, so the memory state is sampled only at that moment.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which halves bitmap memory but
        // drops transparency.
        val bitmapColorType = if (info.lowMemory) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        builder.setDefaultRequestOptions(RequestOptions().format(bitmapColorType))
        //磁盘缓存大小100M
        val myGlideCacheDir = context.cacheDir

        // 100 * 1024 * 1024 is 104,857,600 bytes. The folder sits inside the app cache directory,
        // which the system may clear.
        builder.setDiskCache(
            DiskLruCacheFactory(
                File(
                    myGlideCacheDir,
                    "image_manager_disk_cache"
                ).absolutePath, 100 * 1024 * 1024
            )
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        //使用OkHttp加载网络图片
        registry.y(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient())
        )
    }

}
