/*
 * Turns plain text into display text. Bracketed emoticon names are overlaid with images looked up
 * in EmoticonsData, and topic lists are rendered as hashtag-style strings.
 * convertNormalStringToSpannableString wraps the text in a new SpannableString and passes it
 * through addEmotions, which marks the matches in place and returns the same object.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.net.model.newmodel.response.TopicsBean;
import com.solvator.basiclib.widget.emoji.EmoticonsData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannaleStringUtil {

    /**
     * Matches 1 to 8 non-bracket chars inside square brackets, e.g. "[smile]". "[]", nested
     * brackets and longer names do not match.
     */
    private static final Pattern EMOTICON = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    /** puts the image of each known [name] emoticon over its text */
    public static Spannable addEmotions(Spannable text) {
        if (text == null) return null;
        Context context = Utils.getApp();
        Matcher matcher = EMOTICON.matcher(text);
        while (matcher.find()) {
            int res = EmoticonsData.getImageResByName(matcher.group());
            // 0 means the name is not a known emoticon, and its text stays as typed.
            if (res == 0) continue;
            Drawable drawable = ContextCompat.getDrawable(context, res);
            if (drawable == null) continue;
            // 18 dp square: at density 3.0 that is 54 px.
            int size = (int) (context.getResources().getDisplayMetrics().density * 18);
            drawable.setBounds(0, 0, size, size);
            // Spans are set on the passed object itself, so the caller's Spannable is changed.
            text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** shows the text in the view with its emoticons; the other arguments do not change it */
    public static void convertNormalStringToSpannableString(TextView textView, CharSequence text, Object... options) {
        if (textView == null) return;
        textView.setText(addEmotions(new SpannableString(text == null ? "" : text)));
    }

    /** shows the topics as "#title#" in the view, or hides the view when there are none */
    public static void spannableForTopic(Context context, TextView textView, List<TopicsBean> topics) {
        if (textView == null) return;
        StringBuilder text = new StringBuilder();
        if (topics != null) {
            for (TopicsBean topic : topics) {
                if (topic == null || TextUtils.isEmpty(topic.getTitle())) continue;
                // A space goes only between topics: [A, B] gives "#A# #B#". Null or untitled
                // topics are skipped without adding a space.
                if (text.length() > 0) text.append(' ');
                text.append('#').append(topic.getTitle()).append('#');
            }
        }
        textView.setText(text);
        // GONE rather than INVISIBLE, so an empty topic line takes no layout space.
        textView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
