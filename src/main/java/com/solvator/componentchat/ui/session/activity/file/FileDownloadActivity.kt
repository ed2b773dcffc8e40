package com.solvator.componentchat.ui.session.activity.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.file.FileUtil
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.solvator.componentchat.R

/**
 * A file message's file: its name, its size and whether it is on this device.
 */
class FileDownloadActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_MESSAGE = "EXTRA_DATA"

        @JvmStatic
        fun start(context: Context, message: IMMessage) {
            val intent = Intent(context, FileDownloadActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE, message)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as? IMMessage
        val attachment = message?.attachment as? FileAttachment
        if (attachment == null) {
            finish()
            return
        }
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val name = TextView(this)
        name.text = attachment.displayName
        layout.addView(name)
        val state = TextView(this)
        state.text = FileUtil.formatFileSize(attachment.size) + "  " + getString(
            if (AttachmentStore.isFileExist(attachment.pathForSave)) R.string.file_transfer_state_downloaded
            else R.string.file_transfer_state_undownload
        )
        layout.addView(state)
        setContentView(layout)
    }
}
