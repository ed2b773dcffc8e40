/*
 * Writes a downloaded ResponseBody to a file and reports through DownLoadProgressCallBack. onNext
 * passes the body to saveResponse, which builds the target path and streams the body to disk in
 * 4096-byte chunks. Each running total is posted to the main thread through ProgressConsumer. The
 * saved path is then reported as a success, after an MD5 check when an md5 was given. Stream, disk
 * and MD5 failures reach onFailed on the main thread through notifyFailure.
 */
package com.solvator.basiclib.subscriber;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MD5Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载请求
 */
public class DownLoadSubscriber extends BaseSubscriber<ResponseBody> {
    private String url;
    private String savePath;
    private DownLoadProgressCallBack callBack;
    private static String MIME_APK = "application/vnd.android.package-archive";
    private static String MIME_PNG = "image/png";
    private static String MIME_JPG = "image/jpg";
    /**
     * Static, so the value carries over between instances. When savePath is empty, the generated
     * name uses whatever extension an earlier download last chose, or none.
     */
    private static String fileExtension = "";
    private String md5;

    @Override
    public void onFailure(Throwable e) {
        notifyFailure(e);
    }

    /**
     * Nothing happens here; the body is written in onNext after this runs.
     */
    @Override
    public void onSuccess(ResponseBody responseBody) {

    }

    /**
     * Re-emits the error on the main thread so onFailed runs on the UI thread; an exception thrown
     * by the callback is only printed.
     */
    private void notifyFailure(Throwable throwable) {
        Observable.just(throwable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(throwable1 -> {
                    if (callBack != null) {
                        callBack.onFailed(throwable1);
                    }

                }, throwable12 -> {
                    throwable12.printStackTrace();
                });
    }

    /**
     * saveResponse uses url as the target directory, not as an address to fetch.
     */
    public DownLoadSubscriber(String url, String savePath, String md5, DownLoadProgressCallBack callBack) {
        this.url = url;
        this.savePath = savePath;
        this.callBack = callBack;
        this.md5 = md5;
    }

    /**
     * 将返回的inputStream保存到本地
     */
    private boolean saveResponse(String url, String savePath, Context context, ResponseBody body) {
        String realSavePath = "";
        if (body != null && body.contentType() != null) {
            LogUtils.i("contentType:====" + body.contentType().toString());
        }

        //获取保存路径
        if (!TextUtils.isEmpty(savePath)) {
            realSavePath = savePath;
            // Example: savePath "update" with type application/vnd.android.package-archive becomes
            // "update.apk", and type application/pdf takes ".pdf" from the subtype.
            if (!savePath.contains(".")) {//没有扩展名时根据contentType补上
                String contentType = body.contentType().toString();
                if (contentType.equals(MIME_APK)) {
                    fileExtension = ".apk";
                } else if (contentType.equals(MIME_PNG)) {
                    fileExtension = ".png";
                } else if (contentType.equals(MIME_JPG)) {
                    fileExtension = ".jpg";
                } else {
                    fileExtension = "." + body.contentType().subtype();//未知的文件类型
                }
                realSavePath = savePath + fileExtension;
            }
        } else {//没有传递过来文件名字或者文件路径(完整路径)
            // The name is the current time in milliseconds plus the shared fileExtension.
            realSavePath = System.currentTimeMillis() + fileExtension;
        }

        // basePath is joined directly to the file name, so a non-empty url must end with a
        // separator; an empty url falls back to the app's external files directory plus a
        // separator.
        String baseDir = url;
        if (TextUtils.isEmpty(url)) {
            //使用系统存储的公共路径,获取SD卡的应用挂载目录 SDCard/Android/data/你的应用的包名/files/ 目录
            baseDir = "" + context.getExternalFilesDir(null) + File.separator;
        }

        File appFileDirectory = new File(baseDir);
        if (!appFileDirectory.exists()) {
            appFileDirectory.mkdirs();//创建路径（区别于直接创建全路径）
        }

        String basePath = baseDir;
        LogUtils.i("path:===" + basePath);

        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;
        try {
            File file = new File(basePath + realSavePath);
            FileUtils.createOrExistsFile(file);
            long total = body.contentLength();
            LogUtils.d("file length: " + total);

            long sum = 0;
            is = body.byteStream();
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (callBack != null) {
                    // A new ProgressConsumer captures sum and total at this moment, because sum
                    // keeps growing before the main thread runs the update.
                    Observable.just(sum)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProgressConsumer(this, sum, total),
                                    throwable -> throwable.printStackTrace());
                }
            }

            fos.flush();
            // An empty md5 skips verification, and the path is reported as a success straight
            // away.
            if (TextUtils.isEmpty(md5)) {
                if (callBack != null) {
                    Observable.just(basePath + realSavePath)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> callBack.onSuccess(s), throwable -> throwable.printStackTrace());

                    LogUtils.i("file downloaded: is sucess");
                }
            } else {
                //判断md5值
                boolean isSuccess = MD5Util.md5Judge(basePath + realSavePath, md5);

                if (isSuccess) {
                    if (callBack != null) {
                        Observable.just(basePath + realSavePath)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> callBack.onSuccess(s), throwable -> throwable.printStackTrace());

                        LogUtils.i("file downloaded: " + sum + " of " + total);
                        LogUtils.i("file downloaded: is sucess");
                    }
                } else {
                    if (callBack != null) {
                        // On a mismatch the file stays on disk and the callback receives a failure
                        // instead of the path.
                        notifyFailure(new Throwable("MD5验证错误！"));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            notifyFailure(e);
            return false;
        } finally {
            // A return inside finally replaces the method's earlier result, so a close failure
            // yields false even after a successful write.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                // 关闭流失败也按下载失败处理
                notifyFailure(e);
                return false;
            }
        }
    }

    @Override
    public void onStart() {
        // super.onStart may already have reported no network and disposed, yet the callback's
        // onStart is still called afterwards.
        super.onStart();
        if (callBack != null) {
            callBack.onStart();
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
    }

    public void onProgress(long downLoadMaxSize, long contentLength, Long progress) throws Exception {
        // Passes the captured byte count and total to the callback. It is only reached through
        // ProgressConsumer, which is created only when callBack is non-null.
        callBack.update(downLoadMaxSize, contentLength);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        super.onNext(responseBody);
        // super.onNext first calls the empty onSuccess; the file is then written synchronously on
        // whichever thread delivers onNext.
        saveResponse(url, savePath, FollowMeApp.getInstance(), responseBody);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Stream errors go to onFailure, which passes them to the callback on the main thread.
    }
}
