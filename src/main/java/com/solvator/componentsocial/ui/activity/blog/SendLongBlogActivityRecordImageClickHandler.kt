/*
 * Runs the option picked in the record-image dialog. lookForInfoId opens the fans-and-attention
 * screen using fields from the label. deleteId removes the image from the editor and filesById,
 * re-enables record insertion and clears recordImageId. An empty label or id skips its action.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.utils.parseToInt

class SendLongBlogActivityRecordImageClickHandler(
    private val listener: SendLongBlogActivityInitWebViewListener,
    private val label: String?,
    private val id: String?,
) : (Int) -> Unit {

    override fun invoke(actionId: Int) {

        when (actionId) {
            listener.lookForInfoId -> {
                if (!label.isNullOrEmpty()) {
                    // The second comma field is split on underscores and the parts are passed in
                    // reordered form. For example, "[[x,3_7_a_b]]" yields the arguments "a", "b",
                    // -1, 3, 7.
                    val payload = label.replace("[[", "").replace("]]", "").split(",")[1].split("_")
                    ActivityRouterHelper.openFansAndAttention(
                        listener.activity,
                        payload[2],
                        payload[3],
                        -1,
                        payload[0].parseToInt(),
                        payload[1].parseToInt()
                    )
                }
            }
            listener.deleteId -> {
                if (!id.isNullOrEmpty()) {
                    listener.activity.binding.webview.removeById(id)
                    listener.activity.binding.blogLabelsView.setRecordEnabled(true)
                    val blogFilesListById = listener.activity.filesById
                    blogFilesListById.remove(id)
                    listener.activity.recordImageId = ""
                }
            }
        }
    }

}
