/*
 * Two-level holder: an outer object wraps a nested bean of splash fields, each read and written
 * through plain accessors without validation.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ActivityConfig {

    /**
     * Null until setConfig is called, so callers of getConfig must check for null before reading
     * any splash field.
     */
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class ConfigBean {

        /**
         * Field names start with capitals, so a mapper that reads field names sees Splash, not
         * splash.
         */
        private String Splash;
        private String SplashEndDate;
        /**
         * Stays 0 until set, so a 0 here cannot be told apart from an unset id.
         */
        private int SplashID;
        private String SplashUrl;

        public String getSplash() {
            return Splash;
        }

        public String getSplashEndDate() {
            return SplashEndDate;
        }

        public int getSplashID() {
            return SplashID;
        }

        public String getSplashUrl() {
            return SplashUrl;
        }

        public void setSplash(String splash) {
            Splash = splash;
        }

        public void setSplashEndDate(String splashEndDate) {
            SplashEndDate = splashEndDate;
        }

        public void setSplashID(int splashID) {
            SplashID = splashID;
        }

        public void setSplashUrl(String splashUrl) {
            SplashUrl = splashUrl;
        }
    }
}
