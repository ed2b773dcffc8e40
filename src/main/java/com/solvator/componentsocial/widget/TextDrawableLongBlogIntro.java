/*
 * A RelativeLayout that inflates the long_blog_item layout into itself; the shorter constructors
 * pass on to the three-argument one.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solvator.componentsocial.R;

/**
 * 长博列表item 布局的容器
 */
public class TextDrawableLongBlogIntro extends RelativeLayout {

    public TextDrawableLongBlogIntro(Context context) {
        this(context, null);
    }

    public TextDrawableLongBlogIntro(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TextDrawableLongBlogIntro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Passing this as the root attaches the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.long_blog_item, this);

    }


}
