/*
 * Builds and shows the app's dialogs on top of QMUI: message and custom dialogs with DialogAction
 * buttons, centered tip dialogs, and bottom sheets of text rows. The DialogAction builders all
 * follow one pattern. Each action becomes a button in the order given, highlighted ones use the
 * addAction(0, text, 2) form, and a title is set only when it is not blank. Timed display goes
 * through Dialog.showTime, which needs an RxAppCompatActivity behind the dialog's context and ties
 * an Rx timer to that activity's lifecycle. The remaining functions are aliases that delegate to
 * these builders or to showTime, with JvmName set where a top-level form would otherwise share a
 * JVM signature with an extension.
 */
package com.solvator.basiclib.expand.qmui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.solvator.widget.dialog.MessageDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * One-button message dialog whose button always uses the highlighted addAction form; the default
 * listener only dismisses, so a custom clickListener has to dismiss the dialog itself if it should
 * close.
 */
fun Activity.createSimpleDialog(msg: CharSequence, title: String = "",
                                buttonMsg: CharSequence = ResUtils.getString(R.string.know),
                                clickListener: (Dialog) -> Unit = { dialog -> dialog.dismiss() }): QMUIDialog {
    return MessageDialogBuilder(this)
            .setMessage(msg)
            .addAction(0, buttonMsg, 2) { dialog, _ ->
                clickListener.invoke(dialog)
            }.apply {
                // A blank title such as "" or "  " leaves the dialog without a title row.
                if (title.isNotBlank()) {
                    setTitle(title)
                }
            }.create()
}

/**
 * rightAction is added before action, so it comes first in the builder's action list. action has
 * no default and sits after title, so callers must pass it, as null for a single-button dialog.
 */
fun Activity.createCustomDialog(layoutId: Int,
                                rightAction: DialogAction,
                                title: String = "", action: DialogAction?): QMUIDialog {

    return QMUIDialog.CustomDialogBuilder(this)
            .setLayout(layoutId).apply {
                if (rightAction.isHighlight) {
                    addAction(0, rightAction.text, 2) { dialog, _ ->
                        rightAction.clickListener.invoke(dialog)
                    }
                } else {
                    addAction(rightAction.text) { dialog, _ ->
                        rightAction.clickListener.invoke(dialog)
                    }
                }
                if (action != null) {
                    if (action.isHighlight) {
                        addAction(0, action.text, 2) { dialog, _ ->
                            action.clickListener.invoke(dialog)
                        }
                    } else {
                        addAction(action.text) { dialog, _ ->
                            action.clickListener.invoke(dialog)
                        }
                    }
                }
                if (title.isNotBlank()) {
                    setTitle(title)
                }
            }.create()
}

/**
 * title follows the vararg, so it can only be passed by name, as createActionDialog does; with no
 * actions the dialog has no buttons.
 */
fun Activity.createMessageDialog(msg: CharSequence, vararg action: DialogAction, title: String = ""): QMUIDialog {
    return MessageDialogBuilder(this)
            .setMessage(msg)
            .apply {
                for (item in action) {
                    if (item.isHighlight) {
                        addAction(0, item.text, 2) { dialog, _ ->
                            item.clickListener.invoke(dialog)
                        }
                    } else {
                        addAction(item.text) { dialog, _ ->
                            item.clickListener.invoke(dialog)
                        }
                    }
                }
                if (title.isNotBlank()) {
                    setTitle(title)
                }
            }.create()
}

/**
 * JvmOverloads gives Java callers forms that omit leftAction, or both title and leftAction.
 */
