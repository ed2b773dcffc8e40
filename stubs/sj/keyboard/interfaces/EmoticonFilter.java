// Stand-in for sj.keyboard.interfaces.EmoticonFilter (XhsEmoticonsKeyboard, not served): turns typed text into
// emoticon spans; getDrawable finds an emoticon image of the app by resource name.
package sj.keyboard.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    public static Drawable getDrawable(Context context, String emojiName) {
        if (context == null || emojiName == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(emojiName, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(emojiName, "drawable", context.getPackageName());
        }
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
