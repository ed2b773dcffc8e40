// Stand-in for com.sj.emoji.EmojiDisplay (XhsEmoticonsKeyboard, not served): finds the emoji characters of a text.
package com.sj.emoji;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiDisplay {
    /** Pictographs, emoticons, transport and map symbols, and the older dingbat and misc symbol blocks. */
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}]");

    private EmojiDisplay() {
    }

    public static Matcher getMatcher(String text) {
        return text == null ? null : EMOJI.matcher(text);
    }
}