@JvmOverloads
fun Activity.createNormalDialog(msg: CharSequence, rightAction: DialogAction,
                                title: String = "",
                                leftAction: DialogAction = DialogAction()): QMUIDialog {
    return MessageDialogBuilder(this)
            .setMessage(msg)
            .apply {
                // rightAction is added before leftAction, mirroring createCustomDialog.
                if (rightAction.isHighlight) {
                    addAction(0, rightAction.text, 2) { dialog, _ ->
                        rightAction.clickListener.invoke(dialog)
                    }
                } else {
                    addAction(rightAction.text) { dialog, _ ->
                        rightAction.clickListener.invoke(dialog)
                    }
                }
                // leftAction defaults to DialogAction(), so a second button is always added, built
                // from whatever that default holds.
                if (leftAction.isHighlight) {
                    addAction(0, leftAction.text, 2) { dialog, _ ->
                        leftAction.clickListener.invoke(dialog)
                    }
                } else {
                    addAction(leftAction.text) { dialog, _ ->
                        leftAction.clickListener.invoke(dialog)
                    }
                }
                if (title.isNotBlank()) {
                    setTitle(title)
                }
            }.create()
}


/**
 * 创建中心显示的提示dialog
 */
fun Activity.createTipDialog(msg: CharSequence, iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING): QMUITipDialog {
    return QMUITipDialog.Builder(this)
        .setIconType(iconType)
        .setTipWord(msg)
        .create()

}

/**
 * The tip dialog of createTipDialog, for any context.
 */
fun createTipDialog(context: Context, msg: CharSequence, iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING): QMUITipDialog {
    // Same builder as the Activity version but takes any Context; the Context-based aliases below
    // all route here.
    return QMUITipDialog.Builder(context)
        .setIconType(iconType)
        .setTipWord(msg)
        .create()
}

/**
 * 创建中间显示带有图标的dialog
 */
fun Activity.createFmTipDialog(msg: CharSequence, iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING):
        FmQMUITipDialog {
    return FmQMUITipDialog.Builder(this)
            .setIconType(iconType)
            .setTipWord(msg)
            .build(true)
}

/**
 * 创建底部显示的dialog,可带title和多个选项
 */
fun Activity.createBottomDialog(title: String, flag: Boolean = false, vararg action: DialogAction): QMUIBottomSheet {
    // Rows go in this order: an optional title row with the background color, then the actions in
    // order, with a divider only before the last one. Highlighted actions get main_color_orange
    // text.
    return BottomSheetTextDialog(this)
            .setStyle(2)
            .apply {
                if (title.isNotBlank()){
                    addItem(title, ResUtils.getColor(R.color.color_333333),
                            ResUtils.getDimension(com.solvator.widget.R.dimen.x34), ResUtils.getColor(R.color.background_color), -1)
                }
            }
            .apply {
                for ((i, item) in action.withIndex()) {
                    // With a single action, index 0 is also the last, so the divider sits directly
                    // under the title or at the top.
                    if (i == action.size - 1) {
                        addDivider()
                    }
                    addItem(item.text, ResUtils.getColor(if (item.isHighlight) R.color.main_color_orange else R.color.color_333333),
                            ResUtils.getDimension(com.solvator.widget.R.dimen.x34), -1, -1)
                }

            }
            .apply {
                // Action items are offset by one for the title row, if there is one, and the last
                // action by one more for the divider row before it. A title click gives index -1,
                // so it only dismisses.
                setOnItemClickListener { dialog, _, position ->
                    val index = if (title.isNotBlank()) position - 1 else position
                    // Example: title "T" and actions a, b. The rows are T at 0, a at 1, the
                    // divider, then b at 3. Tapping b gives index 2, which equals size and is
                    // mapped to b at 1. Indexes out of range yield null, so those clicks only
                    // dismiss.
                    action.getOrNull(if (index == action.size) index - 1 else index)?.clickListener?.invoke(dialog)
                    dialog.dismiss()
                }
            }.build()


}

/**
 * Shows for during milliseconds with no callback.
 */
fun Dialog.showTime(during: Long = 2000) {
    showTime(during) {}
}

/**
 * 显示dialog, during 毫秒后自动关闭
 */
@SuppressLint("CheckResult")

