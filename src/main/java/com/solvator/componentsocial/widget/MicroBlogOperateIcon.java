/*
 * A compound view with an icon, a value text and a title text, inflated from a layout and first
 * filled from XML attributes. The title starts out gone, and setTitleVisible later switches it
 * between visible and invisible. setTextWithVisibility can hide the value when it is not a
 * positive integer, while setText only changes the text.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.componentsocial.R;

/**
 * 微博操作图标
 */
public class MicroBlogOperateIcon extends LinearLayout {

    private ImageView imageView;
    private TextView valueView;
    private TextView titleView;

    public MicroBlogOperateIcon(Context context) {
        this(context, null);
    }

    /**
     * When isTitle is true, only the text changes. Otherwise the value is parsed as an integer:
     * "3" makes the value visible, and "0" or "-2" makes it invisible. Text that does not parse,
     * such as "1.2", "" or null, is ignored by the empty catch, and the visibility stays as it
     * was.
     */
    public void setTextWithVisibility(String value, boolean isTitle) {
        valueView.setText(value);
        if (isTitle) {
            return;
        }

        // 根据值显示与隐藏
        try {
            valueView.setVisibility(Integer.valueOf(value) > 0 ? VISIBLE : INVISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * 是否显示标题。
     */
    public void setTitleVisible(boolean visible) {
        // Hiding uses INVISIBLE, so the title keeps its space, unlike the GONE set in the
        // constructor.
        titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setImage(int id) {
        imageView.setImageResource(id);
    }

    public void setText(String value) {
        setTextWithVisibility(value, true);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void startAnimation(Animation animation) {
        // The animation runs on the icon alone; the value and title texts stay still.
        imageView.startAnimation(animation);
    }

    public MicroBlogOperateIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroBlogOperateIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View container = LayoutInflater.from(context).inflate(R.layout.view_micro_blog_operate, this);
        imageView = (ImageView) container.findViewById(R.id.view_micro_blog_operate_image);
        valueView = (TextView) container.findViewById(R.id.view_micro_blog_operate_text);
        titleView = (TextView) container.findViewById(R.id.view_micro_blog_operate_title);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.micro_blog_operate, defStyle, 0);
        int imageId = a.getResourceId(R.styleable.micro_blog_operate_image, R.mipmap.transport);
        String text = a.getString(R.styleable.micro_blog_operate_text);
        String title = a.getString(R.styleable.micro_blog_operate_title);
        a.recycle();

        imageView.setImageResource(imageId);
        valueView.setText(text);
        titleView.setVisibility(GONE);
        titleView.setText(title);
    }

}
