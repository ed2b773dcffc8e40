/*
 * Full-screen image viewer. onCreate reads a list of image URLs, a start index and four statistics
 * values from intent extras, then builds a ViewPager with one BigImageView page per URL and sends
 * one statistics upload. A "current/total" label follows the selected page. Tapping an image
 * closes the screen. A long press opens a reusable dialog whose save item downloads the current
 * page's image through Glide, copies it into Config.savePicPath and asks the media scanner to
 * index it. Non-GIF images are rotated by their EXIF orientation once loaded, and Glide requests
 * pause and resume with the activity.
 */
package com.solvator.componentsocial.ui.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.componentsocial.R;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * 微博图片查看界面
 */
public class BlogShowImageActivity extends BaseActivity{

    /**
     * ViewPager that catches IllegalArgumentException and ArrayIndexOutOfBoundsException thrown by
     * the base touch interception instead of letting them crash the screen.
     */
    public static class PhotoViewPager extends ViewPager {

        public PhotoViewPager(@NonNull Context context) {
            super(context);
        }

        public PhotoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * 拦截父类触摸拦截时抛出的异常
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Reached only after a caught exception; returning false leaves the gesture with the
            // child view.
            return false;
        }
    }


    private ViewPager viewPager;
    private TextView pageText;

    /**
     * One dialog instance serves every long press: showImageMenu clears its items before adding
     * new ones, and both back handling and onDestroy dismiss it.
     */
    protected CustomAlertDialog saveDialog;

    /**
     * Indexed by page position; the adapter, the page label and the save action all read from this
     * list.
     */
    private ArrayList<String> imageUrls; //图片url集合
    private int initialPosition; //初始位置

    /**
     * The four stat fields are filled from extras 3 to 6 in onCreate and read only by
     * reportStatistics.
     */
    private int statCategory;    //统计使用
    private int statTargetId;    //统计使用
    private int statSourceType;  //统计使用
    private int statPosition;    //统计使用

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pager positions start at 0, so position 0 of 5 images shows "1/5".
            pageText.setText(position + 1 + "" + "/" + imageUrls.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_blog_showimage;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the custom enter and exit animations replace the default
        // transition.
        overridePendingTransition(R.anim.not,R.anim.zoom_exit);
    }

    @Override
    public void onBackPressed() {

        // Back closes an open save dialog first and leaves the screen only when no dialog is
        // showing.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint({"CheckResult", "MissingPermission"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate, because requestWindowFeature must run
        // before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // The global BigImageViewer loader is installed with the application context before
        // initViews creates any image page.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

        imageUrls = getIntent().getStringArrayListExtra("CONTENT_PARAMETER_2");
        // A missing start index defaults to page 0.
        initialPosition = getIntent().getIntExtra("CONTENT_PARAMETER", 0);

        // Each statistics extra defaults to 0; note that extra 5 feeds statPosition and extra 6
        // feeds statSourceType.
        statCategory = getIntent().getIntExtra("CONTENT_PARAMETER_3", 0);
        statTargetId = getIntent().getIntExtra("CONTENT_PARAMETER_4", 0);
        statPosition = getIntent().getIntExtra("CONTENT_PARAMETER_5", 0);
        statSourceType = getIntent().getIntExtra("CONTENT_PARAMETER_6", 0);

        initViews();

        reportStatistics();
    }

    @Override
    protected void onDestroy() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initViews() {
        saveDialog = new CustomAlertDialog(this);

        viewPager = (ViewPager) findViewById(R.id.hViewPager);
        viewPager.setAdapter(new ImageAdapter());
        // The listener is attached after setCurrentItem, so the initial selection does not reach
        // onPageSelected; that is why the label is set by hand below.
        viewPager.setCurrentItem(initialPosition);
        viewPager.setOnPageChangeListener(pageChangeListener);

        pageText = (TextView) findViewById(R.id.activity_blog_show_picture_pager);
        pageText.setText(initialPosition + 1 + "" + "/" + imageUrls.size());
    }

    public class ImageAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself, so the key object is the view to
            // remove.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = LayoutInflater.from(BlogShowImageActivity.this).inflate(R.layout.view_blog_show_image, null);
            final BigImageView bigImageView = (BigImageView) imageLayout.findViewById(R.id.image);
            container.addView(imageLayout);
            final String url = imageUrls.get(position);
            // An empty URL leaves the page blank, with no image, tap or long-press handling.
            if (!TextUtils.isEmpty(url)){
                bindImage(bigImageView,url);
            }

            return imageLayout;
        }

        private void bindImage(BigImageView bigImageView,final String url) {
            bigImageView.setProgressIndicator(new ProgressPieIndicator());
            bigImageView.setBackgroundColor(0xff000000);
            bigImageView.setVisibility(View.VISIBLE);
            bigImageView.setOnClickListener(view -> finish());
            bigImageView.setTapToRetry(true);
            bigImageView.setImageViewFactory(new GlideImageViewFactory());
            bigImageView.showImage(Uri.parse(url));
            // Returning true consumes the long press, so the tap-to-close click is not also
            // delivered.
            bigImageView.setOnLongClickListener(v -> {
                showImageMenu(url, bigImageView);
                return true;
            });
            bigImageView.setImageLoaderCallback(new ImageLoader.Callback() {
                @Override
                public void onCacheHit(int imageType, File cacheImage) {

                }

                @Override
                public void onCacheMiss(int imageType, File cacheImage) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(File image) {
                    // Gif图无需拦截
                    if (FileUtil.isGif(url)) {
                        return;
                    }
                    try {
                        ExifInterface exif = new ExifInterface(image.getAbsolutePath());
                        // A missing tag reads as ORIENTATION_UNDEFINED and keeps angle 0; flip and
                        // transpose values fall to default too, so only pure 90, 180 and 270
                        // rotations are applied.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        int angle = 0;
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                angle = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                angle = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                angle = 270;
                                break;
                            default:
                        }
                        if (bigImageView.getSSIV() != null) {
                            bigImageView.getSSIV().setOrientation(angle);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Exception error) {

                }
            });
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because each page's key object is its own view.
            return view == object;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Loads started by this activity are held while it is paused and continue in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    @SuppressLint("CheckResult")
    protected void showImageMenu(final String url, BigImageView bigImageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A long press while the dialog is open closes it instead of rebuilding it.
        if (saveDialog.isShowing()) {
            saveDialog.dismiss();
            return;
        }
        // Without clearData, each long press would append another save item to the reused dialog.
        saveDialog.clearData();

        String strSaveToDevice = getString(com.netease.nim.uikit.R.string.save_to_device);
        saveDialog.addItem(strSaveToDevice, () -> {
            saveDialog.dismiss();
            // The image saved is the current page's URL, read when the item is tapped, not the url
            // parameter.
            Observable.just(imageUrls.get(viewPager.getCurrentItem()))
                    .map(url1 -> {
                        // 以原始尺寸下载图片
                        File file = Glide.with(getApplicationContext()).load(url1)
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();

                        // The file name is the URL's last path segment, so ".../a/b.jpg" is saved
                        // as "b.jpg"; a string with no slash keeps its whole text, because
                        // lastIndexOf gives -1 and the substring starts at 0.
                        File file1 = new File(Config.savePicPath, url1.substring(url1.lastIndexOf("/") + 1));
                        // get() above blocks until the download completes, so this map step must
                        // run off the main thread.
                        boolean boo = FileUtils.copy(file, file1);
                        if (boo){
                            // The scan request is sent only after a successful copy, so the
                            // gallery indexes a file that exists.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file1));
                            sendBroadcast(intent);
                        }
                        // The downloaded file is deleted whether or not the copy succeeded.
                        file.delete();
                        return boo;

                    })
                    .compose(RxUtils.applySchedulers())
                    .subscribe(aBoolean -> {
                        if (aBoolean)
                        {
                            ToastUtils.show(getString(com.netease.nim.uikit.R.string.picture_save_to));
                        }else{
                            ToastUtils.show(getString(com.netease.nim.uikit.R.string.picture_save_fail));
                        }
                    }, throwable -> {
                        // A thrown error, such as a failed download, shows the same failure toast
                        // as a failed copy.
                        ToastUtils.show(getString(com.netease.nim.uikit.R.string.picture_save_fail));
                    });
        });

        // A dialog shown on a finishing activity may fail to attach its window, so showing is
        // skipped then.
        if (isFinishing()) {
            return;
        }
        saveDialog.show();
    }

    /**
     * Copies srcPath into the system image directory under a time-stamped name and registers the
     * copy in MediaStore, reporting the result by toast.
     */
    private void saveImageToGallery(String srcPath, String suffix) {
        if (TextUtils.isEmpty(srcPath)) {
            return;
        }

        // 14:05:07 ends the stamp in "140507".
        String nowTime = DateTime.now().toString("yyyyMMddHHmmss");
        String fileName = "image_" + nowTime;
        // An empty suffix becomes ".jpg", so a call at 14:05:07 gives a name ending "140507.jpg".
        if (TextUtils.isEmpty(suffix)) {
            suffix = ".jpg";
        }
        fileName += suffix;

        String path = StorageUtil.getSystemImagePath() + fileName;
        String mimeType = null;

        long size = AttachmentStore.copy(srcPath, path);
        // AttachmentStore.copy reports failure as -1, which goes straight to the failure toast.
        if (size != -1) {
            try {
                ContentValues values = new ContentValues(2);
                // The MIME type stored is image/jpeg whatever suffix was used.
                mimeType = "image/jpeg";
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.DATA, path);
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                ToastUtils.show(getString(com.netease.nim.uikit.R.string.picture_save_to));
            } catch (Exception e) {
                ToastUtils.show(getString(com.netease.nim.uikit.R.string.picture_save_fail));
            }
        } else {
            ToastUtils.show(getString(com.netease.nim.uikit.R.string.picture_save_fail));
        }

    }

    @SuppressLint("CheckResult")
    private void reportStatistics() {
        String statSourceTypeStr = AppStatisticsWrap.getPositionName(statPosition);
        int userIdTemp = UserManager.getUserId();
        // A negative user id is reported as 0.
        if (userIdTemp < 0) {
            userIdTemp = 0;
        }
        final int userId = userIdTemp;
        // No scheduler is applied, so the upload runs synchronously on the thread calling
        // onCreate, with fixed arguments 1, 1 and "android" beside the stat fields.
        Observable.just("")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> AppStatisticsWrap.uploadStatistics(statCategory, statTargetId, 1, 1, statSourceTypeStr, NetworkUtils.getIPAddress(true), "android", statSourceType, userId), Throwable::printStackTrace);
    }
}
