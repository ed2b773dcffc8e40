/*
 * Dialog that shows a code image for a user URL together with an invitation code, and can save its
 * content area as an image. The view tree is built in onCreate, so onClick relies on the binding
 * set there. The invitation code from the constructor is checked in onCreate, replaced when it is
 * not positive, and shown with the code part highlighted.
 */
package com.solvator.componentuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.callback.CallBack;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.ScreenUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.UserDialogFollowstarCodeLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FollowStarCodeDialog extends Dialog implements View.OnClickListener {

    private UserDialogFollowstarCodeLayoutBinding binding;
    /**
     * "-1" marks that no code was given; the context-only constructor keeps it, and onCreate
     * replaces it.
     */
    private String invitationCode = "-1";
    private Context context;

    public FollowStarCodeDialog(@NonNull Context context, String invitationCode) {
        this(context, R.style.OptionDialogStyle);
        // Assigned after the delegated constructor returns; onCreate runs later and sees this
        // value.
        this.invitationCode = invitationCode;
    }

    public FollowStarCodeDialog(@NonNull Context context) {
        this(context, R.style.OptionDialogStyle);
    }

    public FollowStarCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.imgClear) {
            dismiss();
        } else if (v == binding.btSave) {
            // Renders contentLayout to a bitmap, and the string passed to the callback is appended
            // to the success toast.
            ScreenUtil.getCardBitmap(context, binding.contentLayout, true, null,
                    new CallBack<String>() {
                        @Override
                        public void onCallBack(String o) {
                            ToastUtils.show(context.getString(R.string.save_gallery_success) + o);
                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.user_dialog_followstar_code_layout, null, false);
        setContentView(binding.getRoot());
        binding.imgClear.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
        // Passes the URL from UrlManager.getSecureUserUrl() to the code view.
        binding.rcCode.setQRImageURL(UrlManager.getSecureUserUrl());
        try {
            // A numeric value of zero or less, such as the default "-1", is replaced by the value
            // from UserManager.getAppVersionCodeOrDefault(). A non-numeric code throws, the
            // exception is caught, and the code is shown unchanged.
            if (Integer.valueOf(invitationCode) <= 0) {
                invitationCode = UserManager.getAppVersionCodeOrDefault();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = context.getString(R.string.invitation_code_s);
        SpannableStringBuilder style = new SpannableStringBuilder(text + invitationCode);
        // Colors only the code part: with a 5-character prefix and code "1234", the span covers
        // indexes 5 to 9.
        style.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.main_color_orange)), text.length(), text.length() + invitationCode.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvVcode.setText(style);
    }
}
