/*
 * Shows a finished comment translation by putting the formatted translated value in the row. It
 * then switches the label to the original text, so the next click in CommentTranslateClickListener
 * restores the original body.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean
import com.solvator.componentsocial.R
import io.reactivex.functions.Consumer

/**
 * 评论翻译完成后的回调
 */
internal class CommentTranslateConsumer(private val click: CommentTranslateClickListener) : Consumer<TranslateBean> {
    override fun accept(t: TranslateBean) {
        click.contentView?.setContent(click.adapter.fragment.formatCommentBody(t.value))
        click.holder.setText(R.id.comment_translate, ResUtils.getString(R.string.original))
    }
}
