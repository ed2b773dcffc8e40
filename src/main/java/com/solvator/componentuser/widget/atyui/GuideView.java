/*
 * Displays a numbered guide item, a number label beside a content text. Both can be filled from
 * User_GuideView XML attributes or later through setNum and setContent. Every path ignores null or
 * empty strings, so the layout's own text stays until a non-empty value arrives, and blank input
 * never clears a label.
 */
package com.solvator.componentuser.widget.atyui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class GuideView extends FrameLayout {

    private TextView numText;
    private TextView contentText;
    private Context context;

    public GuideView(@NonNull Context context) {
        this(context, null);
    }

    private void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_guide_layout, this);
        numText = view.findViewById(R.id.tv_num);
        contentText = view.findViewById(R.id.tv_content);

        // A view created from code has no attributes, so both labels keep the text from the
        // inflated layout.
        if (attrs != null) {
            TypedArray type = getContext().obtainStyledAttributes(attrs, R.styleable.User_GuideView);
            String num = type.getString(R.styleable.User_GuideView_user_guideview_num);

            // An empty attribute value is skipped rather than blanking the layout's default text.
            if (!TextUtils.isEmpty(num)) {
                numText.setText(num);
            }

            String content = type.getString(R.styleable.User_GuideView_user_guideview_content);

            if (!TextUtils.isEmpty(content)) {
                contentText.setText(content);
            }
            // Recycled only inside this branch, because the TypedArray exists only when attrs was
            // given.
            type.recycle();
        }
    }

    /**
     * Same rule as the XML path: null or an empty string leaves the current content unchanged.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    public void setNum(String num) {
        if (!TextUtils.isEmpty(num)) {
            numText.setText(num);
        }
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initView because initView inflates through this field.
        this.context = context;
        initView(attrs);
    }
}
