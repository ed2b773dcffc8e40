/*
 * Shows up to three thumbnails of a comment's images in three TagImageView slots, and hides itself
 * when the list is null or empty. Assigning imageList fills the slots in order, gathers their
 * inner ImageViews into imageViews, and binds each slot's tap to showImageWatcher with that slot's
 * index. The third slot also shows a "+n" count of images beyond three. setActivity has to be
 * called before any tap, because the viewer is opened with the stored activity.
 */
package com.solvator.componentsocial.widget.image

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.widget.BlogImageView

class BlogCommentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var firstTagImage: TagImageView? = null

    private var secondTagImage: TagImageView? = null

    private var thirdTagImage: TagImageView? = null
    private var activity: Activity? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_blog_comment, this)
        firstTagImage = findViewById(R.id.tag_image1)
        secondTagImage = findViewById(R.id.tag_image2)
        thirdTagImage = findViewById(R.id.tag_image3)
    }
    /**
     * Each tap reads imageList when it happens, so the viewer gets the current list and opens at
     * this slot's fixed index.
     */
    private fun bindClickListener(view: TagImageView?,index:Int){
        view?.setOnClickImageListener(object : TagImageView.OnClickImageListener {
            override fun onClick(imageView: ImageView) {
                showImageWatcher(imageList,index)
            }
        })
    }

    fun setActivity(activity: Activity){
        this.activity = activity
    }

    var imageList : List<BlogImageView.ImageBean>? = null
        set(value) {
            field = value

            if (value.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE
            // Every slot is hidden and imageViews is cleared first, so a reused view given fewer
            // images keeps no slots or views from the previous list.
            firstTagImage?.visibility = View.GONE
            secondTagImage?.visibility = View.GONE
            thirdTagImage?.visibility = View.GONE
            imageViews.clear()
            // Only indices 0 to 2 fill a slot. For example, 2 images show the first two slots and
            // leave the third hidden.
            imageList?.forEachIndexed { index, beanValue ->
                when (index) {
                    0 -> {
                        firstTagImage?.imageBean = beanValue
                        firstTagImage?.visibility = View.VISIBLE
                        imageViews.add(firstTagImage?.imageView!!)
                        bindClickListener(firstTagImage,0)
                    }
                    1 -> {
                        secondTagImage?.imageBean = beanValue
                        secondTagImage?.visibility = View.VISIBLE
                        imageViews.add(secondTagImage?.imageView!!)
                        bindClickListener(secondTagImage,1)

                    }
                    2 -> {
                        thirdTagImage?.imageBean = beanValue
                        // Example: 5 images gives +2; exactly 3 gives 0, which hides the count.
                        thirdTagImage?.setNumText(imageList?.size?.minus(3) ?: 0)
                        imageViews.add(thirdTagImage?.imageView!!)
                        thirdTagImage?.visibility = View.VISIBLE
                        bindClickListener(thirdTagImage,2)
                    }
                }
            }
        }



    /**
     * 显示需要预览的图片
     */
    val imageViews = ArrayList<ImageView>()


    /**
     * Turns the beans into their url strings and passes them with the tapped index and the
     * collected imageViews. With 5 images there are 5 urls but only 3 views.
     */
    fun showImageWatcher(list: List<BlogImageView.ImageBean>?,index: Int) {
        val list1 = ArrayList<String>()
        list?.forEach {
            list1.add(it.url)
        }
        ImageWatcherWrap.showImagesWithViews(activity!!, index, list1, imageViews)
    }
}
