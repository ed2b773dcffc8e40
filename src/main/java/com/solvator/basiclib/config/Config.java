/*
 * Holds app-wide constants and works out server addresses for the active environment.
 * BaseUrlManager.env selects production (0), beta (1) or dev (2), and each environment-dependent
 * getter reads it at call time, so a later setEnv changes what the following calls return. Most
 * outer getters just forward to BaseUrlManager, while getLiveUrl returns a fixed address. The
 * trailing fields are computed once, when the class is first initialized.
 */
package com.solvator.basiclib.config;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.utils.VersionUtil;

import java.util.UUID;

public class Config {


    /**
     * Not final, so it can be reassigned at runtime, and readers see whatever value was last set.
     */
    public static String channelName = "google";
    public static String debugObjectBoxName = "debug_objectbox";
    public static final String appPrefix = "fm";
    public static final String pwdCryptName = "pwdcrypt";
    public static final String cryptSecret = "CRYPT_SECRET_PLACEHOLDER";
    /** Placeholder like cryptSecret: the real vector is not in the tree; EncryptUtils.encryptPasswordNew takes its first 8 characters. */
    public static final String DES_IV_NEW = "DES_IV_PLACEHOLDER";
    public static final String ssoCryptName = "ssocrypt";

    public static final int cacheVersion = 2;
    public static final int timeoutSeconds = 15;
    public static final int retryCount = 5;
    public static final String servicePhone = "400-000-0000";
    public static final int pageSize = 100;

    public static final String startPosition = "HYQ_App_Start";
    public static final String recommendPosition = "App_Recommend";
    public static final String blogDetailBottomPosition = "App_BlogDetail_Bottom";
    public static final String userzonePosition = "HYQ_App_Userzone";
    public static final String personalCenterPosition = "App_PersonalCenter";
    public static final String marketBottomRightPosition = "HYQ_App_Market_Bottom_Right";
    public static final String personalCenterCarouselPosition = "HYQ_App_PersonalCenter_Carousel";
    public static final String marketCarouselGroupPosition = "App_Market_Carousel_Group";//行情轮播
    public static final String startPopupPosition = "HYQ_App_Start_Popup";//启动弹窗

    public static final String imageCdnBaseUrl = "https://cdn.static-host.example/images/broker/app/";

    /**
     * 获取头像链接
     */
    public static String getAvatarUrl() {
        return BaseUrlManager.getAvatarUrl();
    }

    public static String getHybridUrl() {
        return BaseUrlManager.getHybridUrl();
    }

    /**
     * MAPI 前缀链接
     */
    public static String getMapiUrl() {
        return BaseUrlManager.getMapiUrl();
    }

    public static String getOnlineUrl() {
        return BaseUrlManager.getOnlineUrl();
    }

    public static String getOnlineWsUrl() {
        return BaseUrlManager.getOnlineWsUrl();
    }

    /**
     * Base URL of the trade REST API: the online host of the current environment.
     */
    public static String getTradeURL() {
        // Same as getOnlineUrl: with env 1 both return the beta online host, so trade and online
        // calls always go to one server.
        return BaseUrlManager.getOnlineUrl();
    }

    /**
     * 直播的服务器
     */
    public static String getLiveUrl() {
        // A fixed address that ignores env, so beta and dev give the same result as production.
        return "http://live.main-site.example/";
    }


    /**
     * A per-environment URL table. env is the shared state, and each getter maps it to one of the
     * constants below when called.
     */
    public static class BaseUrlManager {


        /**
         * Has no trailing slash; the image URL builders begin each path with one.
         */
        private static final String cdnHost = "https://cdn.static-host.example";

        /**
         * 头像网址-正式环境（默认）
         */
        public static final String avatarHost = "https://appavatar.api-host.example";
        /**
         * 头像网址-Beta环境
         */
        public static final String betaAvatarHost = "https://betaappavatar.api-host.example";

        /**
         * Nodejs服务接口-正式环境
         */
        public static final String mapiHost = "https://mapi.api-host.example/";
        public static final String betaMapiHost = "https://betamapi.api-host.example/";

        /**
         * Nodejs服务接口-Dev环境
         */
        public static String devMapiHost = "https://devmapi.api-host.example/";

        /**
         * 在线接口服务
         */
        public static final String onlineHost = "https://online.api-host.example/";
        public static final String betaOnlineHost = "https://betaonline.trade-host.example/";

        /**
         * 在线接口服务-Dev环境
         */
        public static String devOnlineHost = BaseUrlManager.betaOnlineHost;

        /**
         * webSocket服务
         */
        public static final String onlineWsUrl = "wss://online.trade-host.example/api/v3/trade/ws";
        public static final String betaOnlineWsUrl = "wss://betaonline.trade-host.example/api/v3/trade/ws";

        /**
         * WebSocket服务-Dev环境
         */
        public static String devOnlineWsUrl = betaOnlineWsUrl;

        /**
         * H5 正式环境（默认）
         */

        public static final String hybridHost = "https://hybrid.api-host.example";
        public static final String betaHybridHost = "https://betahybrid.api-host.example";
        /**
         * Equal to hybridHost, so reading either one gives the same production hybrid host.
         */
        public static final String prodHybridHost = hybridHost;
        /**
         * H5 Dev环境
         */
        public static String devHybridHost = "https://devhybrid.api-host.example";

        public static final String followStarApi = "https://mapi.api-host.example/api/v1/star";
        public static final String betaFollowStarApi = "https://betamapi.api-host.example/api/v1/star";
        public static final String devFollowStarApi = "https://devmapi.api-host.example/api/v1/star";


