/*
 * Opens the device's share flow for a link or for a local image file and closes at once, with no
 * layout of its own. Each start, startShare, share, showShare, showShareUrl and openShare overload
 * funnels into launch with the same four values: url, title, text and image. launch puts them into
 * the intent as extras. onCreate reads them back and chooses between ShareWrap.shareImage and
 * ShareWrap.shareBrandQrCode.
 */
package com.solvator.basiclib.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.io.File

/**
 * Shares a page (url, title, text, image) or a local image through the share sheet of the
 * device, then closes.
 */
class ShareActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become "", so the checks below never see null.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val text = intent.getStringExtra(EXTRA_TEXT).orEmpty()
        val image = intent.getStringExtra(EXTRA_IMAGE).orEmpty()
        // The image branch needs an empty url, a non-empty image and an existing file at that
        // path. For example, url "" with an existing "/sdcard/a.png" goes to shareImage. The same
        // image with a url, or an image given as a web address, goes to shareBrandQrCode.
        if (url.isEmpty() && image.isNotEmpty() && File(image).exists()) {
            ShareWrap.shareImage(this, image)
        } else {
            ShareWrap.shareBrandQrCode(this, title, text, url, image)
        }
        // finish runs right after the share call is made, without waiting on its outcome.
        finish()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_IMAGE = "image"

        private fun launch(context: Context?, url: String?, title: String?, text: String?, image: String?) {
            // A null context launches nothing.
            context ?: return
            val intent = Intent(context, ShareActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_IMAGE, image)
            // A context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Returns the first key whose value is a non-empty JSON primitive, as a string. With "url"
         * absent and "shareUrl" set to "x", it gives "x". Objects, arrays, JSON null and empty
         * strings are skipped, and null comes back when no key fits.
         */
        private fun JsonObject.string(vararg keys: String): String? =
            keys.firstNotNullOfOrNull { key -> get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { !TextUtils.isEmpty(it) } }

        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, text: String?, image: String?) =
            launch(context, url, title, text, image)

        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, text: String?, image: String?, blogId: Any?) =
            launch(context, url, title, text, image)

        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, text: String?, image: String?, type: Int, showPoster: Boolean) =
            launch(context, url, title, text, image)

        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, text: String?, image: String?, showPoster: Boolean, type: Int, flag: Any?) =
            launch(context, url, title, text, image)

        /**
         * A null model passes four nulls, which onCreate turns into empty strings.
         */
        @JvmStatic
        fun start(context: Context?, model: ShareModel?, showPoster: Boolean) =
            launch(context, model?.url, model?.title, model?.text, model?.image)

        /**
         * Shares what the custom model holds: its link with title and text, or its image.
         */
        @JvmStatic
        fun start(context: Context?, model: ShareCustomModel?, showPoster: Boolean) {
            // Gson turns the model into a JSON tree so its fields can be read by name. A null
            // model returns before anything is launched.
            val json = Gson().toJsonTree(model ?: return).asJsonObject
            // Each value takes the first usable of several field names: image falls back from
            // "image" to "imageUrl", "path" and "imagePath", while text is read only from "body".
            launch(context, json.string("url", "shareUrl"), json.string("title", "shareTitle"),
                json.string("body"), json.string("image", "imageUrl", "path", "imagePath"))
        }

        @JvmStatic
        fun startShare(context: Context?, url: String?, title: String?, text: String?, image: String?, blogId: Any?) =
            launch(context, url, title, text, image)

        /**
         * Same path as start with a ShareCustomModel, including the early return on a null model.
         */
        @JvmStatic
        fun startShare(context: Context?, model: ShareCustomModel?, showPoster: Boolean) = start(context, model, showPoster)

        @JvmStatic
        fun share(context: Context?, url: String?, title: String?, text: String?, image: String?, blogId: Any?) =
            launch(context, url, title, text, image)

        @JvmStatic
        fun share(context: Context?, url: String?, title: String?, text: String?, image: String?, userId: String?, requestCode: Int) =
            launch(context, url, title, text, image)

        @JvmStatic
        fun showShare(context: Context?, model: ShareModel?, blogId: Int) =
            launch(context, model?.url, model?.title, model?.text, model?.image)

        @JvmStatic
        fun showShareUrl(context: Context?, url: String?, title: String?, text: String?, image: String?, blogId: String?) =
            launch(context, url, title, text, image)

        @JvmStatic
        fun openShare(context: Context?, url: String?, title: String?, text: String?, image: String?, showPoster: Boolean) =
            launch(context, url, title, text, image)
    }
}
