/*
 * Signature capture screen that is started for a result. The user draws on the signature view, and
 * the draw listener shows the submit button and switches the clear icon only while something is
 * drawn. Submit saves the drawing through BitmapUtil and returns it under the "sign" extra with
 * RESULT_OK. Back finishes without setting a result, which Android reports to the caller as
 * RESULT_CANCELED.
 */
package com.solvator.componentfollowtraders.ui.mam;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.utils.BitmapUtil;
import com.solvator.basiclib.widget.others.SigntureView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivitySignLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SignActivity extends BaseActivity {


    private FollowtradersActivitySignLayoutBinding binding;

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.followtraders_activity_sign_layout);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.signatureView.clear();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                Intent intent = new Intent();
                // The extra holds whatever BitmapUtil.saveBitmap returns for the current drawing;
                // callers read it from the result intent under "sign".
                intent.putExtra("sign", BitmapUtil.saveBitmap(binding.signatureView.getSign(), 5));

                setResult(RESULT_OK, intent);


                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.signatureView.setDrawListener(new SigntureView.IDrawListener() {
            @Override
            public void drawListener(boolean isDraw) {
                // Keeps submit hidden until the view reports a drawing, so an empty signature
                // can't be submitted with the button.
                if (isDraw) {
                    binding.submitButton.setVisibility(View.VISIBLE);
                    binding.clearImage.setImageResource(R.mipmap.icon_sign_clean);
                } else {
                    binding.submitButton.setVisibility(View.GONE);
                    binding.clearImage.setImageResource(R.mipmap.icon_sign_clean_no);
                }
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives requestCode together
     * with either the saved signature or a cancellation.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, SignActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: the screen works without a presenter.
        return null;
    }
}
