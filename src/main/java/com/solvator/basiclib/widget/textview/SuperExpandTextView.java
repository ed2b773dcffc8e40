package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.utils.StringFormatHelper;

/**
 * Shows the content followed by the end content and, while expanding is on and someone listens,
 * a tappable expand text; the other expand options are kept as set. Without a content listener,
 * content holding tags such as [[4,@name,userId]] shows them as StringFormatHelper formats them,
 * a mention tappable to its user's page.
 */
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
    private OnExpandSpanClickListener expandSpanClickListener;
    private OnBurryListener burryListener;
    private SetTextViewContentListener contentListener;
    private boolean expanded;

    /** Told when the expand text after the content is tapped. */
    public interface OnExpandSpanClickListener {
        void OnExpandSpanClick();
    }

    /** Told (for the statistics) when the expand text is tapped, before the expand listener. */
    public interface OnBurryListener {
        void OnBurryClick();
    }

    /** Lets the caller style the content (spans) before it is shown. */
    public interface SetTextViewContentListener {
        SpannableStringBuilder onSetTextViewContentListener(SpannableStringBuilder spannableStringBuilder);
    }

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

    public String getExpandString() {
        return expandString;
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
        render();
    }

    public boolean getNeedExpend() {
        return needExpend;
    }

    public void setOnExpandSpanClickListener(OnExpandSpanClickListener listener) {
        this.expandSpanClickListener = listener;
        render();
    }

    public void setOnBurryListenerr(OnBurryListener listener) {
        this.burryListener = listener;
        render();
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

    private boolean needTop;
    private boolean needElite;

    public void setmNeedTop(boolean needTop) {
        this.needTop = needTop;
    }

    public void setmNeedElite(boolean needElite) {
        this.needElite = needElite;
    }

    public void setNeedShowCopyView(boolean needShowCopyView) {
        this.needShowCopyView = needShowCopyView;
    }

    public void setSetTextViewContentListener(SetTextViewContentListener listener) {
        this.contentListener = listener;
        render();
    }

    /** Shows the whole content, without the expand text. */
    public void expand() {
        expanded = true;
        render();
    }

    private void render() {
        CharSequence shown = content;
        if (contentListener != null) {
            SpannableStringBuilder styled = contentListener.onSetTextViewContentListener(new SpannableStringBuilder(content));
            if (styled != null) {
                shown = styled;
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (!StringFormatHelper.getCustomeRegexp(content, "").isEmpty()) {
            shown = mentions(StringFormatHelper.formatData(content, true));
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        CharSequence text = TextUtils.concat(shown, endExpendContent);
        if (!expanded && needExpend && (expandSpanClickListener != null || burryListener != null) && !TextUtils.isEmpty(expandString)) {
            SpannableString expand = new SpannableString(expandString);
            expand.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (burryListener != null) {
                        burryListener.OnBurryClick();
                    }
                    if (expandSpanClickListener != null) {
                        expandSpanClickListener.OnExpandSpanClick();
                    }
                }
            }, 0, expand.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = TextUtils.concat(text, expand);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    /** The formatted text, each mention whose user id is known opening that user's page when tapped. */
    private SpannableStringBuilder mentions(StringFormatHelper.FormatData data) {
        SpannableStringBuilder text = new SpannableStringBuilder(data.formatedContent);
        for (StringFormatHelper.FormatData.PositionData position : data.getPositionDatas()) {
            if (position.type == StringFormatHelper.FormatData.PositionData.TYPE_MENTION && position.end <= text.length()
                    && position.extra.matches("\\d+")) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityRouterHelper.openUserHomePage(getContext(), Integer.parseInt(position.extra));
                    }
                }, position.start, position.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * An image span at the drawable's intrinsic size, aligned as given (ImageSpan's ALIGN_*).
     */
    public static class SelfImageSpan extends android.text.style.ImageSpan {

        public SelfImageSpan(android.graphics.drawable.Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
            if (drawable != null && drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
    }

    /** Whether the content is cut short and ends in the expand text. */
    public boolean isHide() {
        return !expanded && needExpend && (expandSpanClickListener != null || burryListener != null) && !TextUtils.isEmpty(expandString);
    }
}
