package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** shows the content followed by the end content; the expand options are kept as set */
public class SuperExpandTextView extends AppCompatTextView {

    public static final String TEXT_EXPEND = "...";
    /** what a link in the text is shown as */
    public static final String TARGET = "link";

    private CharSequence content = "";
    private String endExpendContent = "";
    private String expandString = TEXT_EXPEND;
    private boolean needExpend = true;
    private boolean needContract = true;
    private boolean needAnimation = true;
    private boolean needShowCopyView = true;

    public SuperExpandTextView(Context context) {
        this(context, null);
    }

    public SuperExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? "" : content;
        render();
    }

    public void setEndExpendContent(String endExpendContent) {
        this.endExpendContent = endExpendContent == null ? "" : endExpendContent;
        render();
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
    }

    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
        render();
    }

    public void setNeedContract(boolean needContract) {
        this.needContract = needContract;
    }

    public void setmNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

    public void setNeedShowCopyView(boolean needShowCopyView) {
        this.needShowCopyView = needShowCopyView;
    }

    private void render() {
        setText(TextUtils.concat(content, endExpendContent));
    }
}
