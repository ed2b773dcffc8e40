/*
 * A header view showing an account-role badge and an introduction that can be expanded by tapping.
 * setValue fills both, then posts a check that runs once the text has been laid out. Only when the
 * introduction wraps past one line does the expand icon appear and a click toggle the title area
 * between a 20dp height and wrap content.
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
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.componentsocial.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WidgetOfficialIntro extends RelativeLayout {
    private Context context;

    private ImageView accountRoleImageView;
    private TextView introduceView;

    /**
     * Not reset by setValue, so a view reused for another user starts in whatever state the last
     * click left.
     */
    boolean expanded = false;

    public WidgetOfficialIntro(Context context) {
        this(context, null);
    }

    private void setCertificationsImage(int accountRole) {
        int resourceId = AvatarImage.getAccountRoleImage(accountRole);
        accountRoleImageView.setImageResource(resourceId);
    }

    /**
     * user must not be null; both of its getters are called at once.
     */
    public void setValue(UserModel user) {
        setCertificationsImage(user.getAccountRole());
        introduceView.setText(user.getIntroduction());

        // Posted because getLineCount is only meaningful after the TextView has been laid out;
        // read directly here it would reflect the old or empty layout.
        introduceView.post(new Runnable() {
            @Override
            public void run() {
                final ImageView introduceImageView = findViewById(R.id.expand_introduce_image);
                boolean multiLine = introduceView.getLineCount() > 1;
                introduceImageView.setVisibility(multiLine ? VISIBLE : GONE);

                if (multiLine) {
                    setOnClickListener(new OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            expanded = !expanded;
                            RelativeLayout titleLayout = findViewById(R.id.title);

                            RelativeLayout.LayoutParams lp = (LayoutParams) titleLayout.getLayoutParams();
                            // Collapsed, the height is clamped to 20dp, which clips the extra
                            // lines found by the check above; expanded, it grows to fit the text.
                            lp.height = expanded ? LayoutParams.WRAP_CONTENT : DisplayUtils.dip2px(context,20);
                            int bgColor = expanded ? R.mipmap.followme_v2_icon_shouqi : R.mipmap.followme_v2_icon_zhankai;
                            introduceImageView.setImageResource(bgColor);
                            titleLayout.setLayoutParams(lp);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    // Clears a listener left by an earlier multi-line introduction when this view
                    // is reused.
                    setOnClickListener(null);
                }
            }
        });

    }



    public WidgetOfficialIntro(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetOfficialIntro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context)
                .inflate(R.layout.view_official_intro, this);
        accountRoleImageView = findViewById(R.id.account_role_image);
        introduceView = findViewById(R.id.v_introduce);
    }
}