fun Dialog.showTime(during: Long = 2000, dismissListener: () -> Unit) {
    // Accepts the activity as the context itself or one ContextWrapper level down. Otherwise it
    // returns without showing the dialog or calling dismissListener.
    val activity = (context as? RxAppCompatActivity) ?: ((context as? ContextWrapper)?.baseContext as? RxAppCompatActivity)
    ?: return
    // The timer emits once after during ms. If bindToLifecycle ends the stream first, onNext never
    // runs and dismissListener is not called.
    applySchedulers(Observable.timer(during, TimeUnit.MILLISECONDS)
            .compose(activity.bindToLifecycle()).doOnSubscribe {
                // Any exception from show() is caught and dropped, so the timer still runs and
                // doFinally still checks isShowing.
                try {
                    if (!isShowing) {
                        show()
                    }
                } catch (e: Exception) {

                }
            }).doFinally {
        // doFinally runs on completion, error or disposal, so the dialog is closed even when the
        // lifecycle binding cuts the timer short.
        if (isShowing) {
            dismiss()
        }
    }
            .subscribe({
                // The dialog is dismissed before dismissListener runs.
                if (isShowing) {
                    dismiss()
                }
                dismissListener.invoke()
            }, {
                // Errors are only printed; dismissListener is skipped, but doFinally still closes
                // the dialog.
                it.printStackTrace()
            })
}

/**
 * Builds and shows at once an optional title row, an orange confirm row, a divider and a cancel
 * row.
 */
fun Activity.showSimpleBottomDialog(title: String,  clickListener: (Dialog) -> Unit ) {
    BottomSheetTextDialog(this)
            .setStyle(2)
            .apply {
                if (title.isNotBlank()) {
                    addItem(title, ResUtils.getColor(R.color.color_333333),
                            ResUtils.getDimension(com.solvator.widget.R.dimen.x34), ResUtils.getColor(R.color.background_color), -1)
                }
            }
            .apply {
                addItem(ResUtils.getString(R.string.confirm), ResUtils.getColor(R.color.main_color_orange),
                        ResUtils.getDimension(com.solvator.widget.R.dimen.x34), -1, -1)
                addDivider()
                addItem(ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.color_333333),
                        ResUtils.getDimension(com.solvator.widget.R.dimen.x34), -1, -1)


            }
            .apply {
                // Positions are counted as if a title row were present. Position 0 (the title row) leaves the sheet open. Position
                // 1 (confirm) runs the callback, and any other position only closes the sheet.
                setOnItemClickListener { dialog, _, rawPosition ->
                    val position = if (title.isNotBlank()) rawPosition else rawPosition + 1
                    // Example without a title: tapping confirm gives rawPosition 0, which becomes
                    // 1, so clickListener runs and then the sheet is dismissed.
                    if (position == 1){
                     clickListener.invoke(dialog)
                    }
                    if (position != 0) {
                        dialog.dismiss()
                    }
                }
            }.build().apply {
                show()
            }

}

/** showTime under the names callers use */
fun Dialog.showTimeWithDismissListener(during: Long = 2000, dismissListener: () -> Unit) = showTime(during, dismissListener)

/**
 * JvmName is needed because this top-level function compiles to the same static signature,
 * (Dialog, long, Function0), as the Dialog.showTimeWithDismissListener extension.
 */
@JvmName("showTimeWithDismissListenerOf")
fun showTimeWithDismissListener(dialog: Dialog, during: Long = 2000, dismissListener: () -> Unit) =
        dialog.showTime(during, dismissListener)

/** Shows dialog and closes it after during milliseconds. */
@JvmName("showTimeOf")
fun showTime(dialog: Dialog, during: Long = 2000) = dialog.showTime(during)

/**
 * Like the other single-parameter aliases below, this shows the dialog and closes it after during
 * ms with no callback.
 */
fun Dialog.showAndDismiss(during: Long = 2000) = showTime(during)

/**
 * Renamed for the JVM since it would otherwise clash with the Dialog.showAndDismiss extension, as
 * showAutoDismissOf does below.
 */
