/*
 * Keeps an EditText edit only if the inserted text contains at least one character from the
 * allowed set; otherwise the inserted text is dropped.
 */
package com.solvator.componentuser.widget

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class StraregyInputFilter : InputFilter {
    /**只要输入中含有允许的字符（英文、数字、下划线、短划线、中文、标点、换行、空格）就放行，否则拦截*/
    /**\\p{P} 代表任意标点符号 */
    var pattern: Pattern =
        Pattern.compile("[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}\n ]+")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val m = pattern.matcher(source)
        // find scans the whole source, so "a©" passes in full, while a deletion has an empty
        // source, fails find and returns "", which still lets the deletion through.
        return if (m.find()) {
            null
        } else {
            ""
        }
    }

}
