/*
 * Shows a finished header translation below the original. The content becomes the original body, a
 * newline and the translated value, all formatted together, and the label switches to the original
 * text so the next click restores the body.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean
import com.solvator.componentsocial.R
import io.reactivex.functions.Consumer

/**
 * 翻译完成后的回调
 */
internal class HeaderTranslateConsumer(private val click: HeaderTranslateClickListener) : Consumer<TranslateBean> {
    override fun accept(t: TranslateBean) {
        click.contentView?.setContent(click.fragment.formatCommentBody("${SubCommentFragment.getCommentItem(click.fragment)?.body}\n${t.value}"))
        click.translateView?.text = ResUtils.getString(R.string.original)
    }
}
