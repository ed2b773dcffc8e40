/*
 * Shows a user's profile details: location, birthday, an expandable introduction, registration
 * time, a certification line and an account role badge. Tapping the title bar opens or closes the
 * introduction block, changes its icon, and switches the certification line between one line and
 * several. setValue fills the views from either a UserModel or a TraderModel. The trader version
 * always shows an unknown location and formats its own timestamp.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.componentsocial.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VUserInfoWidget extends RelativeLayout implements View.OnClickListener{

    private Context context;
    private TextView locationView;
    private TextView birthdayView;
    private RelativeLayout introduceContainer;
    private TextView introView;
    private TextView registerTimeView;
    private ImageView expandIntroduceImage;
    private TextView vIntroView;
    private RelativeLayout titleLayout;
    private ImageView accountRoleImage;

    public VUserInfoWidget(Context context) {
        this(context, null);
    }


    /**
     * Parses the pattern yyyy-MM-dd'T'kk:mm:ss.SSS, where kk is an hour from 1 to 24, and
     * reformats it as yyyy-MM-dd HH:mm. Both formats use the default locale and time zone. A
     * failure, including null or text that does not begin with that pattern, is logged and returns
     * the unknown string resource.
     */
    private String formatTime(String originTime) {
        String time = "";
        try{
            SimpleDateFormat df1 = new SimpleDateFormat( "yyyy-MM-dd'T'kk:mm:ss.SSS");
            Date date= df1.parse(originTime);

            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm");
            time = df2.format(date);
        }catch (Exception e){
            LogUtils.e(e.toString());
            time = context.getString(R.string.unknown);
        }

        return time;
    }

    //设置认证的图片
    private void setCertificationsImage(int accountRole){
        // Maps the role number to a drawable resource through AvatarImage.getAccountRoleImage.
        int res =  AvatarImage.getAccountRoleImage(accountRole);
        accountRoleImage.setImageResource(res);
    }

    public VUserInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VUserInfoWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        View container = LayoutInflater.from(context).inflate(R.layout.view_user_info2, this);
        locationView =(TextView) container.findViewById(R.id.location);
        birthdayView = (TextView) container.findViewById(R.id.birthday);
        introduceContainer = (RelativeLayout) container.findViewById(R.id.introduce_container);
        introView = (TextView) container.findViewById(R.id.introduce);
        registerTimeView = (TextView) container.findViewById(R.id.register_time);
        expandIntroduceImage = (ImageView) container.findViewById(R.id.expand_introduce_image);
        vIntroView = (TextView) container.findViewById(R.id.v_introduce);
        titleLayout = (RelativeLayout) container.findViewById(R.id.title);
        accountRoleImage = (ImageView) container.findViewById(R.id.account_role_image);

        titleLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // 切换介绍状态
        int visibility = (introduceContainer.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE;

        //根据介绍状态切换图片
        int image2Resourse = (introduceContainer.getVisibility() == View.VISIBLE) ? R.mipmap.followme_v2_icon_zhankai: R.mipmap.followme_v2_icon_shouqi;
        // Both the new visibility and the icon are chosen from the state before the toggle. An
        // open block closes and gets followme_v2_icon_zhankai; a closed one opens and gets
        // followme_v2_icon_shouqi.
        expandIntroduceImage.setImageResource(image2Resourse);


        introduceContainer.setVisibility(visibility);
        // Read after the change, so the certification line is single-line exactly while the block
        // is hidden.
        boolean b = introduceContainer.getVisibility() == View.VISIBLE ? false : true;
        vIntroView.setSingleLine(b);//设為false時顯示多行
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setValue(UserModel model) {
        // A blank address or introduction falls back to a string resource, and a blank
        // certification falls back to the nickname. Birthday and create time both pass through
        // DateUtils.formatData.
        if (model == null) return;

        String address = (StringUtils.isBlank(model.getAddress())) ? context.getString(R.string.unknown) : model.getAddress();
        locationView.setText(address);

        String certification = StringUtils.isBlank(model.getCertifications()) ? model.getNickName() : model.getCertifications();
        vIntroView.setText(certification);

        birthdayView.setText(DateUtils.formatData(model.getBirthday()));
        String introduction = StringUtils.isBlank(model.getIntroduction()) ? context.getString(R.string.no_write_introduction) : model.getIntroduction();
        introView.setText(introduction);

        registerTimeView.setText(DateUtils.formatData(model.getCreateTime()));
        setCertificationsImage(model.getAccountRole());
    }


    public void setValue(TraderModel m) {
        // Sets only location, introduction and register time. Birthday, certification text and the
        // role badge keep whatever they showed before.
        if (m == null) return;

        String address = context.getString(R.string.unknown);
        locationView.setText(address);

        // The trading_strategy label is followed directly by the strategy description, with
        // nothing in between.
        String introduction = context.getString(R.string.trading_strategy) + m.getStrategyDescription();
        introView.setText(introduction);

        String timeSpanString = formatTime(m.getTimeSpanString());
        String registerTime = context.getString(R.string.register_time);
        // Shows the register_time label, a colon, then formatTime's output or the unknown text.
        registerTimeView.setText(registerTime + ":" + timeSpanString);

    }

}
