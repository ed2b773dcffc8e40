/*
 * Notice popup that reads a NoticeResponse parcel from its intent on every resume, shows the
 * notice image with rounded corners and keeps the notice link for the jump button. Both buttons
 * store the current time through UpgradeSharePrefrence before closing, and the jump button also
 * opens the link in a web screen. startWithNotice opens it with a notice; start opens it with
 * none.
 */
package com.solvator.followme.ui.dialogActivity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.sharepreference.UpgradeSharePrefrence;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.net.model.oldmodel.NoticeResponse;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.followme.R;
import com.solvator.followme.databinding.ActivityPushAdvertismentBinding;

public class PushAdvertisementActivity extends BaseActivity {

    private ActivityPushAdvertismentBinding binding;
    /**
     * Link opened by onJumpClick; it is null until an intent that carries a notice has been read.
     */
    private String noticeUrl;

    private void readNoticeFromIntent() {
        Intent intent = getIntent();
        //广告响应体
        NoticeResponse dialogContent = intent.getParcelableExtra("CONTENT_PARAMETER");
        // Without the extra, as after start(Context), no image is loaded and noticeUrl keeps its
        // earlier value, which is null on a first launch.
        if (dialogContent != null) {
            loadImage(dialogContent.getNoticeImageUrl());
            setNoticeUrl(dialogContent.getNoticeUrl());
        }

    }

    private void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    private void loadImage(String imageUrl) {
        // Depends on binding having already been assigned in getContentViewOrResId.
        ImageView mImageView = binding.ivAdvertisementAction;
        GlideApp.with(this).load(imageUrl)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(mImageView);
    }

    private void ignoreUrls(String imageUrl, String jumpUrl) {

    }

    /**
     * 通过notice启动的时候
     *
     * @param context
     * @param response
     */
    public static void startWithNotice(Context context, NoticeResponse response) {
        Intent intent = new Intent(context, PushAdvertisementActivity.class);
        // This key must match the one read in readNoticeFromIntent.
        intent.putExtra("CONTENT_PARAMETER", response);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent start = new Intent(context, PushAdvertisementActivity.class);
        context.startActivity(start);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        // Taps outside the window do not close the popup.
        setFinishOnTouchOutside(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_advertisment);
        binding.setClickEvent(new ClickEvent());
        return binding;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets the next onResume read the new notice instead of the old
        // one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        readNoticeFromIntent();
    }

    public class ClickEvent {
        public void onJumpClick() {
            // Records the moment the user dismissed the notice, and writes it before leaving the
            // screen.
            UpgradeSharePrefrence.setIngoreTime(PushAdvertisementActivity.this, System.currentTimeMillis());
            ActivityTools.toWebActivity(PushAdvertisementActivity.this, noticeUrl);
            finish();
        }

        public void onCloseClick() {
            UpgradeSharePrefrence.setIngoreTime(PushAdvertisementActivity.this, System.currentTimeMillis());
            finish();
        }
    }
}
