// Stand-in for com.sj.emoji.EmojiSpan (XhsEmoticonsKeyboard, not served): an image span showing one emoji.
package com.sj.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable drawable) {
        super(drawable);
    }
}
