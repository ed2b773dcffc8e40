/*
 * Holds layout values for the one-key login authorization page: colors, texts, Y offsets, image
 * names, two privacy clauses and extra custom views. Values are set on the nested Builder, which
 * starts from its own defaults, and build passes the builder to the private constructor, which
 * copies every field across. After that the config offers getters only. The -1 initializers on the
 * config fields are always overwritten, because that constructor is the only way to create a
 * config. The custom view list is the builder's own list object, not a separate one.
 */
package com.solvator.quicklogin.bean;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

/**
 * 一键登录授权页 UI 配置
 */
public class OneKeyLoginUiConfig {

    /**
     * 导航栏颜色
     */
    private int                        navColor                = -1;

    /**
     * Navigation bar text; the builder defaults it to "登录".
     */
    private String                     navText;

    /**
     * 导航栏文字颜色 -1 白色
     */
    private int                        navTextColor            = -1;

    /**
     * 返回按钮图标
     */
    private String                     navReturnImgPath;

    /**
     * logo 宽度
     */
    private int                        logoWidth               = -1;

    /**
     * logo 高度
     */
    private int                        logoHeight              = -1;

    /**
     * logo 特殊需求 y偏移量
     */
    private int                        logoOffsetY             = -1;

    /**
     * False unless Builder.setLogoHidden(true) is called.
     */
    private boolean                    logoHidden;
    /**
     * 号码文字颜色
     */
    private int                        numberColor             = -1;

    /**
     * 号码文字控件在屏幕中的Y偏移量
     */
    private int                        numFieldOffsetY         = -1;

    /**
     * 授权按钮文字
     */
    private String                     logBtnText;

    /**
     * 授权按钮y偏移量
     */
    private int                        logBtnOffsetY           = -1;

    /**
     * 授权按钮文字颜色 -1 白色
     */
    private int                        logBtnTextColor         = -1;

    /**
     * 授权按钮背景
     */
    private String                     logBtnBackgroundPath;

    /**
     * 未选中 选择框 # 文件名
     */
    private String                     uncheckedImgPath;

    /**
     * 选中 选择框 # 文件名
     */
    private String                     checkedImgPath;

    /**
     * Y offset of the privacy area; the builder default is 30.
     */
    private int privacyOffsetY = -1;

    /**
     * Name and URL of the first privacy clause; null unless setAppPrivacyOne was called, and empty
     * strings if that call had an empty argument.
     */
    private String                     CLAUSE_NAME             = null;

    private String                     CLAUSE_URL              = null;

    /**
     * Base and clause colors of the privacy text, set together by setAppPrivacyColor; builder
     * defaults 0xFF666666 and 0xFF0BBE06.
     */
    private int                        CLAUSE_BASE_COLOR;

    private int                        CLAUSE_COLOR            = -1;

    /**
     * Second privacy clause, with the same null or empty-string rules as the first through
     * setAppPrivacyTwo.
     */
    private String                     CLAUSE_NAME_TWO         = null;

    private String                     CLAUSE_URL_TWO          = null;

    /**
     * Slogan Y offset and text color; builder defaults 224 and 0xFF666666.
     */
    private int                        sloganOffsetY           = -1;

    private int                        sloganTextColor         = -1;

    /**
     * 授权页背景图 #文件名
     */
    private String                     authBGImgPath;

    /**
     * Same list object the builder filled, so adding to it through getCustomViews also changes the
     * builder and every config built from it.
     */
    private ArrayList<CustomViewBean>  customViews;
    /**
     * Null unless setLogoImgPath is called, because the builder gives it no default.
     */
    private String                     logoImgPath;

    /**
     * Collects values through chained setters that each return this; fields never set keep the
     * defaults below. build may be called more than once, and each config it returns shares the
     * one custom view list.
     */
    public static class Builder {

        /**
         * Colors are ARGB ints: 0xFF0086D0 is fully opaque (alpha FF), and 0xFFFFFFFF below is
         * opaque white.
         */
        private int                  navColor        = 0xFF0086D0;

        private String               navText         = "登录";

        private int                  navTextColor    = 0xFFFFFFFF;

        /**
         * Images are held as name strings, per the config's 文件名 notes; the defaults are the
         * umcsdk_ names here and below.
         */
        private String               navReturnImgPath         = "umcsdk_return_bg";

