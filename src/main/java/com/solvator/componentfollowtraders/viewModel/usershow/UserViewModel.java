/*
 * Holds one user's profile and default trading account as values ready for display. fromResponse
 * reads the user part and the account part of a UserInfoResponse into a new instance, building the
 * header's bold label-and-value texts as it goes. copyFrom then writes every field except the
 * account list into an existing instance, and the account list is set separately. Everything else
 * is plain getters and setters.
 */
package com.solvator.componentfollowtraders.viewModel.usershow;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModel;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.componentfollowtraders.R;
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse;
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel;

import java.util.List;

/**
 * Profile and account shown on the user page. The activity keeps one instance under
 * "user_show_view_model", and its tabs read the same instance; a freshly loaded profile is copied in
 * with {@link #copyFrom}.
 */
public class UserViewModel extends ViewModel {

    /** One recent visitor: the avatar in the visitor stack and the user opened on tap. */
    public static class VisitBean {
        /**
         * Both fields keep their defaults (null and 0) until set. fromResponse sets them from each
         * visit in the response.
         */
        private String avatar;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    private int uid;
    private int accountIndex;
    /**
     * nickname, account, avatar, bigAvatar, serverName, serverNameSpan and remark start as empty
     * strings, not null. fromResponse guards avatar, account and serverName against null, but it
     * copies nickname straight from the response.
     */
    private String nickname = "";
    private int brokerId;
    private String account = "";
    private int type;
    private int role;
    private int status;
    private String avatar = "";
    private String bigAvatar = "";
    /**
     * bgUrl, remark, birthday, popularity, ratingDrawable, showFollow, both password flags, both
     * tag lists, imType and subscribeButton are never set by fromResponse. A model built from a
     * response keeps their defaults.
     */
    private String bgUrl;
    private String serverName = "";
    /**
     * serverNameSpan, indexServerSpan and accountIndexSpan are plain strings when built by
     * fromResponse. They are typed CharSequence only so that a styled value could be stored.
     */
    private CharSequence serverNameSpan = "";
    private CharSequence indexServerSpan;
    private CharSequence accountIndexSpan;
    private String strategy;
    private String intro;
    private String remark = "";
    private String location;
    private String birthday;
    private String connectTime;
    private int blogs;
    private int popularity;
    private int fans;
    private double ratingScore;
    /**
     * The scale that ratingScore is read against. It starts at 10, and fromResponse never changes
     * it.
     */
    private double ratingTotal = 10;
    private Drawable ratingDrawable;
    private double score;
    private double profit;
    private double equity;
    /** The chart time range in days (180: the recent 180 days) the account pages start on; the chart tabs and the order list read it under this name. */
    private int arrowRotation = 180;
    private boolean attentionHe;
    private boolean attentionMe;
    private boolean blockedHe;
    private boolean showAccount;
    private boolean showSubscribe;
    private boolean showFollow;
    private boolean connected;
    private boolean accountDeliberatelyUpdatePwd;
    private boolean userDeliberatelyUpdatePwd;
    private List<UserInfoResponse.Social.TagsBean> accountTags;
    private List<UserInfoResponse.Social.TagsBean> socialTags;
    private CharSequence totalRevenueText;
    private CharSequence subscribeText;
    private CharSequence equityText;
    private CharSequence maxRetracementText;
    private CharSequence followMoneyText;
    private CharSequence brokerNameSpan;
    /**
     * brokerTypeId and brandId start at -1 rather than 0. fromResponse never sets them, so a model
     * it builds keeps -1.
     */
    private int brokerTypeId = -1;
    private int brandId = -1;
    private CharSequence forceText;
    private CharSequence fansText;
    private CharSequence readCountText;
    private CharSequence visitorsText;
    private CharSequence registerTimeText;
    private List<VisitBean> visits;
    private String imId;
    private int imType;
    private SubscribeButtonModel subscribeButton;
    /**
     * Neither fromResponse nor copyFrom touches this list. Only setAccountList changes it, and it
     * stays null until then.
     */
    private List<AccountListViewModel> accountList;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBigAvatar() {
        return bigAvatar;
    }

