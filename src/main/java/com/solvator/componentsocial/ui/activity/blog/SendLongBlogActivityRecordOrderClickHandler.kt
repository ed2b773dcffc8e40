/*
 * Runs the option picked in the order-image dialog. lookForInfoId shows the order details popup
 * for the number in the label. deleteId removes the image from the editor, imageIds and filesById.
 * An empty label or id skips its action, and other action ids are ignored.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.widget.chart.ChartHelper

/**
 * Handles the record dialog choice for an order image.
 */
class SendLongBlogActivityRecordOrderClickHandler(
    private val listener: SendLongBlogActivityInitWebViewListener,
    private val label: String?,
    private val id: String?,
) : (Int) -> Unit {

    override fun invoke(actionId: Int) {

        when (actionId) {
            listener.lookForInfoId -> {
                if (!label.isNullOrEmpty()) {
                    // The second comma field goes to showOrderDetailsPopup as an int, e.g. "[[o,123]]"
                    // gives 123.
                    val payload = label.replace("[[", "").replace("]]", "").split(",")
                    ChartHelper.showOrderDetailsPopup(
                        listener.activity,
                        payload[1].parseToInt(),
                        -1
                    )
                }
            }
            // Unlike the record-image delete, this also drops the id from imageIds. It leaves
            // record insertion and recordImageId untouched.
            listener.deleteId -> {
                if (!id.isNullOrEmpty()) {
                    listener.activity.binding.webview.removeById(id)
                    listener.activity.imageIds.remove(id)
                    val blogFilesListById = listener.activity.filesById
                    blogFilesListById.remove(id)
                }
            }
        }
    }
}
