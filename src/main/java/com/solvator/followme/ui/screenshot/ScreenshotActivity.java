/*
 * Shows a captured screenshot in a sheet that slides up over a dimming background, builds a copy
 * with a QR banner on top, and lets the user post the screenshot as a blog or send the copy to
 * share targets. Launch extras, filled by the ARouter injector or read here from "path" and the
 * flag key, pick the portrait or landscape layout in getContentViewOrResId. onCreate finds views
 * and waits for first layout to measure the background before animating in. One second later it
 * loads the image and composes the banner copy off the main thread. filePath links composition to
 * the share-item handler, which does nothing until a composed file exists.
 */
package com.solvator.followme.ui.screenshot;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StatusBarHeightUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.imageview.QRCodeImage;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.share.UserShareWidget;
import com.solvator.followme.R;
import com.google.zxing.WriterException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

@Route(path = "/app/screenshot", name = "截屏跳转")
public class ScreenshotActivity extends BaseActivity implements View.OnClickListener
{
    private static final String BITMAP_EXTRA_KEY = "bitmap_extra";
    /**
     * Key written by start and startWithScreenshotFlag and read in getContentViewOrResId.
     */
    private static final String IS_SCREENSHOT_EXTRA_KEY = "is_screenshot_extra";
    /**
     * Zero marks viewHeight as not yet measured in exitWithAnimation; it is also passed as the
     * last argument to sendBlog.
     */
    private static final int DEFAULT_INT = 0;
    private static final String TAG = "ScreenshotActivity";

    private Button shareButton;
    private EditText contentEditText;
    private ImageView closeImage;
    private MicroBlogBusiness microBlogBusiness;
    private ImageView screenshotImage;

    private ViewGroup contentLayout;

    private View backgroundView;
    /**
     * Measured height of backgroundView, taken on first global layout. It is both the off-screen
     * translationY for contentLayout and the divisor for the background alpha, and stays 0 until
     * measured.
     */
    private int viewHeight;

    /**
     * True picks composeTopQrImage, false composeShareImage. getContentViewOrResId re-reads the
     * intent flag only while this is still true, so a false from the injector is kept.
     */
    @Autowired
    boolean isScreenshot = true;
    /**
     * Stays empty until an image has been composed, and share-item clicks are ignored while it is
     * empty or the marker. composeTopQrImage sets it to a non-empty marker before drawing, so
     * repeat calls return at once, and to the saved file once it is written.
     */
    private String filePath;

    /**
     * Replaced on every share-item click; dismissSharePopup closes whichever instance is current.
     */
    private PromptPopupWindow promptPopupWindow;

    /**
     * Posted from onCreate only when screenShotResponse is non-null, and removed again in
     * onDestroy.
     */
    private Runnable loadScreenshotRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            File file = new File(screenShotResponse.path);
            GlideApp.with(ScreenshotActivity.this).load(file).into(screenshotImage);