    public void setBigAvatar(String bigAvatar) {
        this.bigAvatar = bigAvatar;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public CharSequence getServerNameSpan() {
        return serverNameSpan;
    }

    public void setServerNameSpan(CharSequence serverNameSpan) {
        this.serverNameSpan = serverNameSpan;
    }

    public CharSequence getIndexServerSpan() {
        return indexServerSpan;
    }

    public void setIndexServerSpan(CharSequence indexServerSpan) {
        this.indexServerSpan = indexServerSpan;
    }

    public CharSequence getAccountIndexSpan() {
        return accountIndexSpan;
    }

    public void setAccountIndexSpan(CharSequence accountIndexSpan) {
        this.accountIndexSpan = accountIndexSpan;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public int getBlogs() {
        return blogs;
    }

    public void setBlogs(int blogs) {
        this.blogs = blogs;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public double getRatingScore() {
        return ratingScore;
    }

    public void setRatingScore(double ratingScore) {
        this.ratingScore = ratingScore;
    }

    public double getRatingTotal() {
        return ratingTotal;
    }

    public void setRatingTotal(double ratingTotal) {
        this.ratingTotal = ratingTotal;
    }

    public Drawable getRatingDrawable() {
        return ratingDrawable;
    }

    public void setRatingDrawable(Drawable ratingDrawable) {
        this.ratingDrawable = ratingDrawable;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public int getArrowRotation() {
        return arrowRotation;
    }

    public void setArrowRotation(int arrowRotation) {
        this.arrowRotation = arrowRotation;
    }

    public boolean isAttentionHe() {
        return attentionHe;
    }

    public void setAttentionHe(boolean attentionHe) {
        this.attentionHe = attentionHe;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }

    public void setAttentionMe(boolean attentionMe) {
        this.attentionMe = attentionMe;
    }

    public boolean isBlockedHe() {
        return blockedHe;
    }

    public void setBlockedHe(boolean blockedHe) {
        this.blockedHe = blockedHe;
    }

    public boolean isShowAccount() {
        return showAccount;
    }

    public void setShowAccount(boolean showAccount) {
        this.showAccount = showAccount;
    }

    public boolean isShowSubscribe() {
        return showSubscribe;
    }

    public void setShowSubscribe(boolean showSubscribe) {
        this.showSubscribe = showSubscribe;
    }

    public boolean isShowFollow() {
        return showFollow;
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isAccountDeliberatelyUpdatePwd() {
        return accountDeliberatelyUpdatePwd;
    }

    public void setAccountDeliberatelyUpdatePwd(boolean accountDeliberatelyUpdatePwd) {
        this.accountDeliberatelyUpdatePwd = accountDeliberatelyUpdatePwd;
    }

    public boolean isUserDeliberatelyUpdatePwd() {
        return userDeliberatelyUpdatePwd;
    }

    public void setUserDeliberatelyUpdatePwd(boolean userDeliberatelyUpdatePwd) {
        this.userDeliberatelyUpdatePwd = userDeliberatelyUpdatePwd;
    }

    public List<UserInfoResponse.Social.TagsBean> getAccountTags() {
        return accountTags;
    }

    public void setAccountTags(List<UserInfoResponse.Social.TagsBean> accountTags) {
        this.accountTags = accountTags;
    }

    public List<UserInfoResponse.Social.TagsBean> getSocialTags() {
        return socialTags;
    }

    public void setSocialTags(List<UserInfoResponse.Social.TagsBean> socialTags) {
        this.socialTags = socialTags;
    }

    public CharSequence getTotalRevenueText() {
        return totalRevenueText;
    }

    public void setTotalRevenueText(CharSequence totalRevenueText) {
        this.totalRevenueText = totalRevenueText;
    }

    public CharSequence getSubscribeText() {
        return subscribeText;
    }

    public void setSubscribeText(CharSequence subscribeText) {
        this.subscribeText = subscribeText;
    }

    public CharSequence getEquityText() {
        return equityText;
    }

    public void setEquityText(CharSequence equityText) {
        this.equityText = equityText;
    }

    public CharSequence getMaxRetracementText() {
        return maxRetracementText;
    }

    public void setMaxRetracementText(CharSequence maxRetracementText) {
        this.maxRetracementText = maxRetracementText;
    }

    public CharSequence getFollowMoneyText() {
        return followMoneyText;
    }

    public void setFollowMoneyText(CharSequence followMoneyText) {
        this.followMoneyText = followMoneyText;
    }

    public CharSequence getBrokerNameSpan() {
        return brokerNameSpan;
    }

    public void setBrokerNameSpan(CharSequence brokerNameSpan) {
        this.brokerNameSpan = brokerNameSpan;
    }

    public int getBrokerTypeId() {
        return brokerTypeId;
    }

    public void setBrokerTypeId(int brokerTypeId) {
        this.brokerTypeId = brokerTypeId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public CharSequence getForceText() {
        return forceText;
    }

    public void setForceText(CharSequence forceText) {
        this.forceText = forceText;
    }

    public CharSequence getFansText() {
        return fansText;
    }

    public void setFansText(CharSequence fansText) {
        this.fansText = fansText;
    }

    public CharSequence getReadCountText() {
        return readCountText;
    }

    public void setReadCountText(CharSequence readCountText) {
        this.readCountText = readCountText;
    }

    public CharSequence getVisitorsText() {
        return visitorsText;
    }

    public void setVisitorsText(CharSequence visitorsText) {
        this.visitorsText = visitorsText;
    }

    public CharSequence getRegisterTimeText() {
        return registerTimeText;
    }

    public void setRegisterTimeText(CharSequence registerTimeText) {
        this.registerTimeText = registerTimeText;
    }

    public List<VisitBean> getVisits() {
        return visits;
    }

    public void setVisits(List<VisitBean> visits) {
        this.visits = visits;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public int getImType() {
        return imType;
    }

    public void setImType(int imType) {
        this.imType = imType;
    }

    public SubscribeButtonModel getSubscribeButton() {
        return subscribeButton;
    }

    public void setSubscribeButton(SubscribeButtonModel subscribeButton) {
        this.subscribeButton = subscribeButton;
    }

    public List<AccountListViewModel> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountListViewModel> accountList) {
        this.accountList = accountList;
    }

    /** The chart time range the account pages start on. */
    public int getDefaultChartTime() {
        // Returns the same field as getArrowRotation, so either name reads and changes the same
        // value.
        return arrowRotation;
    }

    /** The numeric font of the page's figures. */
    public Typeface getTypeface() {
        // Builds a new Typeface from the app's asset file on every call, through the application
        // context. Nothing is cached in this class.
        return Typeface.createFromAsset(FollowMeApp.instance.getApplicationContext().getAssets(),
                "fonts/dinot_medium_ttf.ttf");
    }

    /** Takes every value of other but the account list (the page loads it on its own, not with the profile), so holders of this instance see the newly loaded profile. */
    public void copyFrom(UserViewModel other) {
        // Fields are assigned directly, not through setters. Reference values (lists, spans,
        // drawable, subscribeButton) are shared with other, not duplicated, so later changes to
        // other's lists show up here as well. Every field except accountList is overwritten,
        // including ones fromResponse never sets. When other came from fromResponse, fields like
        // bgUrl, remark, the tags, brokerTypeId and brandId go back to their defaults here. A null
        // other throws before any field changes.
        this.uid = other.uid;
        this.accountIndex = other.accountIndex;
        this.nickname = other.nickname;
        this.brokerId = other.brokerId;
        this.account = other.account;
        this.type = other.type;
        this.role = other.role;
        this.status = other.status;
        this.avatar = other.avatar;
        this.bigAvatar = other.bigAvatar;
        this.bgUrl = other.bgUrl;
        this.serverName = other.serverName;
        this.serverNameSpan = other.serverNameSpan;
        this.indexServerSpan = other.indexServerSpan;
        this.accountIndexSpan = other.accountIndexSpan;
        this.strategy = other.strategy;
        this.intro = other.intro;
        this.remark = other.remark;
        this.location = other.location;
        this.birthday = other.birthday;
        this.connectTime = other.connectTime;
        this.blogs = other.blogs;
        this.popularity = other.popularity;
        this.fans = other.fans;
        this.ratingScore = other.ratingScore;
        this.ratingTotal = other.ratingTotal;
        this.ratingDrawable = other.ratingDrawable;
        this.score = other.score;
        this.profit = other.profit;
        this.equity = other.equity;
        // arrowRotation is copied as well, so the starting chart range follows other.
        this.arrowRotation = other.arrowRotation;
        this.attentionHe = other.attentionHe;
        this.attentionMe = other.attentionMe;
        this.blockedHe = other.blockedHe;
        this.showAccount = other.showAccount;
        this.showSubscribe = other.showSubscribe;
        this.showFollow = other.showFollow;
        this.connected = other.connected;
        this.accountDeliberatelyUpdatePwd = other.accountDeliberatelyUpdatePwd;
        this.userDeliberatelyUpdatePwd = other.userDeliberatelyUpdatePwd;
        this.accountTags = other.accountTags;
        this.socialTags = other.socialTags;
        this.totalRevenueText = other.totalRevenueText;
        this.subscribeText = other.subscribeText;
        this.equityText = other.equityText;
        this.maxRetracementText = other.maxRetracementText;
        this.followMoneyText = other.followMoneyText;
        this.brokerNameSpan = other.brokerNameSpan;
        this.brokerTypeId = other.brokerTypeId;
        this.brandId = other.brandId;
        this.forceText = other.forceText;
        this.fansText = other.fansText;
        this.readCountText = other.readCountText;
        this.visitorsText = other.visitorsText;
        this.registerTimeText = other.registerTimeText;
        this.visits = other.visits;
        this.imId = other.imId;
        this.imType = other.imType;
        // accountList is left out on purpose, so an account list already set here survives the
        // copy.
        this.subscribeButton = other.subscribeButton;
    }

    /**
     * The profile and account as the response gives them, with the texts the header shows (label, then value).
     * isShowAccount holds when the user has an account to show; the rating is out of ratingTotal (10).
     */
    public static UserViewModel fromResponse(UserInfoResponse data) {
        // Starts from the field defaults. Each section below runs only when its part of the
        // response is non-null, so a response with neither part gives a model holding just those
        // defaults.
        UserViewModel model = new UserViewModel();
        UserInfoResponse.UserBean user = data.getUser();
        if (user != null) {
            model.uid = user.getId();
            model.nickname = user.getNickname();
            // This first value is the user's default account type. If an account is present, the
            // account section below overwrites it with the account's own type, so the two sections
            // must stay in this order.
            model.type = user.getDefaultAccountType();
            model.role = user.getRole();
            // A null avatar becomes an empty string, and bigAvatar gets the same value.
            model.avatar = user.getAvatar() == null ? "" : user.getAvatar();
            model.bigAvatar = model.avatar;
            model.intro = user.getIntro();
            model.location = user.getLocation();
            model.imId = user.getImId();
            model.fans = user.getFans();
            model.blogs = user.getBlogs();
            // Any index above 0 shows the account. For example, defaultIndex 0 gives false and 1
            // gives true.
            model.showAccount = user.getDefaultIndex() > 0;
            model.attentionHe = user.isAttentionHe();
            model.attentionMe = user.isAttentionMe();
            model.blockedHe = user.isBlockedHe();
            // Each count becomes a label, a space and the bold number. For example, 12 follows
            // gives the attention label followed by a bold "12". fans and blogs are also kept as
            // plain numbers above.
            model.forceText = label(R.string.social_home_attention, String.valueOf(user.getFollows()));
            model.fansText = label(R.string.fans, String.valueOf(user.getFans()));
            model.readCountText = label(R.string.micro_blog, String.valueOf(user.getBlogs()));
            model.visitorsText = label(R.string.visitors_count, String.valueOf(user.getVisitors()));
            // Only a positive timestamp is formatted, so a 0 leaves registerTimeText null. The
            // value is treated as seconds, multiplied by 1000 for Date's milliseconds, and
            // formatted as yyyy-MM-dd. The root locale keeps the digits independent of the device
            // language, but the default time zone still applies.
            if (user.getRegisterTime() > 0) {
                model.registerTimeText = label(R.string.register_time,
                        new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(user.getRegisterTime() * 1000)));
            }
            // visits stays null when the response has none, so readers must handle null as well as
            // an empty list. Each entry is copied into this class's own VisitBean, keeping only
            // uid and avatar.
            if (user.getVisits() != null) {
                model.visits = new java.util.ArrayList<>();
                for (UserInfoResponse.VisitBean v : user.getVisits()) {
                    VisitBean bean = new VisitBean();
                    bean.setUid(v.getUid());
                    bean.setAvatar(v.getAvatar());
                    model.visits.add(bean);
                }
            }
        }
        UserInfoResponse.AccountBean account = data.getAccount();
        if (account != null) {
            // Replaces the type taken from the user section above.
            model.type = account.getType();
            model.accountIndex = account.getIndex();
            model.brokerId = account.getBrokerId();
            model.account = account.getAccount() == null ? "" : account.getAccount();
            model.status = account.getStatus();
            model.connected = account.isConnected();
            model.strategy = account.getStrategy();
            model.equity = account.getEquity();
            model.profit = account.getProfit();
            // The account score fills both ratingScore and score.
            model.ratingScore = account.getScore();
            model.score = account.getScore();
            model.showSubscribe = account.isShowSubscribe();
            // A null broker name becomes an empty string before the spans below are built from it.
            model.serverName = account.getBrokerName() == null ? "" : account.getBrokerName();
            // For index 3 and broker name X this gives "#3 X". With a null broker name it gives
            // "#3 " with a trailing space. indexServerSpan reuses this text, and accountIndexSpan
            // is just "#3".
            model.serverNameSpan = "#" + account.getIndex() + " " + model.serverName;
            model.indexServerSpan = model.serverNameSpan;
            model.accountIndexSpan = "#" + account.getIndex();
            model.brokerNameSpan = model.serverName;
            // Uses the same seconds-to-date rule as the register time. A value of 0 or less leaves
            // connectTime null.
            if (account.getConnectTime() > 0) {
                model.connectTime = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(account.getConnectTime() * 1000));
            }
            // format2DecimalAndSetComma formats these amounts, and revenue gets " USD" appended.
            // The drawdown uses format2Decimal with "%" appended to the value as given, with no
            // multiplication by 100.
            model.totalRevenueText = label(R.string.total_revenue, DoubleUtil.format2DecimalAndSetComma(account.getProfit()) + " USD");
            model.subscribeText = label(R.string.followtrader_num_of_subcribe, String.valueOf(account.getSubscribers()));
            model.equityText = label(R.string.jingzhi, DoubleUtil.format2DecimalAndSetComma(account.getEquity()));
            model.maxRetracementText = label(R.string.zdhc, DoubleUtil.format2Decimal(account.getMaxDrawdown()) + "%");
            model.followMoneyText = label(R.string.follow_money, DoubleUtil.format2DecimalAndSetComma(account.getFollowMoney()));
        }
        return model;
    }

    /** A header figure: its label, a space, its value in bold. */
    private static CharSequence label(int label, String value) {
        // The label text is resolved from resources each time this runs. SpanUtils applies setBold
        // to the segment appended last, so only the value is bold.
        return new com.blankj.utilcode.util.SpanUtils().append(ResUtils.getString(label)).append(" ")
                .append(value).setBold().create();
    }
}