        /**
         * Logo defaults to 70 by 70 at Y offset 50; the units depend on whoever reads these
         * values.
         */
        private int                  logoWidth                = 70;

        private int                  logoHeight               = 70;

        private int                  logoOffsetY              = 50;

        private boolean                    logoHidden              = false;

        private int                  numberColor              = 0xFF0086D0;

        /**
         * Default Y offsets in increasing order: logo 50, number field 184, slogan 224, login
         * button 254.
         */
        private int                  numFieldOffsetY          = 184;

        private String               logBtnText               = "本机号码一键登录";

        private int                  logBtnOffsetY   = 254;

        private int                  logBtnTextColor          = 0xFFFFFFFF;

        private String               logBtnBackgroundPath     = "umcsdk_login_btn_bg";

        private String               uncheckedImgPath         = "umcsdk_uncheck_image";

        private String               checkedImgPath           = "umcsdk_check_image";

        private int                  privacyOffsetY           = 30;

        /**
         * Both clauses stay null until their setter runs.
         */
        private String               CLAUSE_NAME = null;

        private String               CLAUSE_URL               = null;

        private int                  CLAUSE_BASE_COLOR        = 0xFF666666;

        private int                  CLAUSE_COLOR             = 0xFF0BBE06;

        private String               CLAUSE_NAME_TWO          = null;

        private String               CLAUSE_URL_TWO           = null;

        private int                  sloganOffsetY            = 224;

        private int                  sloganTextColor          = 0xFF666666;

        /**
         * No default background image; stays null unless set.
         */
        private String               authBGImgPath;

        /**
         * Starts empty, so a config built without addCustomView gets an empty list, never null.
         */
        private ArrayList<CustomViewBean> customViews = new ArrayList<>();

        private String logoImgPath;

        public Builder addCustomView(View view, boolean isFinish,
                                     View.OnClickListener onClickListener) {
            // A null view is ignored and the builder is returned as it was.
            if (view == null) {
                return this;
            }
            if (customViews == null) {
                customViews = new ArrayList<>();
            }
            // Views keep call order, and duplicates are kept: the same view added twice appears
            // twice.
            CustomViewBean viewBean = new CustomViewBean(view, isFinish, onClickListener);
            customViews.add(viewBean);
            return this;
        }

        public OneKeyLoginUiConfig build() {
            // Copies the current builder state. Later setter calls leave configs already built
            // unchanged, except through the shared custom view list.
            return new OneKeyLoginUiConfig(this);
        }

        /**
         * Both colors are always set together; there is no setter for just one.
         */
        public Builder setAppPrivacyColor(int privacyBaseColor, int privacyColor) {
            this.CLAUSE_BASE_COLOR = privacyBaseColor;
            this.CLAUSE_COLOR = privacyColor;

            return this;
        }

        public Builder setAppPrivacyOne(String privacyName, String privacyUrl) {
            // Name and URL must both be non-null and non-empty; setAppPrivacyOne("Terms", "")
            // stores "" for both, dropping the name and clearing any clause set earlier.
            if (!TextUtils.isEmpty(privacyName) && !TextUtils.isEmpty(privacyUrl)) {
                this.CLAUSE_NAME = privacyName;
                this.CLAUSE_URL = privacyUrl;
            }
            else {
                CLAUSE_URL = "";
                CLAUSE_NAME = "";
            }
            return this;
        }

        public Builder setAppPrivacyTwo(String privacyName, String privacyUrl) {
            // Same rule as setAppPrivacyOne, applied to the second clause.
            if (!TextUtils.isEmpty(privacyName) && !TextUtils.isEmpty(privacyUrl)) {
                this.CLAUSE_NAME_TWO = privacyName;
                this.CLAUSE_URL_TWO = privacyUrl;
            }
            else {
                CLAUSE_URL_TWO = "";
                CLAUSE_NAME_TWO = "";
            }
            return this;
        }

        /**
         * No setter here checks its argument; null or negative values go straight into the config.
         */
        public Builder setAuthBGImgPath(String authBGImgPath) {
            this.authBGImgPath = authBGImgPath;
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            this.checkedImgPath = checkedImgPath;
            return this;
        }

        /**
         * Fills logBtnBackgroundPath, which the config returns from getLogBtnBackgroundPath.
         */
        public Builder setLogBtnImgPath(String logBtnBackgroundPath) {
            this.logBtnBackgroundPath = logBtnBackgroundPath;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            this.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            this.navReturnImgPath = navReturnImgPath;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            this.navTextColor = navTextColor;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            this.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            this.uncheckedImgPath = uncheckedImgPath;
            return this;
        }

    }

