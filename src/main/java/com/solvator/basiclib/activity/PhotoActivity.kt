/*
 * Shows one image full-screen with pinch zoom. start passes the URL in the url extra. onCreate has
 * Glide download the image to a file, sets the zoom limits from the file's pixel size, and hands
 * the file to a SubsamplingScaleImageView. The loading view hides once the file is ready. A tap
 * closes the screen, and onDestroy recycles the view.
 */
package com.solvator.basiclib.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.widget.loadingview.FMLoadingView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.io.File

class PhotoActivity : RxAppCompatActivity() {

    var imageUrl: String = ""

    companion object {
        fun start(imageUrl: String, context: Context) {
            // An empty URL starts nothing.
            if (TextUtils.isEmpty(imageUrl)) return
            val intent = Intent(context, PhotoActivity::class.java)
            intent.putExtra("url", imageUrl)
            context.startActivity(intent)
        }
    }

    /**
     * minScale fits the longer image side to the matching screen side. For example, a 2000x4000
     * image on a 1080x2160 screen gets 2160/4000 = 0.54.
     */
    private fun fitImageToScreen(file: File, imageView: SubsamplingScaleImageView) {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and loads no
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight

        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        if (imageHeight > imageWidth) {
            imageView.minScale = screenHeight.toFloat() / imageHeight
        } else {
            imageView.minScale = screenWidth.toFloat() / imageWidth
        }
        // maxScale starts as the reverse of minScale: 0.54 gives about 1.85, which is kept. A
        // small image with minScale 2.16 would get about 0.46, which is not larger, so maxScale
        // becomes 2.16 * 8 = 17.28.
        var maxScale = 1 / imageView.minScale
        maxScale.apply {
            if(!(maxScale > imageView.minScale)) {
                maxScale = imageView.minScale * 8
            }
        }
        imageView.maxScale = maxScale
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        imageUrl = intent?.getStringExtra("url").orEmpty()
        // With no url the layout shows but nothing loads.
        if (TextUtils.isEmpty(imageUrl)) return
        LogUtils.d("PhotoUrl:${imageUrl}")

        val photoView =  findViewById<SubsamplingScaleImageView>(R.id.photo_imageView)
        val progressBar =  findViewById<FMLoadingView>(R.id.photo_progress)

        // asFile hands onResourceReady a local file, which both the bounds read and the view's URI
        // source need.
        GlideApp.with(this)
                .asFile()
                .load(imageUrl)
                .into(object : SimpleTarget<File>(){
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        fitImageToScreen(resource, photoView)
                        photoView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        progressBar.visibility = View.GONE
                    }
                })

        photoView.setMinimumScaleType(3)
        photoView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        photoView.setBackgroundResource(R.color.black)
        photoView.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // The view is recycled before super.onDestroy to release the image it holds.
        findViewById<SubsamplingScaleImageView>(R.id.photo_imageView).recycle()
        super.onDestroy()
    }
}
