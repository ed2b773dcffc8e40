/*
 * Keeps a share and sign-in API in which the platform paths end at once in callbacks and the
 * system paths build ACTION_SEND intents. A ShareBuilder collects text, image and link for one
 * platform code, and share() only reports RESULT_CANCEL to its listener; authorizeStrict does the
 * same through an AuthResultBean. getPlatformCode and getPlatformName map share names to platform
 * codes and back. The four system-sheet methods fill an intent, and all of them go through
 * startChooser, which pins a target package only when that package can handle the intent.
 */
package com.solvator.basiclib.sdkwrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.solvator.basiclib.widget.share.CommonShareWidget;

import java.io.File;

/**
 * Share and third-party sign-in. No share / sign-in SDK is available in this build: the platform
 * shares and authorizations answer "cancelled" (result code 3); only the system share sheet
 * (shareImage, Telegram, QQ text, QR code text) is opened for real.
 * Result codes: 1 failure, 2 success, 3 cancel.
 */
public class ShareWrap {
    /**
     * Codes passed to ShareResultListener.result and stored in AuthResultBean.resultCode.
     */
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_SUCCESS = 2;
    public static final int RESULT_CANCEL = 3;
    /**
     * Has to match a FileProvider declared for the app, or getUriForFile throws; UpdateManager
     * uses the same value.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.solvator.fm_community.provider";

    public interface ShareResultListener {
        boolean result(int platform, int code);
    }

    public interface AuthResultListener {
        void result(AuthResultBean bean);
    }

    /**
     * What a sign-in answered.
     */
    public static class AuthResultBean {
        /**
         * Only resultCode is ever set in this class; every other field keeps its default of null
         * or 0.
         */
        public int resultCode;
        public String userId;
        public String nickName;
        public String avatarUrl;
        public String nodejsPlatformName;
        public String platformToken;
        public String openid;
        public String unionid;
        public String weiboAccessToken;
        public String weiboRefreshToken;
        public String weiboExpiration;

        public String getNodejsNeedPlatName() {
            return nodejsPlatformName;
        }

        public String getPlatFormToken() {
            return platformToken;
        }

        public int platform;
        public String accessToken;
        public String uid;
        public String expiresIn;
    }

    /**
     * Content of one share to {@code platform}.
     */
    public static class ShareBuilder {
        private final Activity activity;
        private final int platform;
        private String text;
        private String imageUrl;
        private File imageFile;
        private String webUrl;
        private String webTitle;
        private ShareResultListener listener;

        /**
         * Package-private, so builders are obtained through newBuilder or with.
         */
        ShareBuilder(Activity activity, int platform) {
            this.activity = activity;
            this.platform = platform;
        }

        public ShareBuilder withText(String text) {
            this.text = text;
            return this;
        }

        public ShareBuilder setText(String text) {
            return withText(text);
        }

        public ShareBuilder withImageFile(File file) {
            this.imageFile = file;
            return this;
        }

        public ShareBuilder setImage(File file) {
            return withImageFile(file);
        }

        public ShareBuilder setImagePath(String path) {
            // A null path clears the image instead of failing on new File.
            return withImageFile(path == null ? null : new File(path));
        }

        public ShareBuilder withImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        /**
         * Overwrites any text and imageUrl set earlier through withText or withImageUrl.
         */
        public ShareBuilder withWebLink(String url, String title, String text, String imageUrl) {
            this.webUrl = url;
            this.webTitle = title;
            this.text = text;
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder withCallback(ShareResultListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareBuilder setShareResultListener(ShareResultListener listener) {
            return withCallback(listener);
        }

        /**
         * The platform SDK is not available: the share is reported as cancelled.
         */
        public void share() {
            // Without a listener this call has no visible effect; with one, the answer arrives
            // synchronously.
            if (listener != null) {
                listener.result(platform, RESULT_CANCEL);
            }
        }
    }

    public static void initSdk(Application application, String channel) {
    }

    public static ShareBuilder newBuilder(Activity activity, int platform) {
        return new ShareBuilder(activity, platform);
    }

    public static ShareBuilder with(Activity activity, int platform) {
        return newBuilder(activity, platform);
    }

    /**
     * Platform code of a share target; -1 for the ones shared without a platform.
     */
    public static int getPlatformCode(CommonShareWidget.ShareName name) {
        // Example: WECHAT gives 2 and QQZONE gives 11; every name without a case gives -1.
        switch (name) {
            case SINA:
                return 0;
            case QQ:
                return 1;
            case WECHAT:
                return 2;
            case QQZONE:
                return 11;
            case FACEBOOK:
                return 13;
            case LINE:
                return 18;
            case WECHAT_ZONE:
                return 21;
            default:
                return -1;
        }
    }

    public static String getPlatformName(int platform) {
        for (CommonShareWidget.ShareName name : CommonShareWidget.ShareName.values()) {
            // Reverse lookup by scanning all names. The -1 guard keeps the platform-less names
            // from matching, so getPlatformName(-1) is empty. Example: 2 matches WECHAT and gives
            // "wechat".
            if (getPlatformCode(name) == platform && platform != -1) {
                return name.name().toLowerCase();
            }
        }
        // Also returned for a code no name maps to, such as 5.
        return "";
    }

    /**
     * Sign-in through a share platform: not available, answers cancelled.
     */
    public static void authorizeStrict(Activity activity, int type, AuthResultListener listener) {
        // A fresh bean carrying only the cancel code; the listener is called before this method
        // returns.
        AuthResultBean bean = new AuthResultBean();
        bean.resultCode = RESULT_CANCEL;
        if (listener != null) {
            listener.result(bean);
        }
    }

    /**
     * Calls back only with a signed-in platform account, which is never had here.
     */
    public static void requestPlatformInfo(Activity activity, int type, AuthResultListener listener) {
    }

    public static void onActivityResult2(int requestCode, int resultCode, Intent data) {
    }

    public static void release(Activity activity) {
    }

    public static void release2(Activity activity) {
    }

    /**
     * Opens the system share sheet with the image at {@code path} (a local file or a URL).
     */
    public static void shareImage(Context context, String path) {
        // Null or empty path: nothing is opened.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(path);
        // An existing local file is shared as an image through a content URI with a read grant;
        // any other string, such as a web address, is sent as plain text.
        if (file.exists()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, path);
        }
        startChooser(context, intent, null);
    }

    public static void shareToTelegramImage(Context context, String path, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile throws unless the path lies under a root the provider is configured for.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Aims at that app's package when it can handle the intent; otherwise startChooser falls
        // back to the general chooser.
        startChooser(context, intent, "org.telegram.messenger");
    }

    public static void shareToQq(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(context, intent, "com.tencent.mobileqq");
    }

    public static void shareBrandQrCode(Context context, String title, String text, String url, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example: text "Join" with url U gives "Join U"; with null text only U is sent.
        intent.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + " ") + url);
        startChooser(context, intent, null);
    }

    /**
     * Pins the package only if some activity in it resolves the intent; otherwise the package is
     * cleared so the chooser lists every app that accepts the send.
     */
    private static void startChooser(Context context, Intent intent, String targetPackage) {
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent.setPackage(null);
            }
        }
        Intent chooser = Intent.createChooser(intent, null);
        // A non-activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