    /**
     * Every getter returns the value fixed when build ran; the config has no setters.
     */
    public String getAuthBGImgPath() {

        return authBGImgPath;
    }

    public String getCheckedImgPath() {

        return checkedImgPath;
    }

    public int getClauseBaseColor() {

        return CLAUSE_BASE_COLOR;
    }

    public int getClauseColor() {

        return CLAUSE_COLOR;
    }

    /**
     * Null if setAppPrivacyOne was never called, and an empty string if it was called with an
     * empty name or URL.
     */
    public String getClauseName() {

        return CLAUSE_NAME;
    }

    public String getClauseNameTwo() {

        return CLAUSE_NAME_TWO;
    }

    public String getClauseUrl() {

        return CLAUSE_URL;
    }

    public String getClauseUrlTwo() {

        return CLAUSE_URL_TWO;
    }

    /**
     * Returns the shared live list, never null but possibly empty.
     */
    public ArrayList<CustomViewBean> getCustomViews() {

        return customViews;
    }

    public String getLogBtnBackgroundPath() {

        return logBtnBackgroundPath;
    }

    public int getLogBtnOffsetY() {

        return logBtnOffsetY;
    }

    public String getLogBtnText() {

        return logBtnText;
    }

    public int getLogBtnTextColor() {

        return logBtnTextColor;
    }

    public int getLogoHeight() {

        return logoHeight;
    }

    public String getLogoImgPath() {

        return logoImgPath;
    }

    public int getLogoOffsetY() {

        return logoOffsetY;
    }

    public int getLogoWidth() {

        return logoWidth;
    }

    public int getNavColor() {

        return navColor;
    }

    public String getNavReturnImgPath() {

        return navReturnImgPath;
    }

    public String getNavText() {

        return navText;
    }

    public int getNavTextColor() {

        return navTextColor;
    }

    public int getNumFieldOffsetY() {

        return numFieldOffsetY;
    }

    public int getNumberColor() {

        return numberColor;
    }

    public int getPrivacyOffsetY() {

        return privacyOffsetY;
    }

    public int getSloganOffsetY() {

        return sloganOffsetY;
    }

    public int getSloganTextColor() {

        return sloganTextColor;
    }

    public String getUncheckedImgPath() {

        return uncheckedImgPath;
    }

    public boolean isLogoHidden() {

        return logoHidden;
    }

    /**
     * Copies builder fields one to one; a field added to Builder but not assigned here would keep
     * its config default of -1, null or false.
     */
    private OneKeyLoginUiConfig(Builder builder) {
        navColor = builder.navColor;
        navText = builder.navText;
        navTextColor = builder.navTextColor;
        navReturnImgPath = builder.navReturnImgPath;
        logoWidth = builder.logoWidth;
        logoHeight = builder.logoHeight;
        logoOffsetY = builder.logoOffsetY;
        logoHidden = builder.logoHidden;
        numberColor = builder.numberColor;
        numFieldOffsetY = builder.numFieldOffsetY;
        logBtnText = builder.logBtnText;
        logBtnOffsetY = builder.logBtnOffsetY;
        logBtnTextColor = builder.logBtnTextColor;
        logBtnBackgroundPath = builder.logBtnBackgroundPath;
        uncheckedImgPath = builder.uncheckedImgPath;
        checkedImgPath = builder.checkedImgPath;
        privacyOffsetY = builder.privacyOffsetY;
        CLAUSE_NAME = builder.CLAUSE_NAME;
        CLAUSE_URL = builder.CLAUSE_URL;
        CLAUSE_BASE_COLOR = builder.CLAUSE_BASE_COLOR;
        CLAUSE_COLOR = builder.CLAUSE_COLOR;
        CLAUSE_NAME_TWO = builder.CLAUSE_NAME_TWO;
        CLAUSE_URL_TWO = builder.CLAUSE_URL_TWO;
        sloganOffsetY = builder.sloganOffsetY;
        sloganTextColor = builder.sloganTextColor;
        authBGImgPath = builder.authBGImgPath;
        // Assigns the reference, so the config and the builder share one list.
        customViews = builder.customViews;
        logoImgPath = builder.logoImgPath;
    }
}
