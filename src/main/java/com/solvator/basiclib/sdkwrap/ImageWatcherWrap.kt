package com.solvator.basiclib.sdkwrap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.PictureUtil
import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog
import java.io.File

object ImageWatcherWrap {
    /**
     * An entry stays, holding its activity, until removeHelper is called with that same activity.
     */
    private val helperMap = mutableMapOf<Activity, ImageWatcherHelper>()

    // 不在内部进行存储
    private fun createImageWatcher(activity: Activity): ImageWatcherHelper {
        return ImageWatcherHelper.with(activity, (GlideSimpleLoader()))
            .setLoadingUIProvider(object : ImageWatcher.LoadingUIProvider {
                // A bare View with no-op start and stop shows no loading indicator.
                override fun initialView(context: Context?): View {
                    return View(context)
                }

                override fun start(loadView: View?) {
                }

                override fun stop(loadView: View?) {
                }
            })
            .setOnPictureLongPressListener { _, uri, _ ->
                savePic(uri.toString())
            }
    }

    /**
     * The helper is created and cached on the first call, so later calls for the same activity
     * return that cached instance.
     */
    fun getHelper(activity: Activity): ImageWatcherHelper? {
        return if (helperMap.containsKey(activity)) {
            helperMap[activity]
        } else {
            val helper = createImageWatcher(activity)
            helperMap[activity] = helper
            helper
        }
    }

    fun removeHelper(activity: Activity){
        helperMap.remove(activity)
    }

    @SuppressLint("CheckResult")
    fun savePic(url: String) {
        // Null-safe; an empty url shows no dialog.
        if (TextUtils.isEmpty(url)) {
            return
        }

        val activity = ActivityUtils.P()
        // If no activity is returned, nothing is shown.
        activity?.let {
            val dialog = CustomAlertDialog(activity)

            if (dialog.isShowing) {
                dialog.dismiss()
                return
            } else {
                dialog.clearData()
            }

            dialog.addItem(ResUtils.getString2(R.string.save_to_album),
                object : CustomAlertDialog.onSeparateItemClickListener {
                    override fun onClick() {
                        // The dialog closes before the save starts.
                        dialog.dismiss()
                        PictureUtil.savePic(url, activity)
                    }
                })

            // The dialog is not shown on an activity that is already finishing.
            if (activity.isFinishing)
                return
            dialog.show()
        }
    }

    fun showImages(activity: Activity, currentPosition: Int, urls: List<String>) {
        getHelper(activity)?.show(urls.map {
            Uri.parse(it)
        }, currentPosition)
    }

    /**
     * Views are keyed by their list index, so urls should line up with imageViews, and currentView
     * must be a valid index into imageViews.
     */
    fun showImagesWithViews(activity: Activity, currentView: Int, urls: List<String>, imageViews: List<ImageView>) {
        val sparseArray = SparseArray<ImageView>()
        imageViews.forEachIndexed { index, imageView ->
            sparseArray.put(index, imageView)
        }

        getHelper(activity)?.show(imageViews[currentView], sparseArray, urls.map {
            Uri.parse(it)
        })
    }

    class GlideSimpleLoader : ImageWatcher.Loader {
        override fun load(context: Context, uri: Uri, lc: ImageWatcher.LoadCallback) {
            GlideApp.i(context)
                    .load(uri).W0(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                            // Only images wider or taller than 5000 px are fetched again as a file
                            // and decoded downsampled; smaller ones go to the callback as loaded.
                            if ((drawable.intrinsicWidth > 5000) || (drawable.intrinsicHeight > 5000)) {
                                GlideApp.i(context).k().load(uri).W0(object : ImageDownloadTarget(uri.toString()) {
                                    override fun onResourceReady(resource: File, fileTransition: Transition<in File>?) {
                                        val imagePath = resource.path
                                        val options = BitmapFactory.Options()
                                        // Leaving this false makes decodeFile return pixel data
                                        // rather than only the bounds.
                                        options.inJustDecodeBounds = false
                                        // Above 15000 px tall, the matched model gets inSampleSize
                                        // 4 and every other device gets 2. For example, 6000x20000
                                        // becomes 1500x5000 with 4, or 3000x10000 with 2.
                                        if (drawable.intrinsicHeight > 15000) {
                                            val model = Build.MODEL
                                            // A null or empty model string falls back to a sample
                                            // size of 2.
                                            if (!model.isNullOrEmpty()) {
                                                if (model.toLowerCase().contains("oppo r9s")) {
                                                    // 该机型上超高图片加大缩放比例
                                                    options.inSampleSize = 4
                                                } else {
                                                    options.inSampleSize = 2
                                                }
                                            } else {
                                                options.inSampleSize = 2
                                            }
                                        } else {
                                            options.inSampleSize = 2
                                        }
                                        val bitmap = BitmapFactory.decodeFile(imagePath, options)
                                        val bitmapDrawable = BitmapDrawable(bitmap)
                                        lc.onResourceReady(bitmapDrawable)
                                    }
                                })
                            } else {
                                lc.onResourceReady(drawable)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            lc.onLoadFailed(errorDrawable)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            lc.onLoadStarted(placeholder)
                        }
                    })
        }
    }
}
