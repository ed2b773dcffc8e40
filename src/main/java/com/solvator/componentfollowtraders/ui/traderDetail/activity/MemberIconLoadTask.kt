/*
 * Runnable that loads one avatar bitmap with Glide into a shared icons list, then counts down a
 * latch when the attempt ends, so a waiting caller can gather several icons. A failed load retries
 * with the default head resource. A successful load adds the bitmap; failure or clearing adds
 * nothing, so icons may hold fewer entries than tasks. release() makes sure each task counts the
 * latch down at most once, even when Glide fires more than one callback. If the activity is
 * already destroyed, no load starts and the latch drops at once.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class MemberIconLoadTask(
    private val mPresenter: TraderDetailPresenter,
    private val mActivity: BaseActivity<*>,
    private val countDownLatch: CountDownLatch,
    private val url: String,
    private val icons: ArrayList<Bitmap>
) : Runnable {
    /**
     * Set by the first release, so a later callback, such as a clear after a ready, cannot count
     * the latch down again.
     */
    private val released = AtomicBoolean(false)

    private fun release() {
        // compareAndSet does the once-only check and the flag update as one atomic step across
        // threads.
        if (released.compareAndSet(false, true)) countDownLatch.countDown()
    }

    override fun run() {
        if (mPresenter.isActivityDestroyed(mActivity)) {
            // Counts down directly because no Glide request is started, so no callback will
            // follow.
            countDownLatch.countDown()
            return
        }

        Glide.with(mActivity)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().placeholder(R.mipmap.icon_my_default_head))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Checks again because the activity may have been destroyed while the first
                    // load ran; in that case it only releases.
                    if (mPresenter.isActivityDestroyed(mActivity)) {
                        release()
                        return
                    }
                    // fall back to the default head icon
                    Glide.with(mActivity)
                        .asBitmap()
                        .load(R.mipmap.icon_my_default_head)
                        .into(object : SimpleTarget<Bitmap>() {

                            // If even the default resource fails, the latch is released with no
                            // bitmap added.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                release()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                release()
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The bitmap is added before the release, so a caller woken by the
                                // latch sees it in icons.
                                icons.add(resource)
                                release()
                            }
                        })
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap is added before the latch drops, so a caller woken by it already
                    // finds this icon in the list.
                    icons.add(resource)
                    release()
                    LogUtils.d("currentThread chatUserIcons 3: ${Thread.currentThread().name}")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // A clear without an earlier ready releases the latch; after a ready, the flag
                    // makes this a no-op.
                    release()
                }
            })
    }
}
