/*
 * Presents one option card: an image, a name, an introduction text and an optional right arrow,
 * all read from the broker_choose XML attributes when the view is built. The three-argument
 * constructor does all of the setup; the other two delegate to it with null attributes or style 0.
 * After construction, only the name color can be changed, through setBrokerNameColor, and onClick
 * records a click with the analytics helper.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.solvator.basiclib.widget.popupwindow.ShowWebPopupWindow;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpgradeUserTypeChooseView extends RelativeLayout implements View.OnClickListener {
    private ImageView brokerImage;
    private TextView brokerName;
    private TextView introduceText;
    private ImageView rightArrow;
    private ShowWebPopupWindow webPopup;
    private String title;
    private String operateType;
    private String introduce;
    private Context context;

    public UpgradeUserTypeChooseView(Context context) {
        this(context, null);
    }

    public void setBrokerInfo( String title,  String operateType, String introduce) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setBrokerNameColor(@ColorInt int color) {
        brokerName.setTextColor(color);
    }

    public UpgradeUserTypeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeUserTypeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_upgrade_user_type_choose, this);
        brokerImage = view.findViewById(R.id.area1);
        brokerName = view.findViewById(R.id.area2);
        introduceText = view.findViewById(R.id.area4);
        rightArrow = view.findViewById(R.id.right_arrow);

        // defStyleAttr is passed through so a theme style can supply defaults for these
        // attributes; the final 0 means no fallback style resource.
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.broker_choose, defStyleAttr, 0);

        // Falls back to R.mipmap.transport when the brokerImage attribute is absent. A missing
        // title or introduce comes back null, and setText then leaves that TextView empty.
        int imageId = type.getResourceId(R.styleable.broker_choose_brokerImage, R.mipmap.transport);
        String title = type.getString(R.styleable.broker_choose_brokerTitle);
        type.getString(R.styleable.broker_choose_brokerOperateType);
        String introduce = type.getString(R.styleable.broker_choose_brokerIntroduce);
        // The arrow stays hidden unless showRightArrow is explicitly set to true.
        boolean showArrow = type.getBoolean(R.styleable.broker_choose_showRightArrow, false);

        // Every value has been copied out above, so the TypedArray can be recycled before the
        // values are applied to the views.
        type.recycle();
        rightArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        brokerImage.setImageResource(imageId);
        brokerName.setText(title);
        introduceText.setText(introduce);

        // The web popup is created once per view with its title turned off.
        webPopup = new ShowWebPopupWindow(context);
        webPopup.showTitle(false);
    }

}
