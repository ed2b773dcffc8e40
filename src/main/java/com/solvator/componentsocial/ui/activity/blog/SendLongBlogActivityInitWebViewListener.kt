/*
 * Handles rich editor events for the long-blog compose screen. A tap on a record or order image
 * opens a bottom sheet. The chosen option (lookForInfoId or deleteId) goes to a handler built with
 * the tapped item's label and id. A record edit tap opens the trade-record insert screen. Typing
 * '#', '$' or '@' marks pending input and opens a selector on the activity. Format-state changes
 * show or hide the keyboard tools and sync their selected actions. A link tap opens the link edit
 * dialog.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.net.Uri
import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.widget.richeditor.RichEditor
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import java.util.Locale

class SendLongBlogActivityInitWebViewListener(val activity: SendLongBlogActivity) : RichEditor.OnDecorationStateListener {

    // 从交易记录中找'交易详情'的记录
    val lookForInfoId = 1

    // 溢出菜单 点击 "删除" 的记录
    val deleteId = 2

    /**
     * Builds a sheet with a look-for-info item, a delete item and a cancel item. The click
     * listener calls callback only for the social_look_for_info and social_delete tags, passing
     * lookForInfoId or deleteId.
     */
    fun showRecordDialog(callback: (Int) -> Unit) {
        val dialogBuilder = RectRoundBottomSheetTextDialog(activity).setMode(2)
        dialogBuilder?.setItemClickWithTagListener(SendLongBlogActivityShowRecordDialogListener(this, callback))
        dialogBuilder.addItem(ResUtils.getString2(R.string.social_look_for_info), ResUtils.getColor(R.color.color_333333),
                ResUtils.getDimension2(R.dimen.x40), R.id.social_look_for_info, 1)
            .addItem(ResUtils.getString2(R.string.delete), ResUtils.getColor(R.color.color_333333),
                ResUtils.getDimension2(R.dimen.x40), R.id.social_delete, 1)
            .addBottomItem(
                ResUtils.getString2(R.string.cancel),
                activity.resources.getColorStateList(R.color.color_common_popupwindow),
                ResUtils.getDimension2(R.dimen.x34),
                R.id.cancel, 2
            )
            .build()
            .show()
    }

    override fun onRecordOrderClickListener(type: RichEditor.Type, text: String) {
        LogUtils.d("richEditor click: $text")
        // The tapped element is described by a URI whose id and label query parameters identify
        // it. Either parameter is null when it is absent.
        val uri = Uri.parse(text)
        val id = uri.getQueryParameter("id")
        val label = uri.getQueryParameter("label")
        when (type) {
            RichEditor.Type.RECORD_IMAGE_CLICK -> {
                showRecordDialog(SendLongBlogActivityRecordImageClickHandler(this, label, id))
            }
            RichEditor.Type.RECORD_EDIT_CLICK -> {
                if (label.isNullOrEmpty()) {
                    return
                }
                // Strips the [[ and ]] brackets and splits on commas. The second field is passed
                // on, so "[[r,55]]" gives "55".
                val payload = label.replace("[[", "").replace("]]", "").split(",")
                ActivityRouterHelper.openInsertTradeRecord(activity, payload[1], 110)
            }
            RichEditor.Type.ORDER_IMAGE_CLICK -> {
                showRecordDialog(SendLongBlogActivityRecordOrderClickHandler(this, label, id))
            }
            else -> {
            }
        }
    }

    override fun onSpecialWordInput(data: String?) {
    // '#' and '$' both open the theme selector and '@' opens the people selector. Each first sets
    // hasPendingInput. Any other input, including null, is ignored.
    if (data == "#") {
        activity.hasPendingInput = true
        activity.openThemeSelector()
    } else if (data == "$") {
        activity.hasPendingInput = true
        activity.openThemeSelector()
    } else if (data == "@") {
        activity.hasPendingInput = true
        activity.openAtPeopleSelector()
    }
    }

    override fun onStateChangeListener(text: String?, types: List<RichEditor.Type>?) {
        if (types == null) {
            return
        }
        val actions = ArrayList<String>()
        // Body focus shows the keyboard tools and title focus hides them. With neither type
        // present, visibility is left as it is.
        if (types.contains(RichEditor.Type.CALLBACK_FOCUS_IN)) {
            activity.setKeyboardToolsVisibleState(true)
        } else if (types.contains(RichEditor.Type.CALLBACK_TITLE_FOCUS_IN)) {
            activity.setKeyboardToolsVisibleState(false)
        }
        if (types.contains(RichEditor.Type.BOLD)) {
            actions.add("bold")
        }
        if (types.contains(RichEditor.Type.ITALIC)) {
            actions.add("italic")
        }
        if (types.contains(RichEditor.Type.UNDERLINE)) {
            actions.add("underline")
        }
        if (types.contains(RichEditor.Type.STRIKETHROUGH)) {
            actions.add("strikeThrough")
        }
        if (types.contains(RichEditor.Type.BLOCKQUOTE)) {
            actions.add("blockquote")
        }
        // Every heading level from H1 to H6 maps to the single "title" action.
        if (types.contains(RichEditor.Type.H1)
            || types.contains(RichEditor.Type.H2)
            || types.contains(RichEditor.Type.H3)
            || types.contains(RichEditor.Type.H4)
            || types.contains(RichEditor.Type.H5)
            || types.contains(RichEditor.Type.H6)
        ) {
            actions.add("title")
        }

        // 获取 tools
        val tools = activity.binding.keyboardToolsView
        // Only visible tools are synced. The selected list is replaced with the current actions,
        // and the icons of whichever popup is showing are refreshed.
        if (tools.visibility == View.VISIBLE) {
            val selectedList = tools.selectedList
            selectedList.clear()
            selectedList.addAll(actions)

            if (tools.letterPopup?.isShow() == true) {
                // The elvis return only fires if letterPopup became null between the check and
                // this call.
                tools.updateToolsIcons(tools.letterPopup ?: return)
            }
            if (tools.morePopup?.isShow() == true) {
                tools.morePopup?.let {
                    tools.updateToolsIcons(it)
                }
            }
        }
    }

    override fun onTapClickListener(data: String?) {
        // Null data is ignored.
        data ?: return
        // Expects "url=...~title=..."; a string without "~" throws. Keys match ignoring case and
        // values keep their case, so "URL=A.com~Title=Hi" gives "A.com" and "Hi".
        val params = data.split("~")
        val url = params[0].replace("url=", "", ignoreCase = true)
        val title = params[1].replace("title=", "", ignoreCase = true)
        activity.showLinkEditDialog(url, title)
    }
}
