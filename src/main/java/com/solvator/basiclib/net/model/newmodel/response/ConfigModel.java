/*
 * Holds a configuration response: menu entries, user and region settings, an upload size limit,
 * channel switches, a list of host strings and a few flags. Gson maps JSON keys to fields of the
 * same name; the one exception is ChannelsBean's switch key, which is renamed through an
 * annotation. Gson builds the object with the implicit no-argument constructor, so field
 * initializers run first. maxFileUploadSize, transaction_notes_display and MenusBean's scale and
 * showAnimator therefore keep their initial values whenever the response leaves those keys out.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigModel {

    /**
     * Unlike the initialized fields, the lists and nested beans are null rather than empty when
     * their keys are absent, so readers must check for null before iterating.
     */
    private List<MenusBean> menus;
    private UserBean user;
    private RegionBean region;
    /**
     * Starts at 80 and stays 80 if the response has no such key; this class does not fix the unit.
     */
    private int maxFileUploadSize = 80;
    private int flag;
    private List<ChannelsBean> channels;
    /**
     * Stored as given, in response order, with no deduplication or normalization of the host
     * strings.
     */
    private List<String> webviewWhiteHost;
    private int fb_bind_phone_award;
    /**
     * Starts true, so a response without this key leaves it true; only an explicit false turns it
     * off.
     */
    private boolean transaction_notes_display = true;


    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public int getFb_bind_phone_award() {
        return fb_bind_phone_award;
    }

    public int getFlag() {
        return flag;
    }

    public int getMaxFileUploadSize() {
        return maxFileUploadSize;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public RegionBean getRegion() {
        return region;
    }

    public UserBean getUser() {
        return user;
    }

    public List<String> getWebviewWhiteHost() {
        return webviewWhiteHost;
    }

    public boolean isTransaction_notes_display() {
        return transaction_notes_display;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public void setFb_bind_phone_award(int fb_bind_phone_award) {
        this.fb_bind_phone_award = fb_bind_phone_award;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMaxFileUploadSize(int maxFileUploadSize) {
        this.maxFileUploadSize = maxFileUploadSize;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setTransaction_notes_display(boolean transaction_notes_display) {
        this.transaction_notes_display = transaction_notes_display;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setWebviewWhiteHost(List<String> webviewWhiteHost) {
        this.webviewWhiteHost = webviewWhiteHost;
    }

    public static class RegionBean {
        /**
         * country : zh
         * nation : china
         */

        private String country;
        private String nation;

        public String getCountry() {
            return country;
        }

        public String getNation() {
            return nation;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }
    }

    /**
     * User settings sent with the configuration. uid is 0 and the strings are null when their keys
     * are missing.
     */
    public static class UserBean {

        private int uid;
        private String lang;
        private String nation;
        private String area;

        public String getArea() {
            return area;
        }

        public String getLang() {
            return lang;
        }

        public String getNation() {
            return nation;
        }

        public int getUid() {
            return uid;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * One menu entry described by three strings (highlighted, normal, title) plus a display ratio
     * and an animation flag.
     */
    public static class MenusBean {

        private String highlighted;
        private String normal;
        private String title;
        /**
         * The ratio is kept as the text "1:1" unless the response supplies another; this class
         * stores it without parsing, so any format check happens in the code that reads it.
         */
        private String scale = "1:1";
        private boolean showAnimator = false;

        public String getHighlighted() {
            return highlighted;
        }

        public String getNormal() {
            return normal;
        }

        public String getScale() {
            return scale;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowAnimator() {
            return showAnimator;
        }

        public void setHighlighted(String highlighted) {
            this.highlighted = highlighted;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setShowAnimator(boolean showAnimator) {
            this.showAnimator = showAnimator;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The text includes highlighted, normal and title only; scale and showAnimator are left
         * out.
         */
        @Override
        public String toString() {
            return "MenusBean{" +
                    "highlighted='" + highlighted + '\'' +
                    ", normal='" + normal + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * One channel entry: a name, a value, an on/off switch kept as a string, an integer app code
     * and a version string.
     */
    public static class ChannelsBean {
        private String channel_name;
        private String channel_value;
        /**
         * switch is a Java keyword, so the field is named switchX and this annotation binds it to
         * the JSON key "switch" for both reading and writing.
         */
        @SerializedName("switch")
        private String switchX;
        /**
         * app_code is an int and online_version a string; they are stored side by side and are not
         * compared or parsed here.
         */
        private int app_code;
        private String online_version;

        public int getApp_code() {
            return app_code;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getChannel_value() {
            return channel_value;
        }

        public String getOnline_version() {
            return online_version;
        }

        public String getSwitchX() {
            return switchX;
        }

        public void setApp_code(int app_code) {
            this.app_code = app_code;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setChannel_value(String channel_value) {
            this.channel_value = channel_value;
        }

        public void setOnline_version(String online_version) {
            this.online_version = online_version;
        }

        public void setSwitchX(String switchX) {
            this.switchX = switchX;
        }
    }
}
