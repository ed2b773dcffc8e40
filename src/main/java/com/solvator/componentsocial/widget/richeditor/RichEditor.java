package com.solvator.componentsocial.widget.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.List;

/**
 * The long-blog and brand-intro editor: a web view holding the title and the HTML body, which
 * reports text changes, the decorations at the caret and taps on inserted records and orders.
 */
public class RichEditor extends WebView {

    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, BLOCKQUOTE, H1, H2, H3, H4, H5, H6,
        CALLBACK_FOCUS_IN, CALLBACK_TITLE_FOCUS_IN, RECORD_IMAGE_CLICK, RECORD_EDIT_CLICK, ORDER_IMAGE_CLICK
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTitleTextChange(String title);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);

        void onRecordOrderClickListener(Type type, String text);
    }

    public interface OnFMLHtmlStrListener {
        void onCallBackFMLHtmlStr(String html);
    }

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
