/*
 * Shows a table row inflated from view_table_item_style2 with a main title, a subtitle and an icon
 * inside a content container. Setters write straight into those child views.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.solvator.componentuser.R;

public class TableViewItemStyle2 extends RelativeLayout {

    TextView mainTitle;
    TextView subTitle;
    ImageView icon;
    RelativeLayout contentContainer;

    public TableViewItemStyle2(Context context) {
        this(context,null);
    }

    public TableViewItemStyle2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TableViewItemStyle2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_table_item_style2,this);
        mainTitle= findViewById(R.id.main_title);
        subTitle= findViewById(R.id.sub_title);
        icon= findViewById(R.id.icon);
        contentContainer= findViewById(R.id.content_container);
    }

    public TextView getSubTitle() {
        return subTitle;
    }


    public void setIcon(@DrawableRes int resId) {
        icon.setBackgroundResource(resId);
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
    }

    public void setOnclickListener(OnClickListener clickListener) {
        // Sets the click listener on the whole row, not on any child view.
        setOnClickListener(clickListener);
    }


    public void setSubTitle(String subTitle) {
        this.subTitle.setText(subTitle);
    }

    public void setSubTitleVisible(boolean subTitleVisible) {
        int subTitleVisibilityIntValue=subTitleVisible?VISIBLE:GONE;
        this.subTitle.setVisibility(subTitleVisibilityIntValue);
        if(!subTitleVisible){
            // Hiding the subtitle drops the icon's top margin and centres it vertically. Showing
            // the subtitle again later only changes its visibility and leaves this layout as it
            // is.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) icon.getLayoutParams();
            layoutParams.topMargin=0;
            layoutParams.addRule(CENTER_VERTICAL);
            icon.setLayoutParams(layoutParams);
            // Clears only the container's top padding and copies mainTitle's left, right and
            // bottom padding onto the container.
            contentContainer.setPadding(mainTitle.getPaddingLeft(),0,mainTitle.getPaddingRight(),mainTitle.getPaddingBottom());
        }
    }
}