@JvmName("showAndDismissOf")
fun showAndDismiss(dialog: Dialog, during: Long = 2000) = dialog.showTime(during)

fun Dialog.showAutoDismiss(during: Long = 2000) = showTime(during)

@JvmName("showAutoDismissOf")
fun showAutoDismiss(dialog: Dialog, during: Long = 2000) = dialog.showTime(during)

fun Dialog.showDelayDismiss(during: Long = 2000) = showTime(during)

fun Dialog.autoDismiss(during: Long = 2000) = showTime(during)

/* The tip and message dialogs above, under the other names callers use. */

fun Activity.showTipDialog(msg: CharSequence, iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING): QMUITipDialog =
        createTipDialog(msg, iconType)

/**
 * Alias of createTipDialog with the same default icon type.
 */
fun Activity.createMessageTipDialog(msg: CharSequence, iconType: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING): QMUITipDialog =
        createTipDialog(msg, iconType)

/**
 * Always uses ICON_TYPE_NOTHING.
 */
fun createDefaultTipDialog(context: Context, msg: CharSequence): QMUITipDialog = createTipDialog(context, msg)

/**
 * Unlike the other tip aliases, iconType has no default here.
 */
fun showHUD(context: Context, msg: CharSequence, iconType: Int): QMUITipDialog = createTipDialog(context, msg, iconType)

/**
 * Defaults to the loading icon but is otherwise the same tip dialog, with no timer of its own.
 */
fun qmuiIndeterminateProgressDialog(context: Context, msg: CharSequence, iconType: Int = QMUITipDialog.Builder.ICON_TYPE_LOADING): QMUITipDialog =
        createTipDialog(context, msg, iconType)

/** a message dialog with the two actions in the given order */
fun createActionDialog(activity: Activity, msg: CharSequence, firstAction: DialogAction, title: String,
                       secondAction: DialogAction): QMUIDialog =
        activity.createMessageDialog(msg, firstAction, secondAction, title = title)

/** asks to confirm the message; confirm runs the block */
fun Context.showConfirmDialog(msg: CharSequence, onConfirm: () -> Unit) {
    // Works from any Context. Cancel is added before confirm, and confirm dismisses the dialog
    // before onConfirm runs.
    MessageDialogBuilder(this)
            .setMessage(msg)
            .addAction(R.string.cancel, QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
            .addAction(R.string.confirm, QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            })
            .create()
            .show()
}

/**
 * show(during) resolves to this extension because the member show() takes no arguments; it shows
 * the dialog and then closes it like showTime.
 */
fun Dialog.show(during: Long) = showTime(during)

fun Dialog.showWithDelayDismiss(during: Long = 2000) = showTime(during)

fun Dialog.showWithAutoDismiss(during: Long = 2000) = showTime(during)

/**
 * Needs no JvmName since no extension shares this name.
 */
fun showForDuration(dialog: Dialog, during: Long = 2000) = dialog.showTime(during)

/**
 * Despite the name, this and the two aliases after it also show the dialog before the timed
 * dismiss.
 */
fun Dialog.dismissDelayed(during: Long = 2000) = showTime(during)

fun Dialog.dismissAfter(during: Long = 2000) = showTime(during)

fun Dialog.delayDismiss(during: Long = 2000) = showTime(during)

/**
 * Renamed for the JVM because its parameters match the static form of Activity.createNormalDialog.
 */
@JvmName("createNormalDialogOf")
fun createNormalDialog(activity: Activity, msg: CharSequence, rightAction: DialogAction, title: String = "",
                       leftAction: DialogAction = DialogAction()): QMUIDialog =
        activity.createNormalDialog(msg, rightAction, title, leftAction)

/** the message dialog of createNormalDialog */
fun Activity.createTipDialog(msg: CharSequence, rightAction: DialogAction, title: String,
                             leftAction: DialogAction): QMUIDialog =
        createNormalDialog(msg, rightAction, title, leftAction)