            // Composition runs in doOnSubscribe, which sits upstream of subscribeOn, so it
            // executes on the RxUtils processor scheduler. The emitted object only triggers
            // dismissSharePopup on the main thread, and bindUntilEvent(DESTROY) disposes the chain
            // when the activity is destroyed.
            Observable.just(new Object())
                    .doOnSubscribe(disposable -> {
                        if (isScreenshot) {
                            composeTopQrImage();
                        } else{
                            composeShareImage();
                        }
                    })
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(RxUtils.getProcessorSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {
                        dismissSharePopup();
                    }, RxUtils.commonErrorAction());
        }

    };

    /**
     * Status code 2 finishes the activity; every result, including 2, closes the wait popup and
     * returns true to ShareWrap.
     */
    private ShareWrap.ShareResultListener shareResultListener = (share_media, shareStatusCode) -> {
        if (shareStatusCode == 2)
        {
            finish();
        }
        dismissSharePopup();
        return true;
    };

    private UserShareWidget shareWidget;
    /**
     * Maps a tapped share-widget item to a target. Most native platforms are checked for an
     * installed client first and show a toast instead of sharing when it is missing; Facebook, IM
     * and OTHERS skip the check, and Sina shares either way.
     */
    private UserShareWidget.OnItemClickListener itemClickListener = new UserShareWidget.OnItemClickListener()
    {
        @Override
        public void onItemClick(View view, int position)
        {
            // Covers taps during the one-second delay and while drawing is still in progress.
            if (TextUtils.isEmpty(filePath) || "isJion".equals(filePath)) {
                return;
            }

            // A new popup replaces the field on every tap; it is shown just before each ShareWrap
            // call and closed by shareResultListener, onPause or the load callback.
            promptPopupWindow = new PromptPopupWindow(ScreenshotActivity.this);
            promptPopupWindow.setPromptText(R.string.please_wait, true);
            if (promptPopupWindow.isShowing())
            {
                promptPopupWindow.dismiss();
            }
            promptPopupWindow.setPromptText(R.string.please_wait, true);


            // position indexes the widget's own model list, so that list's order must match the
            // displayed items.
            UserShareWidget.UserShareWidgetModel model = shareWidget.getUserShareWidgetModelList().get(position);
            // The caption stays empty unless the user typed something; it is sent as the share
            // text.
            String content = "";
            if (!TextUtils.isEmpty(contentEditText.getText()))
            {
                content = contentEditText.getText().toString();
            }

            switch (model.shareName)
            {
                case WECHAT:
                    if (!isAppInstalled(SHARE_MEDIA.WEIXIN))
                    {
                        ToastUtils.show(R.string.no_install_client);
                        return;
                    }
                    promptPopupWindow.showAtLocation(view);
                    ShareWrap.newBuilder(ScreenshotActivity.this, 2)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;
                case WECHAT_ZONE:
                    // Moments share the WeChat client, so the same WEIXIN check applies.
                    if (!isAppInstalled(SHARE_MEDIA.WEIXIN))
                    {
                        ToastUtils.show(R.string.no_install_client);
                        return;
                    }
                    promptPopupWindow.showAtLocation(view);
                    ShareWrap.newBuilder(ScreenshotActivity.this, 21)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;

                case QQ:
                    if (!isAppInstalled(SHARE_MEDIA.QQ))
                    {
                        ToastUtils.show(R.string.no_install_client);
                        return;
                    }
                    promptPopupWindow.showAtLocation(view);
                    ShareWrap.newBuilder(ScreenshotActivity.this, 1)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;
                case QQZONE:
                    // Qzone is checked against the QQ client, like the QQ case.
                    if (!isAppInstalled(SHARE_MEDIA.QQ))
                    {
                        ToastUtils.show(R.string.no_install_client);
                        return;
                    }
                    promptPopupWindow.showAtLocation(view);
                    ShareWrap.newBuilder(ScreenshotActivity.this, 11)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;
                case FACEBOOK:
                    // FB不需要检查
                    promptPopupWindow.showAtLocation(view);
                    ShareWrap.newBuilder(ScreenshotActivity.this, 13)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;
                case LINE:
                    if (!isAppInstalled(SHARE_MEDIA.LINE))
                    {
                        ToastUtils.show(R.string.no_install_client);
                        return;
                    }
                    promptPopupWindow.showAtLocation(view);
                    ShareWrap.newBuilder(ScreenshotActivity.this, 18)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;

                case SINA:
                    // The wait popup is shown before any install check. Without the Sina client an
                    // empty caption is replaced by the share_pictrue string; the install state is
                    // logged.
                    promptPopupWindow.showAtLocation(view);
                    if(!isAppInstalled(SHARE_MEDIA.SINA) && TextUtils.isEmpty(content)){
                        content = getString(R.string.share_pictrue);
                    }
                    LogUtils.i("is install sina " + isAppInstalled(SHARE_MEDIA.SINA));
                    ShareWrap.newBuilder(ScreenshotActivity.this, 0)
                            .setText(content)
                            .setImage(new File(filePath))
                            .setShareResultListener(shareResultListener).share();
                    break;
                case IM:
                    // IM forwards the original screenshot path, not the composed file, together
                    // with the caption to the contact chooser, and shows no wait popup.
                    ChatContactDataModel contactDataModel = new ChatContactDataModel(-1, null, screenShotResponse.path, content);
                    ActivityRouterHelper.openChooseContact(contactDataModel);
                    break;
                case OTHERS:
                    // OTHERS hands the composed file path to ShareWrap.shareImage with no popup or
                    // result listener.
                    ShareWrap.shareImage(ScreenshotActivity.this, filePath);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the close icon and the background. It exits only while the share button is
     * enabled, so taps are ignored while setSubmitEnabled(false) holds during a blog post.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener()
    {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v)
        {
            if (shareButton.isEnabled())
            {
                exitWithAnimation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private TextWatcher contentTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // s.length() is never negative, so only the upper bound matters: 0 to 500 characters
            // get the enabled background, 501 or more the disabled one. Only the background
            // changes here.
            boolean isContentValid = (s.length() >= 0 && s.length() <= 500);
            int backgroundResId = (isContentValid ? R.drawable.share_button_enable_bg : R.drawable.share_button_disable_bg);
            shareButton.setBackgroundResource(backgroundResId);
        }
    };

    /**
     * Holds the screenshot file path and its width and height. It comes from the injector's
     * "response" extra or, failing that, from the "path" extra read in getContentViewOrResId.
     */
    @Autowired
    ScreenShotResponse screenShotResponse;

    /**
     * Same as startWithScreenshotFlag(context, path, true).
     */
    public static void start(Context context, ScreenShotResponse path)
    {
        Intent intent = new Intent();
        intent.setClass(context, ScreenshotActivity.class);
        intent.putExtra("path", path);
        intent.putExtra(IS_SCREENSHOT_EXTRA_KEY, true);
        context.startActivity(intent);
    }

    /**
     * The flag chooses composeTopQrImage (true) or composeShareImage (false) for the share copy.
     */
    public static void startWithScreenshotFlag(Context context, ScreenShotResponse path, boolean isScreenshot)
    {
        Intent intent = new Intent();
        intent.setClass(context, ScreenshotActivity.class);
        intent.putExtra("path", path);
        intent.putExtra(IS_SCREENSHOT_EXTRA_KEY, isScreenshot);
        context.startActivity(intent);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    protected Object getContentViewOrResId()
    {
        // Removes the system window transition; the sheet animates itself in showEnterAnimation.
        overridePendingTransition(0,0);
        Intent intent = getIntent();
        // Fallback for launches through start or startWithScreenshotFlag, which put the response
        // under "path" rather than the injector's "response" key.
        if(screenShotResponse == null)
            screenShotResponse = intent.getParcelableExtra("path");

        // Only a true value is re-read: a false already set by the injector is kept, otherwise the
        // flag extra decides and defaults to true when absent.
        if(isScreenshot){
            isScreenshot = intent.getBooleanExtra(IS_SCREENSHOT_EXTRA_KEY, true);
        }

        boolean isLanscape = false;
        // Landscape when the capture is wider than tall, e.g. 1920x1080; a square capture or a
        // null response uses portrait.
        if(screenShotResponse != null)
            isLanscape = screenShotResponse.width > screenShotResponse.height;

        if(isLanscape){
            // Orientation is forced only when not already landscape and not on API 26 (O); the
            // landscape layout is returned either way.
            if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            return R.layout.activity_screenshot_lanscape;
        } else {
            return R.layout.activity_screenshot_portrait;
        }
    }

    @Override
    protected boolean useEventBus()
    {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        ShareWrap.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected boolean isImmersionEnabled()
    {
        return false;
    }

    /**
     * Handles the share button. Guests are sent to login; otherwise the button locks and the
     * original screenshot, not the composed image, is posted as a blog with the typed text.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        /**
         * 截屏分享禁止访客访问
         */
        if (!UserManager.isLoggedIn())
        {
            ActivityRouterHelper.openLastLoginNoContext();
            // Tracking is called on each exit path, so the early return repeats it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        setSubmitEnabled(false);
        shareScreenshot(screenShotResponse.path);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Views must be found before the layout listener and the click listeners reference them;
        // the enter animation waits for layout because viewHeight is only known then.
        initViews();
        enableTranslucentStatusBar();
        playEnterAnimationWhenLaidOut();
        bindListeners();

        //加载图片，并生成二维码
        if(screenShotResponse!=null)
            screenshotImage.postDelayed(loadScreenshotRunnable, 1000);
    }

    @Override
    protected void onDestroy()
    {
        // Removing the pending runnable keeps composition from starting after destruction when the
        // one-second delay has not yet passed.
        if(screenshotImage != null){
            screenshotImage.removeCallbacks(loadScreenshotRunnable);
        }

        super.onDestroy();
        ShareWrap.release2(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed and plays the exit animation; unlike the close listener it does not
        // check whether a post is in progress.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exitWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        overridePendingTransition(0,0);
        super.onPause();
        // Closes the wait popup whenever the activity leaves the foreground, so returning from a
        // share target does not leave it showing.
        dismissSharePopup();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }

    /**
     * Slides contentLayout from viewHeight up to 0 over 300 ms while backgroundView fades in as
     * alpha = 1 - translation / viewHeight; with viewHeight 2000, a translation of 1000 gives
     * alpha 0.5. Called only after viewHeight is measured.
     */
    private void showEnterAnimation()
    {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", viewHeight, 0);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                if (animation.getAnimatedValue() instanceof Float)
                {
                    Float animationValue = (Float) animation.getAnimatedValue();
                    float alpha = 1 - (animationValue / viewHeight);
                    backgroundView.setAlpha(alpha);
                }
            }
        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    private void enableTranslucentStatusBar()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reverse of the entry: translation goes from 0 to viewHeight and alpha from 1 to 0 over 300
     * ms. finish() is called from onAnimationEnd, which Android also calls after a cancel.
     */
    private void playExitAnimation()
    {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, viewHeight);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                if (animation.getAnimatedValue() instanceof Float)
                {
                    Float animationValue = (Float) animation.getAnimatedValue();
                    float alpha = 1 - (animationValue / viewHeight);
                    backgroundView.setAlpha(alpha);
                }
            }
        });
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
        objectAnimator.start();
    }

    /**
     * Does nothing when no popup was created or it is already hidden; called from the load
     * callback, share results and onPause.
     */
    private void dismissSharePopup(){
        if (promptPopupWindow != null && promptPopupWindow.isShowing())
        {
            promptPopupWindow.dismiss();
        }
    }

    /**
     * When viewHeight is still 0, for example when the user exits before first layout, it waits
     * for the next global layout to measure the background, so the exit never runs over a zero
     * distance.
     */
    private void exitWithAnimation()
    {
        if (viewHeight != DEFAULT_INT)
        {
            playExitAnimation();
        } else
        {
            backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @TargetApi(19)
                @Override
                public void onGlobalLayout()
                {
                    // The listener removes itself at once, so it runs for a single layout pass.
                    backgroundView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewHeight = backgroundView.getMeasuredHeight();
                    playExitAnimation();
                }
            });
        }
    }

    /**
     * Height is only known after layout, so the entry is deferred to the first global layout and
     * the listener removes itself after one call.
     */
    private void playEnterAnimationWhenLaidOut()
    {
        backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @TargetApi(19)
            @Override
            public void onGlobalLayout()
            {
                backgroundView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = backgroundView.getMeasuredHeight();
                showEnterAnimation();
            }
        });
    }

    private void initViews()
    {
        // Apart from microBlogBusiness, these are looked up in whichever layout
        // getContentViewOrResId chose, so both layouts must define these ids.
        microBlogBusiness = new MicroBlogBusinessImpl();
        screenshotImage = findViewById(R.id.image);
        shareButton = findViewById(R.id.button);
        contentEditText = findViewById(R.id.editText);
        closeImage = findViewById(R.id.close_image);
        shareWidget = findViewById(R.id.share_widget);
        backgroundView = findViewById(R.id.view_bg);
        contentLayout = findViewById(R.id.constraintLayout);
    }

    private void bindListeners()
    {
        shareWidget.setOnItemClickListener(itemClickListener);
        contentEditText.addTextChangedListener(contentTextWatcher);
        closeImage.setOnClickListener(closeClickListener);
        backgroundView.setOnClickListener(closeClickListener);
        shareButton.setOnClickListener(this);
    }

    /**
     * Also false when UMShareAPI.get returns null, which the share cases treat as not installed.
     */
    private boolean isAppInstalled(SHARE_MEDIA share_media)
    {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        return umShareAPI != null && umShareAPI.isInstall(this, share_media);
    }

    /**
     * Builds the copy with the banner on top and the status bar rows cropped. For a 1080x1920
     * screenshot, a 60 px status bar and a 200 px banner, the canvas is 1080x2060 and the
     * screenshot is drawn at y = 140, so its top 60 rows land in the banner area, where the white
     * strip and banner are then drawn over them.
     */
    private void composeTopQrImage() {
        if(!TextUtils.isEmpty(filePath))
            return;

        filePath = "isJion";//标志是否已绘制

        try {
            Paint mPaint = new Paint();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            Bitmap bwBitmap = BitmapFactory.decodeResource(ResUtils.getResources2(), R.mipmap.verticalscreenqrcode2x, opt).copy(Bitmap.Config.ARGB_8888, true);
            Bitmap srcBitmap = BitmapFactory.decodeStream(new FileInputStream(screenShotResponse.path)).copy(Bitmap.Config.ARGB_8888, true);

            int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this);
            int bwBitmapHeight = bwBitmap.getHeight();
            Bitmap newBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight() - statusBarHeight + bwBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBitmap);
            cv.drawBitmap(srcBitmap, 0f, -statusBarHeight + bwBitmapHeight, null);

            //填充顶部高度
            int left = srcBitmap.getWidth() - bwBitmap.getWidth();
            int top =  bwBitmap.getHeight();
            int right = srcBitmap.getWidth();
            int bottom = bwBitmap.getHeight();
            mPaint.setColor(Color.parseColor("#ffffff"));
            // The white strip runs from x = srcWidth - bannerWidth to the right edge and from y 0
            // (top - top) to the banner height; a 1080-wide screenshot with a 720-wide banner
            // gives x 360 to 1080. The banner bitmap is then drawn at x 0.
            cv.drawRect(left, top - top, right, bottom, mPaint);

            mPaint.setColor(Color.parseColor("#999999"));
            cv.drawBitmap(bwBitmap, 0, 0, null);

            //生成二维码
            try {
                int height = bwBitmap.getHeight();

                // The QR code encodes the share URL for the current user id, square at banner
                // height minus 30, drawn 15 px from the top with its left edge at srcWidth -
                // bannerHeight. With a 200 px banner on a 1080-wide image: 170x170 at x 880,
                // ending at 1050.
                Bitmap bitmap = QRCodeImage.Create2DCode(UrlManager.getShareUrl(UserManager.getUserId()), height - 30, height - 30);
                if (bitmap != null) {
                    cv.drawBitmap(bitmap, srcBitmap.getWidth() - height, 15, null);
                }

            } catch (WriterException e) {
                e.printStackTrace();
            }

            // filePath becomes the saved name, savePicPath + "cut" + millis, only after the save.
            // If no file exists afterwards, sharing falls back to the raw screenshot.
            String cutPath = Config.savePicPath + "cut" + System.currentTimeMillis();
            FileUtil.saveImageToSDCard(newBitmap, 100, cutPath);
            File f = new File(cutPath);
            filePath = f.exists() ? cutPath : screenShotResponse.path;

            LogUtils.i("file path = " + filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when isScreenshot is false: the whole screenshot is drawn below the banner with no
     * status-bar cropping and no marker, so each call draws and saves again. A 1080x1920 source
     * with a 200 px banner gives 1080x2120 with the screenshot at y = 200.
     */
    private void composeShareImage() {
            try {
                Paint mPaint = new Paint();
                mPaint.setDither(true);
                mPaint.setAntiAlias(true);

                Bitmap srcBitmap = BitmapFactory.decodeStream(new FileInputStream(screenShotResponse.path));
                BitmapFactory.Options opt = new BitmapFactory.Options();
                Bitmap bwBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.verticalscreenqrcode2x, opt).copy(Bitmap.Config.ARGB_8888, true);

                Bitmap newBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight() + bwBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(newBitmap);
                cv.drawBitmap(srcBitmap, 0f, bwBitmap.getHeight(), null);

                //填充顶部高度
                int left = bwBitmap.getWidth();
                int top = bwBitmap.getHeight() - bwBitmap.getHeight();
                int right = srcBitmap.getWidth();
                int bottom = bwBitmap.getHeight();

                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.parseColor("#ffffff"));
                // Here the white strip runs from the banner's right edge to the image's right
                // edge, filling what the banner bitmap drawn next at x 0 leaves uncovered; a
                // 720-wide banner on a 1080-wide image gives x 720 to 1080.
                cv.drawRect(left, top, right, bottom, mPaint);

                mPaint.setColor(Color.parseColor("#999999"));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1);
                cv.drawBitmap(bwBitmap, 0, 0, null);

                //生成二维码
                try {
                    int height = bwBitmap.getHeight();

                    // Same QR sizing and placement as in composeTopQrImage.
                    Bitmap bitmap = QRCodeImage.Create2DCode(UrlManager.getShareUrl(UserManager.getUserId()), height - 30, height - 30);
                    if (bitmap != null) {
                        cv.drawBitmap(bitmap, srcBitmap.getWidth() - height, 15, null);
                    }

                } catch (WriterException e) {
                    e.printStackTrace();
                }

                String cutPath = Config.savePicPath + "cut" + System.currentTimeMillis();
                FileUtil.saveImageToSDCard(newBitmap, 100, cutPath);
                // filePath is set to the target name whether or not the save produced a file.
                filePath = cutPath;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
    }

    /**
     * Posts the file at path and the typed text as a blog through microBlogBusiness. Both
     * callbacks unlock the button; only a true result closes the activity, otherwise a
     * share_failed toast lets the user retry.
     */
    private void shareScreenshot(String path)
    {
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(path);
        photoModel.setTimeTag(System.currentTimeMillis());

        // Anonymous ArrayList subclass initialised with the single photo.
        ArrayList<PhotoModel> list = new ArrayList<PhotoModel>()
        {{
            add(photoModel);
        }};

        String content = contentEditText.getText().toString();

        microBlogBusiness.sendBlog(this, content, list, new ResponseCallback<CommentSocial2Response>()
        {
            @Override
            public void onSuccess(CommentSocial2Response commentSocial2Response)
            {
                setSubmitEnabled(true);
                if(commentSocial2Response.isResult()){
                    finish();
                }
                else
                {
                    ToastUtils.show(R.string.share_failed);
                }
            }

            @Override
            public void onFail(Throwable e)
            {
                e.printStackTrace();
                setSubmitEnabled(true);
                ToastUtils.show(R.string.share_failed);
            }
        }, 1, DEFAULT_INT);
    }

    /**
     * Locks or unlocks both the text field and the share button and swaps the label and text
     * colour (#80ffffff is half-transparent white). The close listener reads
     * shareButton.isEnabled(), so exit is blocked while locked.
     */
    private void setSubmitEnabled(boolean enabled)
    {
        if (enabled)
        {
            contentEditText.setEnabled(true);
            shareButton.setEnabled(true);
            shareButton.setTextColor(Color.parseColor("#ffffff"));
            shareButton.setText(R.string.share_to_live);
        } else
        {
            contentEditText.setEnabled(false);
            shareButton.setEnabled(false);
            shareButton.setText(R.string.share_please_wait);
            shareButton.setTextColor(Color.parseColor("#80ffffff"));
        }
    }
}
