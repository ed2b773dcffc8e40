/*
 * Toggles the header comment of SubCommentFragment between its original and translated text, and
 * reads the body through SubCommentFragment.getCommentItem. While the label reads the translate
 * text, a click asks for a translation bound to the fragment's lifecycle, and
 * HeaderTranslateConsumer shows it. Otherwise the original body is restored and the label is
 * reset.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.kotlin.withActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.trello.rxlifecycle2.LifecycleProvider

internal class HeaderTranslateClickListener(val fragment: SubCommentFragment,
                                           val translateView: TextView?,
                                           val contentView: SuperExpandTextView?) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null translateView gives null text, which never equals the translate string, so the
        // click falls to the restore branch.
        if (TextUtils.equals(translateView?.text, ResUtils.getString(R.string.translate))) {
            TranslateUtils.getTranslate(SubCommentFragment.getCommentItem(fragment)?.body ?: "")?.let { request ->
                request.compose((fragment.context as LifecycleProvider<*>).bindToLifecycle())?.withActivity(SubCommentFragment.getBaseActivity(fragment))?.subscribe(HeaderTranslateConsumer(this@HeaderTranslateClickListener), HeaderTranslateErrorPrinter.ERROR_PRINTER)
            }
        } else {
            contentView?.setContent(fragment.formatCommentBody(SubCommentFragment.getCommentItem(fragment)?.body))
            translateView?.text = ResUtils.getString(R.string.translate)
        }
    }
}
