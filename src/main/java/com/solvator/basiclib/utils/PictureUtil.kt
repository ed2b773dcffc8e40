/*
 * Handles photo orientation and saves remote images into the gallery. The companion helpers read
 * an image's EXIF rotation and turn a Bitmap by that angle. savePic downloads a url through Glide,
 * copies the cached file into the app's picture folder and registers it with MediaStore. It
 * reports the outcome with a toast and an optional callback.
 */
package com.solvator.basiclib.utils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.R
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException

class PictureUtil(private val mActivity: Activity) {

    var mTakePhotoName: String? = null
    var outputUri: Uri? = null

    interface OnPictureSaveCallback {
        fun onSave(res: Boolean)
    }

    companion object {

        /**
         * 读取图片属性：旋转的角度
         *
         * @param path 图片绝对路径
         * @return degree旋转的角度
         */
        fun getBitmapDegree(path: String): Int {
            // Stays 0 when the file can't be read, or when its orientation tag is normal, missing,
            // or any value other than the three rotations.
            var degree = 0
            try {
                val exifInterface = ExifInterface(path)
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                    else -> {
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return degree
        }

        /**
         * 旋转图片
         *
         * @param bm     图片对象
         * @param degree 被旋转角度
         * @return 旋转后的图片
         */
        fun rotateBitmapByDegree(bm: Bitmap, degree: Int): Bitmap {

            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())

            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            var newBitmap: Bitmap? = null
            try {
                newBitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            // If creating the rotated copy ran out of memory, the original bitmap is returned
            // unchanged.
            if (newBitmap == null) {
                newBitmap = bm
            }
            // The source is recycled only when a new bitmap replaced it, so callers must not use
            // bm after a rotation that produced a new object.
            if (bm != newBitmap) {
                bm.recycle()
            }
            return newBitmap
        }

        /**
         * 提供保存图片的功能
         */
        @JvmStatic
        fun savePic(url: String, activity: Activity, callback: OnPictureSaveCallback? = null) {
            // The url is passed through saveImageToGallery on the schedulers from RxUtils. A true
            // or false result shows the matching toast. Any exception lands in the error handler,
            // which toasts failure and reports false.
            Observable.just(url)
                .map(Function<String, Boolean> { url -> saveImageToGallery(url, activity) })
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    { b ->
                        if (b) {
                            ToastUtils.show(ResUtils.string2(R.string.pic_has_saved))
                        } else {
                            ToastUtils.show(ResUtils.string2(R.string.save_fail))
                        }
                        callback?.onSave(b)
                    },
                    { e ->
                        ToastUtils.show(ResUtils.string2(R.string.save_fail))
                        callback?.onSave(false)
                    }
                )
        }

        private fun saveImageToGallery(url: String, activity: Activity): Boolean {
            // get() blocks until Glide has finished downloading the file.
            val file = GlideApp.with(Utils.getApp()).load(url).downloadOnly(-2147483648, -2147483648).get() as File
            var fileName = url.substring(url.indexOf("/"))
            fileName = fileName.replace("/", "")
            // Names without a dot get ".jpg" appended.
            if (!fileName.contains(".")) {
                fileName = "$fileName.jpg"
            }
            val destFile = File(Config.savePicPath, fileName)
            val isSuccess = FileUtils.copy(file, destFile)
            if (isSuccess) {
                val values = ContentValues(2)
                // The row is always typed image/jpeg, whatever the file's real extension.
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.ImageColumns.DATA, destFile.absolutePath)
                activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            // The Glide file is deleted whether or not the copy worked. The returned value
            // reflects only the copy, not the MediaStore insert.
            file.delete()
            return isSuccess
        }
    }

}
