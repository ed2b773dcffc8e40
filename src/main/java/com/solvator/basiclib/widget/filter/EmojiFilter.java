/*
 * Turns emoji characters in an EditText into image spans. Each call caches the font height,
 * removes EmojiSpans from start onward, and runs the EmojiDisplay matcher over the text from
 * start. Each match gets a drawable looked up by "u" plus its hex code point, spanned over the
 * match.
 */
package com.solvator.basiclib.widget.filter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import com.sj.emoji.EmojiDisplay;
import com.sj.emoji.EmojiSpan;

import java.util.regex.Matcher;

import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmojiFilter extends EmoticonFilter {
    private int emojiSize = -1;

    private void clearSpan(Spannable spannable, int start, int end) {
        if (start == end)
            return;
        EmojiSpan[] spans = spannable.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spannable.removeSpan(spans[i]);
        }
    }

    @Override
    public void filter(EditText editText, CharSequence text, int start,
                       int lengthBefore, int lengthAfter) {
        // The font height is measured on the first call only; later calls reuse the cached value.
        if (emojiSize == -1) {
            emojiSize = EmoticonsKeyboardUtils.getFontHeight(editText) ;
        }

        clearSpan(editText.getText(), start, text.toString().length());
        Matcher matcher = EmojiDisplay
                .getMatcher(text.toString().substring(start,
                        text.toString().length()));
        if (matcher != null)
            while (matcher.find()) {
                String name = matcher.group();
                int hexVal = Character.codePointAt(name, 0);
                // codePointAt reads a whole surrogate pair, so for example U+1F600 gives "u1f600"
                // (toHexString is lowercase), not the high surrogate alone.
                String emojiName = "u" + Integer.toHexString(hexVal);
                Drawable drawable = EmoticonFilter.getDrawable(editText.getContext(),
                        emojiName);
                if (drawable != null) {
                    int height = emojiSize;
                    int width = emojiSize;
                    // Only while emojiSize is still -1 does the drawable's intrinsic size replace
                    // the cached font height.
                    if (emojiSize == -1) {
                        height = drawable.getIntrinsicHeight();
                        width = drawable.getIntrinsicWidth();
                    }
                    drawable.setBounds(0, 0, height,
                            width);
                    EmojiSpan imgSpan = new EmojiSpan(
                            drawable);
                    // Match offsets are relative to the substring, so start is added back: with
                    // start 5, a match at 0..2 spans 5..7.
                    editText.getText().setSpan(imgSpan, matcher.start()
                            + start, matcher.end() + start,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
    }

}
