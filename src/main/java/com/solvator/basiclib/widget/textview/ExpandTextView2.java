package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose content can be limited to a number of lines and expanded again. After
 * {@link #setContent(CharSequence, OnContentSetListener)} the full line count is measured on the
 * next draw and the listener is told.
 */
public class ExpandTextView2 extends AppCompatTextView {

    private CharSequence mContent = "";
    private int mLineCount;

    public interface OnContentSetListener {
        void onContentSet();
    }

    public ExpandTextView2(Context context) {
        super(context);
    }

    public ExpandTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CharSequence getContent() {
        return mContent;
    }

    public void setContent(CharSequence content, final OnContentSetListener listener) {
        mContent = content == null ? "" : content;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(mContent);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                mLineCount = getLineCount();
                if (listener != null) {
                    listener.onContentSet();
                }
                return true;
            }
        });
    }

    /** Full line count of the content, measured when it was last set. */
    public int getmLineCount() {
        return mLineCount;
    }

    public void setmLimitLines(int limitLines) {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(limitLines);
    }

    public void performExpand() {
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
    }
}
