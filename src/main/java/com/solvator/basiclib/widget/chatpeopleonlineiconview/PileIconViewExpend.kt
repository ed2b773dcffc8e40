/*
 * Loads a list of image URLs as bitmaps for a PileIconView and emits them together as one list.
 * Inside map, placed after ioThread(), one Glide request per URL is posted to the UI thread of the
 * view's Activity. A failed URL falls back to the default head image. A CountDownLatch blocks
 * until every URL has either added a bitmap or been counted down, and the list is then passed on
 * after mainThread().
 */
package com.solvator.basiclib.widget.chatpeopleonlineiconview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.kotlin.ioThread
import com.solvator.basiclib.expand.kotlin.mainThread
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.LogUtils
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch

fun PileIconView.loadIcons(urls: List<String>): Observable<ArrayList<Bitmap>> {
    val chatUserIcons = Observable
        .just(urls)
        .ioThread()
        .map {
            // The latch starts at the URL count, so every path for each URL must count down
            // exactly once or await never returns. With an empty list it starts at zero and an
            // empty list is emitted.
            val countDownLatch = CountDownLatch(urls.size)
            val chatUserIcons = ArrayList<Bitmap>()

            for (userIcon in it) {
                // If the view's context is not an Activity, nothing is loaded for that URL and it
                // is only counted down below.
                val activity = context as? Activity
                if (activity != null) {
                    // Glide 需要在主线程发起加载
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            // The Activity may finish between posting and running, so the request
                            // is skipped and still counted down.
                            if (activity.isFinishing) {
                                countDownLatch.countDown()
                                return
                            }
                            GlideApp.with(activity)
                                .asBitmap()
                                .load(userIcon)
                                .apply(
                                    RequestOptions().placeholder(R.mipmap.icon_my_default_head)
                                )
                                .into(object : SimpleTarget<Bitmap>() {
                                    // The primary load failed, so the bundled default head image
                                    // is tried in its place, unless the Activity is finishing by
                                    // now.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        if (activity.isFinishing) {
                                            countDownLatch.countDown()
                                            return
                                        }
                                        GlideApp.with(activity)
                                            .asBitmap()
                                            .load(R.mipmap.icon_my_default_head)
                                            .into(object : SimpleTarget<Bitmap>() {
                                                // If the fallback also fails, the URL adds no
                                                // bitmap, so the result can be shorter than urls.
                                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                                    countDownLatch.countDown()
                                                }

                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    chatUserIcons.add(resource)
                                                    countDownLatch.countDown()
                                                }
                                            })
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // Bitmaps are appended in completion order, not URL order.
                                        // CountDownLatch makes these UI-thread additions visible
                                        // to the thread returning from await.
                                        chatUserIcons.add(resource)
                                        countDownLatch.countDown()
                                        LogUtils.d("currentThread chatUserIcons 3: ${Thread.currentThread().name}")
                                    }
                                })
                        }
                    })
                } else {
                    countDownLatch.countDown()
                }
            }
            try {
                LogUtils.d("currentThread chatUserIcons 2: ${Thread.currentThread().name}")
                // Blocks the worker thread until every request has counted down. If interrupted,
                // it returns with only the bitmaps that have arrived so far.
                countDownLatch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            chatUserIcons
        }
        .mainThread()
    return chatUserIcons
}
