/*
 * A labelled, tab-like view that inflates view_change_account into itself. It shows text in one
 * TextView and a pad index in an IndexPadView, and it switches a background TextView between a
 * plain mipmap and a highlight drawable. The current background resource is kept in bgResId, so
 * isHighlighted answers from that field instead of inspecting the drawable. The two background
 * setters are the only places that change it.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.textview.IndexPadView;
import com.solvator.componentfollowtraders.R;

public class ChangeAccountView extends RelativeLayout {

    private TextView textView;
    private IndexPadView indexPadView;

    private TextView bgView;
    /**
     * Starts as the plain resource, but the constructor does not apply it. The layout's own
     * background shows until a setter runs, and isHighlighted reports false until then.
     */
    private int bgResId = R.mipmap.transport;

    public ChangeAccountView(Context context) {
        this(context, null);
    }

    public ChangeAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_change_account, this);
        bgView = (TextView) view.findViewById(R.id.bg);
        textView = (TextView) view.findViewById(R.id.text);
        indexPadView = (IndexPadView) view.findViewById(R.id.index_pad_view);
        // Reads the initial label from the change_bg_text_view text attribute; if the attribute is
        // missing, the text is null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.change_bg_text_view);
        CharSequence charSequence = a.getString(R.styleable.change_bg_text_view_text);
        textView.setText(charSequence);
        a.recycle();

    }

    public void setDefaultBackground() {
        bgResId = R.mipmap.transport;
        bgView.setBackgroundResource(bgResId);
    }

    public boolean isHighlighted() {
        return R.drawable.shape_blog_type_select_bg  == bgResId;
    }

    public void setHighlightBackground() {
        bgResId = R.drawable.shape_blog_type_select_bg;
        bgView.setBackgroundResource(bgResId);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setPadIndex(String index) {
        indexPadView.setText(index);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }
}
