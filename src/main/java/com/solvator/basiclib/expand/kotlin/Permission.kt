/*
 * Extension helpers for getting a photo from the camera or the gallery and for the permission
 * dialogs around them. openCamera launches capture with request code 104 and returns a file Uri
 * that the caller must keep and later pass, with the result, to onCameraResult. openPhotoAlbum
 * uses request code 103, and onPhotoAlbumResult turns the picked content Uri into a File. Both
 * dialog helpers are built on MessageDialogBuilder. The top-level functions at the end are
 * plain-argument forms of the extensions.
 */
package com.solvator.basiclib.expand.kotlin

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.PathUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.PictureUtil
import com.solvator.basiclib.utils.UriUtil
import com.solvator.widget.dialog.MessageDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import java.io.File

import permissions.dispatcher.PermissionRequest

/**
 * 描述：  权限相关
 */



fun Activity.onCameraResult(imageUri: Uri, requestCode: Int, resultCode: Int, data: Intent?): File? {
    // Only a successful result for request code 104, the code openCamera uses, is processed; any
    // other code or result gives null.
    return if (resultCode == Activity.RESULT_OK && requestCode == 104) {
        try {
            // imageUri is expected to be the file Uri returned by openCamera, so its path is a
            // filesystem path.
            var finalFileUri = imageUri
            // Rotate the photo upright when it was taken with a rotation
            val degree = PictureUtil.getBitmapDegree(finalFileUri.path ?: "")

            // With a nonzero rotation the bitmap is decoded, rotated, and replaced by the Uri
            // UriUtil gives for it. The returned File then refers to that Uri, not to the original
            // capture.
            if (degree != 0) {
                val bitmap = BitmapUtil.getBitmap(finalFileUri.path)
                val newBitmap = PictureUtil.rotateBitmapByDegree(bitmap, degree)
                finalFileUri = UriUtil.getUriFromBitmap(this, newBitmap)
            }
            File(FileUtil.getRealFilePath(this, finalFileUri))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
}

fun Activity.onPhotoAlbumResult(requestCode: Int, resultCode: Int, data: Intent?): File? {
    // Needs request code 103, from openPhotoAlbum, and a non-null picked Uri, which FileUtil
    // resolves to a path.
    return if (resultCode == Activity.RESULT_OK && requestCode == 103 && data != null && data.data != null) {
        File(FileUtil.getRealFilePath(this, data.data))
    } else {
        null
    }
}

fun Activity.openCamera(photoName: String): Uri? {
    try {
        // Nothing is launched when external storage is not mounted.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }
        val mPhotoDir = PathUtils.getExternalAppPicturesPath()
        val file = File(mPhotoDir, photoName)
        val imageUri: Uri
        imageUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(this, "com.solvator.fm_community.provider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("orientation", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("android.intent.extra.screenOrientation", false)
        this.startActivityForResult(intent, 104)
        return Uri.fromFile(file)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        return null
    }

}

fun Activity.openPhotoAlbum() {
    try {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        this.startActivityForResult(intent, 103)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.showNeverAskPermissionDialog() {
    MessageDialogBuilder(this)
            .setMessage(ResUtils.getString2(R.string.permission_deny_message))
            .addAction(R.string.cancel, QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
            })
            .addAction(R.string.sure, QMUIDialogAction.ActionListener { dialog, _ ->
                val intent = Intent()
                // Opens this app's details page in system settings, so permanently denied
                // permissions can be granted by hand.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
                dialog.dismiss()
            })
            .create()
            .show()
}

fun Context.showRationale(request: PermissionRequest, desc: String) {
    val dialog = MessageDialogBuilder(this)
            .setMessage(desc)
            .addAction(R.string.cancel, QMUIDialogAction.ActionListener { dialog, _ ->
                request.cancel()
                dialog.dismiss()
            })
            .addAction(R.string.sure, QMUIDialogAction.ActionListener { dialog, _ ->
                request.proceed()
                dialog.dismiss()
            })
            .create()
    // The dialog cannot be dismissed by back or outside touch, so the PermissionRequest ends only
    // through the buttons, which call cancel or proceed.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
}

fun handlePhotoAlbumResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): File? =
        activity.onPhotoAlbumResult(requestCode, resultCode, data)

fun handleCameraResult(activity: Activity, imageUri: Uri, requestCode: Int, resultCode: Int, data: Intent?): File? =
        activity.onCameraResult(imageUri, requestCode, resultCode, data)

/**
 * Without a different JVM name, this would clash with the extension above, which also compiles to
 * a static showNeverAskPermissionDialog(Context).
 */
@JvmName("showNeverAskPermissionDialogOf")
fun showNeverAskPermissionDialog(context: Context) = context.showNeverAskPermissionDialog()

/**
 * Does the same as showNeverAskPermissionDialog under another name.
 */
fun handlePermissionNeverAskAgain(context: Context) = context.showNeverAskPermissionDialog()
