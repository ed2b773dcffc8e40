/*
 * Row for the message list. It is a RelativeLayout whose three-argument constructor, which the
 * other two call, inflates the row layout and then applies optional XML attributes for the icon,
 * title, content, time and the divider's left margin. After that, callers update the text through
 * setContent and setTime and the unread count through setBadger. The badge starts hidden, and the
 * content line is hidden when its attribute is empty.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.componentuser.R;

/**
 * 消息列表条目
 */
public class MessageItemView extends RelativeLayout {

    BadgeView unreadBadge;
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private View bottomLine;
    private TextView timeView;

    public MessageItemView(Context context) {
        this(context, null);
    }

    /**
     * The text is always set, but the badge shows only for a positive count: 3 shows "3", while 0
     * or a negative count hides it.
     */
    public void setBadger(int num){
        unreadBadge.setText(num + "");
        unreadBadge.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    /**
     * Visibility is not touched, so a row whose XML content attribute was empty keeps the content
     * view gone after this call.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setTime(String time){
        timeView.setText(time);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_message_item, this);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        bottomLine = findViewById(R.id.bottom_line);
        timeView = findViewById(R.id.time);
        unreadBadge = findViewById(R.id.bv_chatroon_unread);
        // The badge stays hidden until setBadger receives a positive count.
        unreadBadge.setVisibility(GONE);
        unreadBadge.setRadius(5);

        // All values are read before recycle below; the TypedArray must not be used after it is
        // recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_message_item, defStyleAttr, 0);

        Drawable icon = typedArray.getDrawable(R.styleable.view_message_item_icon);
        String title = typedArray.getString(R.styleable.view_message_item_title);
        String content = typedArray.getString(R.styleable.view_message_item_content);
        String time = typedArray.getString(R.styleable.view_message_item_time);
        // A plain integer treated as dp, defaulting to 60 when the attribute is absent.
        int lineLeftMargin = typedArray.getInt(R.styleable.view_message_item_line_left_margin, 60);

        typedArray.recycle();
        // An attribute that is missing or empty leaves whatever the inflated layout already shows.
        if (null != icon){
            iconView.setImageDrawable(icon);
        }
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(time)){
            timeView.setText(time);
        }

        LayoutParams layoutParams;
        // The cast assumes the divider sits directly in a RelativeLayout, since LayoutParams here
        // resolves to RelativeLayout.LayoutParams.
        layoutParams = (LayoutParams) bottomLine.getLayoutParams();
        // The dp value goes through DisplayUtils.dip2px before it becomes the divider's left
        // margin, so the default of 60 is converted rather than used as pixels.
        layoutParams.leftMargin = DisplayUtils.dip2px(context, lineLeftMargin);
        bottomLine.setLayoutParams(layoutParams);
    }
}
