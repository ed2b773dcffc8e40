/*
 * Toggles one comment row in SubCommentFragment's list between its original body and a
 * translation. The button's label decides the direction. While it reads the translate text, a
 * click asks for a translation bound to the fragment's lifecycle, and CommentTranslateConsumer
 * shows the result. Otherwise the row goes back to the formatted original body and the label is
 * reset.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.kotlin.withActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.trello.rxlifecycle2.LifecycleProvider

internal class CommentTranslateClickListener(val adapter: SubCommentFragment.CommentAdapter,
                                            val translateView: TextView,
                                            val item: SubCommentsResponse.ItemsBean?,
                                            val contentView: SuperExpandTextView?,
                                            val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        if (TextUtils.equals(translateView.text, ResUtils.getString(R.string.translate))) {
            // A null item or body is translated as an empty string. When getTranslate returns
            // null, nothing is subscribed and the label stays as it is.
            TranslateUtils.getTranslate(item?.body ?: "")?.let { request ->
                request.compose((adapter.fragment.context as LifecycleProvider<*>).bindToLifecycle())?.withActivity(SubCommentFragment.getBaseActivity(adapter.fragment))?.subscribe(CommentTranslateConsumer(this@CommentTranslateClickListener), CommentTranslateErrorPrinter.ERROR_PRINTER)
            }
        } else {
            // This branch runs on any label other than the translate text, such as the original
            // text that CommentTranslateConsumer sets.
            contentView?.setContent(adapter.fragment.formatCommentBody(item?.body))
            holder.setText(R.id.comment_translate, ResUtils.getString(R.string.translate))
        }
    }
}
