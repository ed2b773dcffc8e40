/*
 * A bottom-sheet item listener that turns the two known item tags into the web-view listener's
 * action ids and passes them to the callback. A tag that is not an Int, or matches neither id,
 * triggers nothing.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.app.Dialog
import android.view.View
import com.solvator.componentsocial.R
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog

class SendLongBlogActivityShowRecordDialogListener(private val listener: SendLongBlogActivityInitWebViewListener,
                                                   private val callback: (itemId:Int) -> Unit): RectRoundBottomSheetTextDialog.ItemClickWithTagListener{

    override fun onClick(dialog: Dialog?, view: View?, itemId: Int, tag: Any?) {
        if (tag is Int) {
            when (tag) {
                R.id.social_look_for_info -> {
                    callback(listener.lookForInfoId)
                }
                R.id.social_delete -> {
                    callback(listener.deleteId)
                }
            }
        }
        // The dialog is dismissed on every click, including cancel and unmatched tags.
        dialog?.dismiss()
    }
}