        /**
         * push_server
         */
        public static final String pushUrl = "https://push.api-host.example/signalr";
        public static final String betaPushUrl = "https://betapush.api-host.example/signalr";
        public static final String devPushUrl = "https://devpush.api-host.example/signalr";
        /**
         * 数据统计
         */
        public static final String analyticsUrl = "https://analytics.static-host.example/sa?project=appprod";
        public static final String analyticsTestUrl = "https://analytics.static-host.example/sa?project=apptest";
        public static final String shortLinkHost = "https://q.main-site.example/";
        public static final String betaQrcodeHost = "https://betaqrcode.api-host.example/";
        /**
         * 域名后缀
         */
        public static final String domainSuffix = ".api-host.example";
        /**
         * 环境变量，默认为正式服
         */
        public static int env = 0;

        public static String getPushUrl() {
            // The three-way choice shared by most getters: 0 gives production, 1 gives beta and
            // anything else gives dev.
            if (env == 0) {
                return pushUrl;
            } else if (env == 1) {
                return betaPushUrl;
            } else {
                return devPushUrl;
            }
        }

        /**
         * 头像路径
         */
        public static String getAvatarUrl() {
            // The host has no trailing slash, so the path starts with one. For example, env 1
            // gives the beta avatar host followed by /Avata/.
            return getAvatarHost() + "/Avata/";
        }

        /** the CDN image that guides account opening at broker [brokerId] */
        public static String getCreateAccountGuideUrl(int brokerId) {
            // Has no env check, so every environment uses the same CDN. For example, brokerId 7
            // gives cdnHost + /images/createaccountguide/7.jpg.
            return cdnHost + "/images/createaccountguide/" + brokerId + ".jpg";
        }

        public static String getKaihuPdfUrl(int index) {
            // Follows the same pattern with the index as the file name; for example, 3 gives
            // cdnHost + /images/kaihupdf/jpg/3.jpg.
            return cdnHost + "/images/kaihupdf/jpg/" + index + ".jpg";
        }

        public static String getFollowStarApi() {
            if (env == 0) {
                return followStarApi;
            } else if (env == 1) {
                return betaFollowStarApi;
            } else {
                return devFollowStarApi;
            }
        }


        /**
         * Base URL that "header_extend: followstar" requests are sent to, per environment.
         */
        public static String getFollowStarUrl() {
            return getFollowStarApi();
        }

        public static String getHybridUrl() {
            if (env == 0) {
                return getProdHybridHost();
            } else if (env == 1) {
                return betaHybridHost;
            } else {
                return devHybridHost;
            }
        }

        public static String getMapiUrl() {
            if (env == 0) {
                return mapiHost;
            } else if (env == 1) {
                return betaMapiHost;
            } else {
                return devMapiHost;
            }
        }

        public static String getMapiApiUrl() {
            // Depends on each MAPI host ending with a slash. For example, env 0 gives the
            // production MAPI host followed by api/.
            return getMapiUrl() + "api/";
        }

        public static String getAnalyticsUrl() {
            // A two-way choice: beta and dev both get the test analytics address.
            if (env == 0) {
                return analyticsUrl;
            } else {
                return analyticsTestUrl;
            }
        }

        public static String getAppAvatarHost() {
            // Returns the same result as getAvatarHost; dev shares the beta avatar host.
            if (env == 0) {
                return avatarHost;
            } else {
                return betaAvatarHost;
            }
        }

        public static String getOnlineUrl() {
            if (env == 0) {
                return onlineHost;
            } else if (env == 1) {
                return betaOnlineHost;
            } else {
                return devOnlineHost;
            }
        }

        public static String getOnlineWsUrl() {
            if (env == 0) {
                return onlineWsUrl;
            } else if (env == 1) {
                return betaOnlineWsUrl;
            } else {
                return devOnlineWsUrl;
            }
        }

        /**
         * 获取头像服务器
         */
        public static String getAvatarHost() {
            if (env == 0) {
                return avatarHost;
            } else {
                return betaAvatarHost;
            }

        }

        public static int getEnv() {
            return env;
        }

        public static boolean isBetaOrDev() {
            // Returns false for 0 and for any out-of-range value written straight to env.
            return env == 1 || env == 2;
        }

        public static String getProdHybridHost() {
            return hybridHost;
        }

        public static void setEnv(int env) {
            // Values outside the range are ignored and the current env is kept; for example,
            // setEnv(5) leaves env unchanged.
            if (env >= 0 && env <= 2) {
                BaseUrlManager.env = env;
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Reads the current env on each call. The "upload url" line prints the avatar host.
            sb.append("nodeJs server :").append(getMapiUrl()).append("\n")
                    .append("avatar url :").append(getAvatarUrl()).append("\n")
                    .append("upload url :").append(getAvatarHost()).append("\n");

            return sb.toString();
        }
    }
    /**
     * 应用版本号
     */
    public static final int versionName = VersionUtil.getVersionName(Utils.getApp());
    /**
     * A new random value each time the process initializes Config, so it does not carry over
     * across restarts.
     */
    public static final String uniqueId = UUID.randomUUID().toString();
    /**
     * Declared before savePicPath, which is built from it, because static initializers run in
     * textual order.
     */
    private static final String cacheRootPath = PathUtils.getCachePathExternalFirst();
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static final String savePicPath = cacheRootPath + "/appdata/savePic/";
    /**
     * A pattern with no separators, running from a four-digit year down to seconds, fourteen
     * characters in all.
     */
    public static final String dateTimeFormat = "yyyyMMddHHmmss";
    public static final String ptSerifRegularFontPath = "fonts/ptserif_regular.ttf";
    public static final String ptSerifBoldFontPath = "fonts/ptserif_bold.ttf";
    public static final String dinMediumFontPath = "fonts/dinot_medium_ttf.ttf";
}
