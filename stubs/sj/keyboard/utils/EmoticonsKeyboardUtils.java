// Stand-in for sj.keyboard.utils.EmoticonsKeyboardUtils (XhsEmoticonsKeyboard, not served): text measuring help.
package sj.keyboard.utils;

import android.graphics.Paint;
import android.widget.TextView;

public final class EmoticonsKeyboardUtils {
    private EmoticonsKeyboardUtils() {
    }

    /** Height in pixels of a line of the view's text. */
    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }
}
