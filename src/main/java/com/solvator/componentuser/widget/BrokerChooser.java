/*
 * Composite card that inflates a fixed layout into itself and fills it from XML attributes: an
 * image, a title, an operation type, an introduction, an optional right arrow and up to three
 * clickable bottom texts. Callers later attach up to three URLs. Tapping a bottom text whose URL
 * is non-blank opens that URL in a shared ShowWebPopupWindow titled "card title - tapped text". A
 * blank URL does nothing beyond the click tracking. The popup is created in the constructor, torn
 * down together with its WebView on detach, and recreated on the next attach.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.popupwindow.ShowWebPopupWindow;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BrokerChooser extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private TextView operateTypeView;
    private TextView introduceView;
    private TextView bottomTextView1, bottomTextView2, bottomTextView3;
    private ImageView icon;
    private TextView titleView;

    private ImageView arrowView;
    private DividerLine dividerLine;

    private ShowWebPopupWindow webPopup;
    /**
     * URL for the first bottom text; setTwoUrls, setThreeUrls and setIntroduceUrl all write it.
     */
    private String introduceUrl;
    private String secondUrl;
    private String thirdUrl;

    public BrokerChooser(Context context) {
        this(context, null);
    }

    public BrokerChooser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's views directly to this
        // RelativeLayout, so each findViewById below searches that tree.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_broker_chooser, this);
        dividerLine  = itemView.findViewById(R.id.divider_line);
        icon = itemView.findViewById(R.id.area1);
        titleView = itemView.findViewById(R.id.area2);
        operateTypeView = itemView.findViewById(R.id.area3);
        introduceView = itemView.findViewById(R.id.area4);
        bottomTextView1 = itemView.findViewById(R.id.area5);
        bottomTextView2 = itemView.findViewById(R.id.area6);
        bottomTextView3 = itemView.findViewById(R.id.area7);
        arrowView = itemView.findViewById(R.id.right_arrow);
        //获取自定义属性和默认值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.broker_choose, defStyleAttr, 0);
        // Falls back to the transport image when brokerImage is not set.
        int imageId = typedArray.getResourceId(R.styleable.broker_choose_brokerImage, R.mipmap.transport);
        String titleText = typedArray.getString(R.styleable.broker_choose_brokerTitle);
        String operateTypeText = typedArray.getString(R.styleable.broker_choose_brokerOperateType);
        String introduceText = typedArray.getString(R.styleable.broker_choose_brokerIntroduce);
        boolean showArrowView = typedArray.getBoolean(R.styleable.broker_choose_showRightArrow, false);
        // Defaults to showing all three bottom texts.
        int bottomShowCount = typedArray.getInteger(R.styleable.broker_choose_bottom_size, 3);
        String bottomText1 = typedArray.getString(R.styleable.broker_choose_bottom_text1);
        String bottomText2 = typedArray.getString(R.styleable.broker_choose_bottom_text2);
        String bottomText3 = typedArray.getString(R.styleable.broker_choose_bottom_text3);
        typedArray.recycle();
        //控制右边图标
        arrowView.setVisibility(showArrowView ? VISIBLE : GONE);
        //初始化数据
        if (imageId == R.mipmap.logo_kvb_35) {
            // Only logo_kvb_35 is shown as image content, with the background cleared. The else
            // branch puts any other resource into the background and clears the content, so
            // exactly one of the two slots holds the image.
            icon.setImageResource(imageId);
            icon.setBackgroundResource(0);
        } else {
            icon.setBackgroundResource(imageId);  // 更换图片
            icon.setImageResource(0);
        }
        titleView.setText(titleText);
        operateTypeView.setText(operateTypeText);
        introduceView.setText(introduceText);
        // All three get the listener even if the switch below hides some of them; a GONE view
        // receives no taps.
        bottomTextView1.setOnClickListener(this);
        bottomTextView2.setOnClickListener(this);
        bottomTextView3.setOnClickListener(this);
        webPopup = new ShowWebPopupWindow(this.context);
        webPopup.showTitle(false);
        // Values other than 1, 2 or 3 leave visibility as the inflated layout defines it. A text
        // attribute replaces the layout's text only when it is non-empty, so the layout's own
        // wording remains the default.
        switch (bottomShowCount) {
            case 1:
                bottomTextView1.setVisibility(VISIBLE);
                bottomTextView2.setVisibility(GONE);
                bottomTextView3.setVisibility(GONE);
                if (!TextUtils.isEmpty(bottomText1))
                    bottomTextView1.setText(bottomText1);
                break;
            case 2:
                bottomTextView1.setVisibility(VISIBLE);
                bottomTextView2.setVisibility(VISIBLE);
                bottomTextView3.setVisibility(GONE);
                if (!TextUtils.isEmpty(bottomText1))
                    bottomTextView1.setText(bottomText1);
                if (!TextUtils.isEmpty(bottomText2))
                    bottomTextView2.setText(bottomText2);
                break;
            case 3:
                bottomTextView1.setVisibility(VISIBLE);
                bottomTextView2.setVisibility(VISIBLE);
                bottomTextView3.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(bottomText1))
                    bottomTextView1.setText(bottomText1);
                if (!TextUtils.isEmpty(bottomText2))
                    bottomTextView2.setText(bottomText2);
                if (!TextUtils.isEmpty(bottomText3))
                    bottomTextView3.setText(bottomText3);
            default:
                break;
        }
    }

    /**
     * Leaves thirdUrl unchanged, so a third URL set earlier still opens.
     */
    public void setTwoUrls(String first, String second) {
        this.introduceUrl = first;
        this.secondUrl = second;
    }

    public void setThreeUrls(String first, String second, String third) {
        this.introduceUrl = first;
        this.secondUrl = second;
        this.thirdUrl = third;
    }

    public CharSequence getTitleCharSequence() {
        return titleView.getText();
    }

    public void setTitleCharSequence(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

    /**
     * Only the third bottom text can be changed this way; an empty or null string keeps the
     * current text.
     */
    public void setTradeRoleText(String string) {
        if (!TextUtils.isEmpty(string)) {
            bottomTextView3.setText(string);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener is registered only on the three bottom TextViews, so the cast holds. For
        // example, title "A" and tapped text "B" give the popup title "A - B".
        String title = titleView.getText().toString() + " - " + ((TextView)view).getText().toString();
        String url = null;
        // Each bottom text maps to its own URL. When that URL is blank, url stays null and the tap
        // ends at the blank check below.
        if (view == bottomTextView1) {
            if (!StringUtils.isBlank(introduceUrl)) {
                url = introduceUrl;
            }
        }
        if (view == bottomTextView2) {
            if (!StringUtils.isBlank(secondUrl)) {
                url = secondUrl;
            }
        }
        if (view == bottomTextView3) {
            if (!StringUtils.isBlank(thirdUrl)) {
                url = thirdUrl;
            }
        }
        if (StringUtils.isBlank(url)) {
            // Tracking is reported on both return paths, so every tap is counted whether or not a
            // page opens.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        webPopup.setWebViewTitle(title);
        webPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        LogUtils.i(url);
        webPopup.setUrl(url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow nulls the popup, so a view that is detached and then re-attached
        // gets a fresh popup here.
        if (webPopup == null) {
            webPopup = new ShowWebPopupWindow(this.context);
            webPopup.showTitle(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webPopup != null) {
            // Destroying the WebView is wrapped so that a failure there still lets dismiss and the
            // null reset run.
            try {
                webPopup.getWebView().destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            webPopup.dismiss();
            webPopup = null;
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the divider.
     */
    public void setDividerLine(int type) {
        dividerLine.setVisibility(type);
    }

    public void setIntroduceUrl(String url) {
        introduceUrl = url;
    }

}
