/*
 * Downloads a URL to a file under the app's external files folder on a new background thread and
 * tracks progress in a notification. autoDownloadFile prepares the target file, the notification
 * channel and a builder on the calling thread. The thread then fetches the URL synchronously with
 * OkHttp, streams the body to disk and reuses the same builder for each progress update. Every
 * download posts under one fixed notification id, so a later download replaces the notification of
 * an earlier one.
 */
package com.solvator.basiclib.utils.downloadutil

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.solvator.basiclib.update.UpdateManager
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads a file in the background into the folder [UpdateManager] installs from
 * (the app's external files dir, [UpdateManager.DOWNLOAD_DIR]), showing the progress in a notification.
 */
class ServiceDownloadManager(private val context: Context) {

    fun autoDownloadFile(url: String?, fileName: String, iconRes: Int) {
        // A null or empty URL returns at once, before any notification or thread is made.
        if (url.isNullOrEmpty()) return
        val target = File(context.getExternalFilesDir(UpdateManager.DOWNLOAD_DIR), fileName)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentTitle(target.name)
            .setOnlyAlertOnce(true)
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    // A failed status or a missing body ends the download without writing a file
                    // or posting any notification.
                    if (!response.isSuccessful || body == null) return@use
                    target.parentFile?.mkdirs()
                    val total = body.contentLength()
                    var done = 0L
                    var shown = -1
                    body.byteStream().use { input ->
                        FileOutputStream(target).use { out ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n == -1) break
                                out.write(buffer, 0, n)
                                done += n
                                // Example: with a 50,000-byte body, the first 8,192-byte read
                                // gives 8,192 × 100 / 50,000 = 16. With no known length the
                                // percent stays 0, so the indeterminate bar is posted only once.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != shown) {
                                    shown = percent
                                    manager.notify(NOTIFICATION_ID, builder.setProgress(100, percent, total <= 0).build())
                                }
                            }
                        }
                    }
                    manager.notify(NOTIFICATION_ID, builder.setProgress(0, 0, false).setContentText(target.path).build())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, whether network or file, removes the progress notification; a
                // partly written file is left in place.
                manager.cancel(NOTIFICATION_ID)
            }
        }.start()
    }

    private companion object {
        const val CHANNEL_ID = "download"
        const val NOTIFICATION_ID = 10086
    }
}
